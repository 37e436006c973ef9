/*
 * Onboarding screen that shows scan progress. It observes two values from its view model, the scan
 * percentage and the spam count, and writes each into its text view whenever the value changes.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.spam

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentScanSpamOnboardingBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScanSpamOnboardingFragment :
    BaseFragment<FragmentScanSpamOnboardingBinding, ScanSpamOnboardingViewModel>(
        R.layout.fragment_scan_spam_onboarding
    ) {

    override val viewModel: ScanSpamOnboardingViewModel by viewModel()
    override val viewBinding by viewBinding(FragmentScanSpamOnboardingBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewBinding) {
            super.onViewCreated(view, savedInstanceState)

            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
            // and are not stacked again when it is recreated.
            viewModel.percent.observe(viewLifecycleOwner) {
                // A value of 42 is shown as "42%".
                tvScanPercent.text = "$it%"
            }

            viewModel.spam.observe(viewLifecycleOwner) {
                // Pads the count to at least three digits, so 7 shows as "007" and 1234 is shown
                // in full.
                tvSpamDetectedValue.text = String.format("%03d", it)
            }
        }
    }

}
