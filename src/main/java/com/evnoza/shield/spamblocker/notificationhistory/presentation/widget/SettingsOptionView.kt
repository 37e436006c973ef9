/*
 * A text view styled in code as a settings row. It has equal padding on all sides, spacing between
 * the start drawable and the text, and vertically centered content. It also gets a selector
 * background and is clickable and focusable.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.toPx

/**
 * A clickable settings row. Its label comes from android:text, an icon from android:drawableStart.
 */
class SettingsOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        16.toPx.also { setPadding(it, it, it, it) }
        compoundDrawablePadding = 12.toPx
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        isFocusable = true
        setBackgroundResource(R.drawable.selector_notification_action)
    }
}
