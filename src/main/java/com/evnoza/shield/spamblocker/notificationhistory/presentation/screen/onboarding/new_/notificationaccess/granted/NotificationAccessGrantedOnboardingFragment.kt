/*
 * Shows the onboarding step that follows granted notification access and hands its one button tap
 * to the view model, which decides what happens next. The layout id goes to the base class, and
 * the view binding is bound to the fragment's view.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.notificationaccess.granted

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentNotificationAccessGrantedOnboardingBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationAccessGrantedOnboardingFragment :
    BaseFragment<FragmentNotificationAccessGrantedOnboardingBinding,
        NotificationAccessGrantedOnboardingViewModel>(R.layout.fragment_notification_access_granted_onboarding) {

    /**
     * Resolved through Koin with this fragment as owner, so it lives as long as the fragment does.
     */
    override val viewModel: NotificationAccessGrantedOnboardingViewModel by viewModel()

    override val viewBinding: FragmentNotificationAccessGrantedOnboardingBinding by viewBinding(
        FragmentNotificationAccessGrantedOnboardingBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(viewBinding) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment does no navigation or tracking itself; both happen in the view model.
        btnStartScan.setOnSafeClickListener {
            viewModel.onStartScanClicked()
        }
    }

}
