/*
 * Implements an on/off switch on a MotionLayout whose start state means off and end state means
 * on. The checked flag is the single source of truth. It is set directly by setChecked or toggle,
 * or from the final state when a transition completes. The scene and transition listener are
 * attached only while the view is in a window. The change callback and the track background update
 * run when a transition completes, and on the non-animated path of setChecked the track is updated
 * but the callback is not invoked.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.ViewCompat
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.layoutInflater
import com.evnoza.shield.spamblocker.notificationhistory.databinding.LayoutSwitchBinding

class SwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    MotionLayout(context, attrs) {
    private val binding = LayoutSwitchBinding.inflate(layoutInflater, this)
    private var listener: ((Boolean) -> Unit)? = null
    private var checkedState = false
    /**
     * Only the flag is taken from XML here; progress and track background stay unchanged until
     * setChecked runs or a transition completes.
     */
    init {
        context.theme
            .obtainStyledAttributes(attrs, R.styleable.SwitchView, 0, 0)
            .apply {
                try {
                    checkedState = getBoolean(R.styleable.SwitchView_sw_checked, false)
                } finally {
                    recycle()
                }
            }
    }

    /**
     * The scene is loaded on attach, and the listener is removed on detach so it is not left
     * registered while the view is out of a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadLayoutDescription(R.xml.layout_switch_scene)
        addTransitionListener(motionListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeTransitionListener(motionListener)
    }

    private val motionListener = object : MotionLayout.TransitionListener {
        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        }

        override fun onTransitionChange(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
            progress: Float
        ) {
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            // Completions that arrive while detached or before the first layout are ignored, so
            // the flag, the callback and the track keep their values.
            if (windowToken != null && ViewCompat.isLaidOut(this@SwitchView)) {
                checkedState = currentId == R.id.end
                listener?.invoke(isChecked())
                binding.vTrack.setBackgroundResource(
                    if (isChecked()) R.drawable.bg_switch_track_active
                    else R.drawable.bg_switch_track_non_active
                )
            }
        }

        override fun onTransitionTrigger(
            motionLayout: MotionLayout?,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) {
        }
    }

    /**
     * With animation, the flag changes at once, but the track and the callback change only when
     * onTransitionCompleted fires. For example, setChecked(true, false) sets progress to 1f and
     * the active track, and the callback is not invoked.
     */
    fun setChecked(checked: Boolean, animation: Boolean = true) = binding.run {
        checkedState = checked
        if (animation && windowToken != null && ViewCompat.isLaidOut(this@SwitchView)) {
            transitionToState(if (isChecked()) R.id.end else R.id.start)
        } else {
            progress = if (isChecked()) 1f else 0f
            binding.vTrack.setBackgroundResource(
                if (isChecked()) R.drawable.bg_switch_track_active
                else R.drawable.bg_switch_track_non_active
            )
        }
    }

    /**
     * Also turns MotionLayout interaction off, so a disabled switch cannot be dragged to another
     * state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setInteractionEnabled(enabled)
    }

    fun isChecked(): Boolean = checkedState

    /**
     * Always takes the non-animated path, so toggling never invokes the change callback.
     */
    fun toggle() = setChecked(!isChecked(), false)

    fun setCheckedChangeListener(
        listener: ((Boolean) -> Unit)? = null
    ) {
        this.listener = listener
    }
}
