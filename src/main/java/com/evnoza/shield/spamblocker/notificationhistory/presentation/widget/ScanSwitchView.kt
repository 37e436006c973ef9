package com.evnoza.shield.spamblocker.notificationhistory.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The protection switchView of the dashboard: a SwitchView that fills this view.
 */
class ScanSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val switchView = SwitchView(context).also { addView(it) }

    /**
     * Called when a user's toggle or an animated setChecked completes, with the new state.
     */
    fun setListener(listener: (Boolean) -> Unit) {
        switchView.setCheckedChangeListener(listener)
    }

    fun setChecked(checked: Boolean, animation: Boolean = true) {
        switchView.setChecked(checked, animation)
    }
}
