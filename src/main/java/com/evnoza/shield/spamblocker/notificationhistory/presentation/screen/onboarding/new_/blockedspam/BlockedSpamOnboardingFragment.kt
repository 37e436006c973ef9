/*
 * Shows an onboarding page with the number of spam items already blocked. The count travels from
 * newInstance through the argument bundle into the view model's constructor when Koin builds it,
 * and the view model publishes it through LiveData. The fragment observes that value and renders
 * it into two labels. The button click is handed to the view model, which does the logging and
 * navigation.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.blockedspam

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.color
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentBlockedSpamOnboardingBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Фрагмент онбординга, посвященный показу информации об уже заблокированном спаме
 */
class BlockedSpamOnboardingFragment :
    BaseFragment<FragmentBlockedSpamOnboardingBinding, BlockedSpamOnboardingViewModel>(
        R.layout.fragment_blocked_spam_onboarding
    ) {

    companion object {
        /**
         * The same key is written by newInstance and read by the viewModel delegate, so both must
         * use this constant.
         */
        private const val ARGS_BLOCKED = "blocked"

        fun newInstance(blocked: Int): Fragment {
            return BlockedSpamOnboardingFragment().apply {
                arguments = bundleOf(ARGS_BLOCKED to blocked)
            }
        }
    }

    override val viewModel: BlockedSpamOnboardingViewModel by viewModel {
        // requireArguments throws if the fragment has no arguments; a bundle without the key
        // yields 0, so the screen shows zero.
        parametersOf(requireArguments().getInt(ARGS_BLOCKED, 0))
    }

    override val viewBinding: FragmentBlockedSpamOnboardingBinding by viewBinding(FragmentBlockedSpamOnboardingBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(viewBinding) {
        super.onViewCreated(view, savedInstanceState)

        btnMoreProtection.setOnSafeClickListener {
            viewModel.onMoreProtectionClicked()
        }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, and a
        // recreated view gets the latest value again.
        viewModel.blocked.observe(viewLifecycleOwner) { blocked ->
            tvLabel1.text = buildSpannedString {
                color(requireContext().color(R.color.bg_green)) {
                    append(getString(R.string.spam_blocked_no_wrap))
                }
                append(" ")
                color(requireContext().color(R.color.gray)) {
                    // The count is zero-padded to at least three digits, e.g. 7 becomes "007"
                    // while 1234 stays "1234".
                    append("%03d".format(blocked))
                }
            }

            // The same count is also passed as the format argument of this string resource.
            tvLabel2.text = getString(R.string.spam_shield_detected_and_blocked, blocked)
        }
    }
}
