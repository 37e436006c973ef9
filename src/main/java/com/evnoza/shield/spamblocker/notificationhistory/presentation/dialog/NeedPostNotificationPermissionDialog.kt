/*
 * Builds a two-button dialog that tells the user a notification-posting permission is needed.
 * Instead of a fragment layout, it inflates its own binding inside onCreateDialog, wires the
 * buttons, and wraps the root view in a Material alert dialog. The companion show stores the
 * listener on a new instance before showing it, and each button reports its choice and then
 * dismisses.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.databinding.DialogNeedPostNotificationPermissionBinding

class NeedPostNotificationPermissionDialog : DialogFragment() {
    /**
     * Assigned in onCreateDialog, and it must be set before setViewListeners reads it.
     */
    private lateinit var binding: DialogNeedPostNotificationPermissionBinding

    private var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogNeedPostNotificationPermissionBinding.inflate(layoutInflater)
        // Runs after inflation so the buttons exist when their click handlers are attached.
        setViewListeners()
        val dialog = MaterialAlertDialogBuilder(requireContext()).setView(binding.root)
            .setCancelable(false)
            .create()
        // The window can be null, so the background and dim styling is applied only when it
        // exists.
        dialog.window?.apply {
            setBackgroundDrawableResource(R.drawable.bg_common_dialog)
            // 0.7 darkens the screen behind the dialog to 70 percent of full dim.
            setDimAmount(0.7f)
        }
        return dialog
    }

    private fun setViewListeners() {
        with(binding) {
            btnNegative.setOnSafeClickListener {
                listener?.onNegativeClicked()
                dismissAllowingStateLoss()
            }
            btnPositive.setOnSafeClickListener {
                listener?.onPositiveClicked()
                dismissAllowingStateLoss()
            }
        }
    }

    interface Listener {
        fun onPositiveClicked()
        fun onNegativeClicked()
    }

    companion object {
        private const val TAG = "NeedPermissionDialogFragment"
        /**
         * The listener is attached before show, and clicks skip the callback whenever it is null.
         */
        fun show(fm: FragmentManager, listener: Listener) {
            NeedPostNotificationPermissionDialog().apply {
                this.listener = listener
            }.show(fm, TAG)
        }
    }
}
