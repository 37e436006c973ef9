/*
 * Shows an email field and a verify button, passes user input to a WebSubscriptionViewModel built
 * from the fragment arguments, and draws the view model's LiveData back into the views. Text edits
 * reach the view model through onEmailChanged and clicks through onVerifyClicked. Observers for
 * email, error, button state, progress and keyboard requests then update the screen. Create the
 * fragment with newInstance, since the view model reads its values with requireArguments, which
 * throws when no arguments were set.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.websubscription

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.common.showKeyboard
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentWebSubscriptionBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WebSubscriptionFragment : BaseFragment<FragmentWebSubscriptionBinding, WebSubscriptionViewModel>(R.layout.fragment_web_subscription) {

    override val viewBinding: FragmentWebSubscriptionBinding by viewBinding(FragmentWebSubscriptionBinding::bind)

    /**
     * Koin hands these values to the view model definition in this order, so swapping them changes
     * which parameter each value fills.
     */
    override val viewModel: WebSubscriptionViewModel by viewModel {
        parametersOf(
            requireArguments().getBoolean(ARGS_AUTO_VERIFY),
            requireArguments().getString(ARGS_NEXT_SCREEN)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.run {
            super.onViewCreated(view, savedInstanceState)

            etEmail.addTextChangedListener(onTextChanged = { _, _, _, _ ->
            }, beforeTextChanged = { _, _, _, _ ->
            }, afterTextChanged = {
                viewModel.onEmailChanged(it.toString())
            })

            btnVerify.setOnSafeClickListener { viewModel.onVerifyClicked() }

            // Writing the text here fires the afterTextChanged listener above, so onEmailChanged
            // gets the value that was just set.
            viewModel.email.observe(viewLifecycleOwner) { text ->
                val prevText = etEmail.text.toString()
                val newText = text ?: ""
                etEmail.setTextKeepState(newText)
                // Move the cursor to the end when the field gets filled for the first time
                if (prevText.isEmpty() && prevText != newText) {
                    etEmail.setSelection(newText.length)
                }
            }

            viewModel.showError.observe(viewLifecycleOwner) { value -> tvError.setText(value) }

            viewModel.isVerifyEnabled.observe(viewLifecycleOwner) { enabled -> btnVerify.isEnabled = enabled }

            // The button uses INVISIBLE so it keeps its layout space while the progress bar is
            // shown, and the hidden progress bar uses GONE.
            viewModel.showProgress.observe(viewLifecycleOwner) { show ->
                btnVerify.visibility = if (show) View.INVISIBLE else View.VISIBLE
                pbProgress.visibility = if (show) View.VISIBLE else View.GONE
            }

            viewModel.showKeyboard.observe(viewLifecycleOwner) {
                // The emitted value is ignored. Each emission posts focus and keyboard display 250
                // ms later on the field's message queue.
                etEmail.postDelayed({
                    etEmail.requestFocus()
                    etEmail.showKeyboard()
                }, 250)
            }
        }
    }

    companion object {

        private const val ARGS_AUTO_VERIFY = "auto_verify"
        private const val ARGS_NEXT_SCREEN = "next_screen"

        /**
         * nextScreen may be null; getString then reads it back as null.
         */
        fun newInstance(autoVerify: Boolean, nextScreen: String?): Fragment = WebSubscriptionFragment().apply {
            arguments = bundleOf(
                ARGS_AUTO_VERIFY to autoVerify,
                ARGS_NEXT_SCREEN to nextScreen,
            )
        }
    }
}
