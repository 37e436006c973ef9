package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.hideongoingnotifications

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.addSystemBottomPadding
import com.evnoza.shield.spamblocker.notificationhistory.common.addSystemTopPadding
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentHideOngoingNotificationsBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.hideongoingnotifications.adapter.SnoozeNotificationsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen listing notifications that can be hidden or shown again, with both changes routed through
 * a confirmation dialog driven by the view model.
 */
class HideOngoingNotificationsFragment :
    BaseFragment<FragmentHideOngoingNotificationsBinding, HideOngoingNotificationsViewModel>(R.layout.fragment_hide_ongoing_notifications) {

    /**
     * The view model is obtained through Koin's fragment-scoped delegate.
     */
    override val viewModel by viewModel<HideOngoingNotificationsViewModel>()
    /**
     * The binding is created from the inflated layout via bind, so it is only usable once the
     * fragment view exists.
     */
    override val viewBinding by viewBinding(FragmentHideOngoingNotificationsBinding::bind)
    /**
     * Assigned in onViewCreated; it must be set before the data observer below can call
     * submitList.
     */
    private lateinit var adapter: SnoozeNotificationsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewBinding) {
            super.onViewCreated(view, savedInstanceState)
            root.addSystemTopPadding()
            rvList.addSystemBottomPadding()
            // The back button defers to the view model rather than popping the back stack
            // directly.
            btnBack.setOnSafeClickListener { viewModel.onBackPressed() }

            // A toggle on a row only forwards the item; the view model decides which confirmation,
            // if any, is emitted.
            adapter = SnoozeNotificationsAdapter { item -> viewModel.onHideToggle(item) }
            rvList.adapter = adapter

            // Each emission builds a new dialog; the hide is confirmed only by the positive
            // button, and cancel just dismisses through its null listener.
            viewModel.showHideConfirmationDialog.observe(viewLifecycleOwner) { item ->
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.attention)
                    .setMessage(R.string.hide_ongoing_notification_confirmation)
                    .setPositiveButton(R.string.hide) { _, _ -> viewModel.onHideConfirmClicked(item) }
                    .setNegativeButton(R.string.cancel, null).show()
            }

            // Mirrors the hide dialog, but confirms with OK and calls onShowConfirmClicked.
            viewModel.showShowConfirmationDialog.observe(viewLifecycleOwner) { item ->
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.attention)
                    .setMessage(R.string.show_ongoing_notification_confirmation)
                    .setPositiveButton(R.string.ok) { _, _ -> viewModel.onShowConfirmClicked(item) }
                    .setNegativeButton(R.string.cancel, null).show()
            }

            viewModel.showEmptyPlaceholder.observe(viewLifecycleOwner) { isShow ->
                vgEmptyPlaceholder.isVisible = isShow
            }

            // Every new list replaces the adapter's contents through submitList.
            viewModel.data.observe(viewLifecycleOwner) { items ->
                adapter.submitList(items)
            }
        }
    }

    override fun lightStatusBar(): Boolean = true

    /**
     * Left empty; system-bar padding is applied in onViewCreated with addSystemTopPadding and
     * addSystemBottomPadding.
     */
    override fun onApplyInsets() {}
}
