/*
 * Shows a two-button confirmation dialog. The title and button labels travel in the fragment's
 * arguments bundle, while the callback object lives only in a field set by the companion show. The
 * resource-id overload of show turns string ids into text with the given Context and hands off to
 * the string overload. That overload builds the fragment, stores the bundle and listener, and
 * shows it. In onViewCreated the texts are read back from the arguments, and each button reports
 * to the listener before dismissing.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.databinding.DialogCommonConfirmationBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseDialogFragment

class ConfirmationDialogFragment :
    BaseDialogFragment<DialogCommonConfirmationBinding>(R.layout.dialog_common_confirmation) {
    override val viewBinding: DialogCommonConfirmationBinding by viewBinding(DialogCommonConfirmationBinding::bind)

    /**
     * Set only by show; when it is null, the safe calls below skip the callback and the buttons
     * still dismiss the dialog.
     */
    private var listener: Listener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewBinding) {
            super.onViewCreated(view, savedInstanceState)
            // requireArguments throws IllegalStateException when no bundle was set, so the
            // fragment is meant to be created through show.
            tvTitle.text = requireArguments().getString(ARGS_TITLE)
            btnPositive.text = requireArguments().getString(ARGS_POSITIVE)
            btnNegative.text = requireArguments().getString(ARGS_NEGATIVE)
            // The close button and the negative button report the same negative result.
            btnClose.setOnSafeClickListener {
                listener?.onNegativeClicked()
                // Dismissing with state loss allowed avoids an exception when the click arrives
                // after the host has saved its state.
                dismissAllowingStateLoss()
            }
            btnPositive.setOnSafeClickListener {
                listener?.onPositiveClicked()
                dismissAllowingStateLoss()
            }
            btnNegative.setOnSafeClickListener {
                listener?.onNegativeClicked()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Both methods have empty default bodies, so a caller can override only the answer it cares
     * about.
     */
    interface Listener {
        fun onPositiveClicked() {}
        fun onNegativeClicked() {}
    }

    companion object {
        private const val TAG = "ConfirmationDialogFragment"
        private const val ARGS_TITLE = "title"
        private const val ARGS_POSITIVE = "positive"
        private const val ARGS_NEGATIVE = "negative"

        /**
         * For example, show(ctx, fm, R.string.a, R.string.b, R.string.c, l) resolves the three ids
         * to strings and passes them on unchanged.
         */
        fun show(
            context: Context,
            fm: FragmentManager,
            @StringRes titleResId: Int,
            @StringRes positiveResId: Int,
            @StringRes negativeResId: Int,
            listener: Listener
        ) {
            show(
                fm = fm,
                title = context.getString(titleResId),
                positive = context.getString(positiveResId),
                negative = context.getString(negativeResId),
                listener = listener
            )
        }

        fun show(
            fm: FragmentManager,
            title: String,
            positive: String,
            negative: String,
            listener: Listener
        ) {
            // The arguments and the listener are set on the fragment before it is shown, so both
            // are present by the time onViewCreated runs.
            ConfirmationDialogFragment().apply {
                arguments = bundleOf(
                    ARGS_TITLE to title,
                    ARGS_POSITIVE to positive,
                    ARGS_NEGATIVE to negative,
                )
                this.listener = listener
            }.show(fm, TAG)
        }
    }
}
