/*
 * Shows a one-button message dialog. Title, message, button label and cancelability are passed
 * through the arguments bundle, and the listener is kept in a field set by the companion show.
 * Pressing the button calls onActionClicked and then dismisses. Cancelling with back or an outside
 * tap goes through onCancel and calls onCancelled instead.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.databinding.DialogCommonInformationBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseDialogFragment

class InformationDialogFragment :
    BaseDialogFragment<DialogCommonInformationBinding>(R.layout.dialog_common_information) {
    override val viewBinding: DialogCommonInformationBinding by viewBinding(DialogCommonInformationBinding::bind)

    private var listener: Listener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewBinding) {
            super.onViewCreated(view, savedInstanceState)
            tvTitle.text = requireArguments().getString(ARGS_TITLE)
            tvMsg.text = requireArguments().getString(ARGS_MSG)
            btnOk.text = requireArguments().getString(ARGS_BUTTON_TEXT)
            // getBoolean falls back to true when the key is absent; with false, back and outside
            // taps no longer cancel, so onCancelled is not reached.
            isCancelable = requireArguments().getBoolean(ARGS_CANCELABLE, true)
            btnOk.setOnSafeClickListener {
                listener?.onActionClicked()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * A programmatic dismiss from the button does not route through onCancel, so a single close
     * triggers only one of the two callbacks.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancelled()
    }

    /**
     * Unlike the confirmation dialog's listener, neither method has a default body, so every
     * implementer must handle both.
     */
    interface Listener {
        fun onActionClicked()
        fun onCancelled()
    }

    companion object {
        private const val TAG = "ConfirmationDialogFragment"
        private const val ARGS_TITLE = "title"
        private const val ARGS_MSG = "msg"
        private const val ARGS_BUTTON_TEXT = "buttonText"
        private const val ARGS_CANCELABLE = "cancelable"

        /**
         * All four values go into the bundle, and the listener is assigned directly before the
         * fragment is shown.
         */
        fun show(
            fm: FragmentManager,
            title: String,
            msg: String,
            buttonText: String,
            cancelable: Boolean,
            listener: Listener
        ) {
            InformationDialogFragment().apply {
                arguments = bundleOf(
                    ARGS_TITLE to title,
                    ARGS_MSG to msg,
                    ARGS_BUTTON_TEXT to buttonText,
                    ARGS_CANCELABLE to cancelable
                )
                this.listener = listener
            }.show(fm, TAG)
        }
    }
}
