/*
 * Builds a centered horizontal action button, an icon and a title from the na_ attributes, over a
 * selector background. init fixes padding, orientation, gravity and background before reading
 * attributes, and the title and iconResId setters write straight into the bound views, so later
 * assignments from code update the button the same way.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.layoutInflater
import com.evnoza.shield.spamblocker.notificationhistory.common.toPx
import com.evnoza.shield.spamblocker.notificationhistory.databinding.LayoutNotificaitonActionBinding

class NotificationActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflated before init runs, so the setters called there find their views.
     */
    private val binding = LayoutNotificaitonActionBinding.inflate(layoutInflater, this)

    var title: String? = null
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    var iconResId: Int? = null
        set(value) {
            field = value
            if (value != null) {
                // The resource id is handed to the ImageView as is; no drawable is looked up here.
                binding.ivIcon.setImageResource(value)
            }
        }

    init {
        setPadding(8.toPx, 10.toPx, 8.toPx, 10.toPx)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.selector_notification_action)
        // An absent title attribute gives null, which shows as empty text.
        context.theme.obtainStyledAttributes(attrs, R.styleable.NotificationActionView, 0, 0).run {
            try {
                title = getString(R.styleable.NotificationActionView_na_title)
                iconResId = getResourceId(R.styleable.NotificationActionView_na_icon, -1)
            } finally {
                recycle()
            }
        }
    }
}
