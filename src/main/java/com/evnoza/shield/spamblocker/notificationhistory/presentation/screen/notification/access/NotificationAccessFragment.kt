/*
 * Screen that asks the user to grant notification access. It applies its own system-bar padding,
 * sends the settings and back button taps to the view model, and checks the svSpamRadar view after
 * a one-second delay.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.notification.access

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.addSystemBottomPadding
import com.evnoza.shield.spamblocker.notificationhistory.common.addSystemTopPadding
import com.evnoza.shield.spamblocker.notificationhistory.common.delayOnLifecycle
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentNotificationAccessBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationAccessFragment :
    BaseFragment<FragmentNotificationAccessBinding, NotificationAccessViewModel>(
        R.layout.fragment_notification_access
    ) {

    override val viewModel: NotificationAccessViewModel by viewModel()

    override val viewBinding: FragmentNotificationAccessBinding by viewBinding(FragmentNotificationAccessBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewBinding) {
            super.onViewCreated(view, savedInstanceState)
            // Top inset padding goes on the root and bottom inset padding on vgBottomLabel.
            // Because padding is handled here, onApplyInsets below is left empty.
            root.addSystemTopPadding(isConsumed = true)
            vgBottomLabel.addSystemBottomPadding(isConsumed = true)

            btnSettings.setOnSafeClickListener { viewModel.onSettingsClicked() }
            btnBack.setOnSafeClickListener { viewModel.onBackPressed() }

            // Waits 1000 ms before checking svSpamRadar, so the change happens after the screen is
            // already visible.
            svSpamRadar.delayOnLifecycle(1000L) {
                svSpamRadar.setChecked(true)
            }
        }
    }

    /**
     * Requests a light status bar for this screen.
     */
    override fun lightStatusBar(): Boolean = true

    /**
     * Empty on purpose, since insets are applied directly in onViewCreated.
     */
    override fun onApplyInsets() = Unit
}
