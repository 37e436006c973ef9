/*
 * Runs the onboarding step that asks for notification access. A tap on the allow button goes
 * through the view model, which answers with an event that this fragment observes. The fragment
 * then opens the system notification listener settings and, shortly after, an overlay activity
 * above them. Each time the fragment starts, for example on return from settings, it launches
 * MainActivity and asks the view model to check whether access is now enabled.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.notificationaccess.request

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentNotificationAccessRequestOnboardingBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.MainActivity
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.overlay.notificationaccess.NotificationAccessOverlayActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationAccessRequestOnboardingFragment :
    BaseFragment<FragmentNotificationAccessRequestOnboardingBinding, NotificationAccessRequestOnboardingViewModel>(R.layout.fragment_notification_access_request_onboarding) {

    override val viewModel by viewModel<NotificationAccessRequestOnboardingViewModel>()
    override val viewBinding by viewBinding(FragmentNotificationAccessRequestOnboardingBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tap is handed to the view model, which tracks it and then fires the event observed
        // below.
        viewBinding.btnAllowAccess.setOnSafeClickListener {
            viewModel.onAllowAccessClicked()
        }

        // Observing with viewLifecycleOwner ties the observer to the fragment's view, so it is
        // removed when the view is destroyed.
        viewModel.showNotificationSettingsScreen.observe(viewLifecycleOwner) {
            startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
            // show the overlay on top of the opened settings screen
            Handler(Looper.myLooper()!!).postDelayed(
                {
                    // The 100 ms delay gives the settings activity time to start first, so the
                    // overlay, started without animation, opens after it.
                    Intent(
                        requireContext(),
                        NotificationAccessOverlayActivity::class.java
                    ).apply {
                        flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                        startActivity(this)
                    }
                }, 100
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, before the access check, including when the user comes back
        // from the settings screen.
        startActivity(Intent(requireContext(), MainActivity::class.java))
        viewModel.onStart()
    }
}
