/*
 * Splash fragment wiring two view model LiveData streams: progress values animate the progress
 * indicator, and a user-id value is passed up to the host activity.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.splash

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.HasTrackerInitialization
import com.evnoza.shield.spamblocker.notificationhistory.common.withAnimation
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentSplashBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment :
    BaseFragment<FragmentSplashBinding, SplashViewModel>(R.layout.fragment_splash) {

    override val viewModel by viewModel<SplashViewModel>()

    override val viewBinding: FragmentSplashBinding by viewBinding(FragmentSplashBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(viewBinding) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each value
        // is multiplied by 1000 before withAnimation.
        viewModel.progress.observe(viewLifecycleOwner) {
            lpProgress.withAnimation(it * 1000)
        }

        // The safe cast drops the value silently when the host activity does not implement
        // HasTrackerInitialization.
        viewModel.setUpUserId.observe(viewLifecycleOwner) {
            (requireActivity() as? HasTrackerInitialization)?.onInstallGuidReady(it)
        }
    }
}
