/*
 * Shows the notification history for one NotificationType and lets the user switch between two tab
 * cards, clear entries and disable notifications. The type comes in through the fragment arguments
 * and is passed to the Koin-created view model as a constructor parameter. Every click is
 * forwarded to the view model. The view model's LiveData then drive the tab states, the counters,
 * the progress bar, the empty placeholder, the list contents and a confirmation dialog. Window
 * insets are applied by hand to the root, the list and the bottom button.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.notification.history

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.doOnApplyWindowInsets
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.common.toHtml
import com.evnoza.shield.spamblocker.notificationhistory.common.toPx
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentNotificationHistoryBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.notification.history.adapter.NotificationsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NotificationHistoryFragment :
    BaseFragment<FragmentNotificationHistoryBinding, NotificationHistoryViewModel>(R.layout.fragment_notification_history) {
    companion object {
        /**
         * The type travels as its enum name string and is turned back into the enum in the
         * viewModel factory.
         */
        private const val ARGS_TYPE = "type"

        fun newInstance(type: NotificationType = NotificationType.Web) =
            NotificationHistoryFragment().apply {
                arguments = bundleOf(ARGS_TYPE to type.name)
            }
    }

    override val viewModel by viewModel<NotificationHistoryViewModel> {
        // A missing argument falls back to Web; a stored name that matches no constant makes
        // valueOf throw.
        parametersOf(NotificationType.valueOf(requireArguments().getString(ARGS_TYPE, NotificationType.Web.name)))
    }
    override val viewBinding by viewBinding(FragmentNotificationHistoryBinding::bind)

    override fun lightStatusBar() = true

    /**
     * Assigned in onViewCreated before the data observer is registered, which is the only place
     * that uses it.
     */
    private lateinit var adapter: NotificationsAdapter

    /**
     * Left empty; this screen applies its insets in onViewCreated instead.
     */
    override fun onApplyInsets() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            // Status bar inset goes to the root, navigation bar inset to the list and the bottom button
            root.doOnApplyWindowInsets { _, insets, initialPadding ->
                val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                // Adding the inset to the captured initial padding keeps repeated inset passes
                // from stacking up.
                root.setPadding(root.paddingLeft, systemInsets.top + initialPadding.top, root.paddingRight, root.paddingBottom)

                // The bottom padding is rebuilt from a fixed 90 plus the inset, so the last row
                // can scroll clear of the button. For example, 90 dp converts to 270 px at 3x
                // density, and a 48 px bar gives 318 px.
                rvList.setPadding(rvList.paddingLeft, rvList.paddingTop, rvList.paddingRight, 90.toPx + systemInsets.bottom)

                btnCleanAll.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // This is recomputed from a constant on each pass, so the margin never grows.
                    bottomMargin = 22.toPx + systemInsets.bottom
                }

                // The returned insets keep only the left and right values, with top and bottom
                // zeroed because they were applied above.
                WindowInsetsCompat.Builder()
                    .setInsets(
                        WindowInsetsCompat.Type.systemBars(),
                        Insets.of(
                            systemInsets.left,
                            0,
                            systemInsets.right,
                            0
                        )
                    )
                    .build()
            }

            btnBack.setOnSafeClickListener { viewModel.onBackPressed() }
            btnFilter.setOnSafeClickListener { viewModel.onAppsBlockedClicked() }
            // The cvBlocked card selects Application and the cvSpam card selects Web.
            cvBlocked.setOnSafeClickListener { viewModel.onTabClicked(NotificationType.Application) }
            cvSpam.setOnSafeClickListener { viewModel.onTabClicked(NotificationType.Web) }
            btnCleanAll.setOnSafeClickListener { viewModel.onCleanAllClicked() }
        }

        // Row actions are bound straight to view model methods, so the adapter holds no logic of
        // its own.
        adapter = NotificationsAdapter(
            viewModel::onOpenClicked,
            viewModel::onCleanClicked,
            viewModel::onDisableClicked
        )
        // With no animator, list changes appear at once instead of animating.
        viewBinding.rvList.itemAnimator = null
        viewBinding.rvList.adapter = adapter

        with(viewModel) {
            showProgress.observe(viewLifecycleOwner) {
                with(viewBinding) {
                    pbProgress.isVisible = it
                }
            }
            blockedActive.observe(viewLifecycleOwner) {
                viewBinding.cvBlocked.setChecked(it)
            }
            blockedCount.observe(viewLifecycleOwner) {
                viewBinding.cvBlocked.counter = it
            }
            spamActive.observe(viewLifecycleOwner) {
                viewBinding.cvSpam.setChecked(it)
            }
            spamCount.observe(viewLifecycleOwner) {
                viewBinding.cvSpam.counter = it
            }
            // Application shows the blocked text, and every other type shows the spam text.
            type.observe(viewLifecycleOwner) {
                viewBinding.tvEmptyPlaceholder.setText(
                    if (it == NotificationType.Application) R.string.blocked_notifications_displayed_here
                    else R.string.spam_notifications_displayed_here
                )
            }
            // Each emitted value opens a new dialog. Its label is formatted into HTML text, and
            // the same value goes to onDisableConfirmed on yes, while no only dismisses the
            // dialog.
            showDisableConfirmationDialog.observe(viewLifecycleOwner) {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.attention)
                    .setMessage(getString(R.string.want_disable_all_notifications, it.label).toHtml())
                    .setPositiveButton(R.string.yes) { _, _ -> viewModel.onDisableConfirmed(it) }
                    .setNegativeButton(R.string.no, null)
                    .show()
            }
            showEmptyPlaceholder.observe(viewLifecycleOwner) {
                viewBinding.vgEmptyPlaceholder.isVisible = it
            }
            showList.observe(viewLifecycleOwner) {
                viewBinding.rvList.isVisible = it
            }
            data.observe(viewLifecycleOwner) {
                // Each new list from the view model replaces what the adapter shows.
                adapter.submitList(it)
            }
        }
    }
}
