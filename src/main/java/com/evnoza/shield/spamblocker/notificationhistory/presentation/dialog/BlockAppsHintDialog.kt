/*
 * Shows a hint dialog with select and later buttons and reports the user's choice, or a cancel, to
 * the Listener given to show. The listener is a plain field set before the dialog is shown, and
 * the null-safe calls leave clicks only dismissing when it is absent.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.databinding.DialogBlockAppsHintBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseDialogFragment

class BlockAppsHintDialog :
    BaseDialogFragment<DialogBlockAppsHintBinding>(
        R.layout.dialog_block_apps_hint
    ) {
    override val viewBinding by viewBinding(DialogBlockAppsHintBinding::bind)

    private var listener: Listener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewBinding) {
            super.onViewCreated(view, savedInstanceState)
            // The listener is notified before the dialog closes; dismissAllowingStateLoss lets it
            // close even after the host state has been saved.
            btnSelect.setOnSafeClickListener {
                listener?.onSelectClicked()
                dismissAllowingStateLoss()
            }

            btnLater.setOnSafeClickListener {
                listener?.onLaterClicked()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Called when the dialog is cancelled, for example by back press, but not by the button
     * dismissals above, so each path reaches a single callback.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancelled()
    }

    companion object {
        private const val TAG = "BlockAppsHintDialog"

        /**
         * TAG is the fragment manager tag under which the dialog is added.
         */
        fun show(fm: FragmentManager, listener: Listener) {
            BlockAppsHintDialog().apply {
                this.listener = listener
            }.show(fm, TAG)
        }
    }

    interface Listener {
        fun onSelectClicked()

        fun onLaterClicked()

        fun onCancelled()
    }
}
