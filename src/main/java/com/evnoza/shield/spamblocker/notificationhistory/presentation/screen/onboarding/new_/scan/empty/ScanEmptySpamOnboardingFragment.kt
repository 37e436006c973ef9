/*
 * Shows the onboarding screen for a scan that found no spam and sends its one button click to the
 * view model. The layout comes from the constructor argument to BaseFragment, the binding is
 * attached to that inflated view, and the view model is supplied by Koin. The fragment holds no
 * logic of its own; tracking and navigation happen in the view model.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.empty

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentScanEmptySpamOnboardingBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class ScanEmptySpamOnboardingFragment :
    BaseFragment<FragmentScanEmptySpamOnboardingBinding, ScanEmptySpamOnboardingViewModel>(R.layout.fragment_scan_empty_spam_onboarding) {

    override val viewModel: ScanEmptySpamOnboardingViewModel by viewModel()

    /**
     * Binds to the fragment's already-inflated view rather than inflating again, so it is only
     * usable while that view exists.
     */
    override val viewBinding: FragmentScanEmptySpamOnboardingBinding by viewBinding(FragmentScanEmptySpamOnboardingBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewBinding) {
            // Base setup runs before the click listener is attached.
            super.onViewCreated(view, savedInstanceState)
            btnMoreProtection.setOnSafeClickListener {
                viewModel.onMoreProtectionClicked()
            }
        }
    }

}
