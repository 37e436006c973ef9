/*
 * Shows the terms and privacy texts as HTML with clickable links, and sends link clicks and the
 * Continue press with both checkbox states to AcceptPrivacyViewModel. The error label follows that
 * view model's LiveData flag. The next-screen string goes from newInstance into the fragment
 * arguments, then into the view model's constructor through Koin parameters.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.acceptprivacy

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.handleUrlClicks
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.common.toHtml
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentAcceptPrivacyBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AcceptPrivacyFragment :
    BaseFragment<FragmentAcceptPrivacyBinding, AcceptPrivacyViewModel>(R.layout.fragment_accept_privacy) {

    companion object {
        private const val ARGS_NEXT_SCREEN = "next_screen"

        /**
         * nextScreen may be null, and a null value is stored as-is; the view model then takes its
         * fallback branch.
         */
        fun newInstance(nextScreen: String?): Fragment {
            return AcceptPrivacyFragment().apply {
                arguments = bundleOf(ARGS_NEXT_SCREEN to nextScreen)
            }
        }
    }

    override val viewBinding by viewBinding(FragmentAcceptPrivacyBinding::bind)
    override val viewModel by viewModel<AcceptPrivacyViewModel> {
        // requireArguments throws if the fragment was created without an arguments bundle, so
        // build it through newInstance; getString yields null for a missing or null entry.
        parametersOf(requireArguments().getString(ARGS_NEXT_SCREEN))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewBinding) {
            super.onViewCreated(view, savedInstanceState)

            tvTermsOfCond.text = getString(R.string.accept_terms_of_use).toHtml()
            tvTermsOfCond.handleUrlClicks { url ->
                viewModel.onPrivacyUrlClicked(url)
            }

            tvPrivacyPolicy.text = getString(R.string.accept_privacy_policy).toHtml()
            tvPrivacyPolicy.handleUrlClicks { url ->
                viewModel.onPrivacyUrlClicked(url)
            }

            // Checkbox states are read only at click time, so the view model alone decides whether
            // the form is valid.
            btnContinue.setOnSafeClickListener {
                viewModel.onContinueClicked(
                    isPrivacyChecked = cbPrivacyPolicy.isChecked,
                    isTermsChecked = cbTermsOfCond.isChecked
                )
            }

            // isInvisible keeps the label's layout space, so toggling the error does not shift
            // other views; the initial false value hides it when the screen opens.
            viewModel.showErrorMessage.observe(viewLifecycleOwner) { show ->
                tvError.isInvisible = !show
            }
        }
    }

}
