/*
 * Runs the onboarding screen as a MotionLayout animation and hands user actions to
 * OnboardingViewModel. newInstance stores an optional next-screen string in the arguments, and the
 * view model receives it as its Koin parameter. onViewCreated starts the view model, fills three
 * notification rows with hour-based text, and adds a transition listener that moves one stage
 * forward and starts the shield animation. The enable button and the title's debug gesture are
 * passed to the view model.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.delayOnLifecycle
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnDebugMenuAccessClickListener
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentOnboardingBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OnboardingFragment : BaseFragment<FragmentOnboardingBinding, OnboardingViewModel>(R.layout.fragment_onboarding) {


    companion object {
        private const val ARGS_NEXT_SCREEN = "next_screen"

        /**
         * nextScreen may be null; the bundle then holds null, so getString passes null to the view
         * model.
         */
        fun newInstance(nextScreen: String?): Fragment {
            return OnboardingFragment().apply {
                arguments = bundleOf(ARGS_NEXT_SCREEN to nextScreen)
            }
        }
    }

    /**
     * requireArguments throws if the fragment was built without newInstance, so the arguments
     * bundle must always be set.
     */
    override val viewModel: OnboardingViewModel by viewModel(
        parameters = { parametersOf(requireArguments().getString(ARGS_NEXT_SCREEN)) }
    )
    override val viewBinding: FragmentOnboardingBinding by viewBinding(FragmentOnboardingBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(viewBinding) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onLoad()
        motion.addTransitionListener(object : DefaultTransitionListener() {
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                super.onTransitionCompleted(motionLayout, currentId)
                // Only stages 3 and 6 react; any other completed state is ignored.
                when (currentId) {
                    R.id.stage_3 -> {
                        // After stage 3 settles, this waits 800 ms through delayOnLifecycle on the
                        // motion view, then moves on to stage 4.
                        motion.delayOnLifecycle(800L) {
                            motionLayout.transitionToState(R.id.stage_4)
                        }
                    }
                    R.id.stage_6 -> {
                        laSpamShield.playAnimation()
                    }
                }
            }
        })
        // Each row fills its string's placeholder with the short hour unit; the rows use
        // notifications 3, 1 and 2, in that order.
        crvOption1.appTime = getString(R.string.chrome_notification_3, getString(R.string.hour_short))
        crvOption2.appTime = getString(R.string.chrome_notification_1, getString(R.string.hour_short))
        crvOption3.appTime = getString(R.string.chrome_notification_2, getString(R.string.hour_short))
        btnEnable.setOnSafeClickListener {
            viewModel.onEnableClicked()
        }
        // The view model is told only through the dialog's callback, not by the click itself.
        tvTitle.setOnDebugMenuAccessClickListener {
            onShowDialogToAccessDebugMenu { viewModel.onDebugMenuClicked() }
        }
    }

    /**
     * The navigation bar is colored black on this screen.
     */
    override val navigationBarColor: Int
        get() = ContextCompat.getColor(requireContext(), R.color.black)

    // No-op listener so subclasses only override the callbacks they need
    private abstract class DefaultTransitionListener : MotionLayout.TransitionListener {
        override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) = Unit
        override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) = Unit
        override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) = Unit
        override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) = Unit
    }

}
