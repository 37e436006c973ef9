/*
 * Shows an app row with a title, an icon and a state view (ivState), configured from the nav_
 * attributes including android:checked and android:enabled. Checked and enabled state are
 * forwarded to ivState rather than kept here, and isSpamShield switches the title between a medium
 * bold and a normal sans-serif face. init runs every setter, so the views reflect the XML from
 * construction on.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.layoutInflater
import com.evnoza.shield.spamblocker.notificationhistory.databinding.LayoutNotificationAccessApplicationBinding

class NotificationApplicationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), Checkable {

    private val binding = LayoutNotificationAccessApplicationBinding.inflate(layoutInflater, this, true)

    var title: String? = null
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    var iconResId: Int? = null
        set(value) {
            field = value
            if (value != null) binding.ivIcon.setImageResource(value)
        }

    var isSpamShield: Boolean = false
        set(value) {
            field = value
            // Family and style flip together on the one flag, so setting false after true fully
            // restores the normal face.
            binding.tvTitle.setTypeface(
                Typeface.create(
                    if (value) "sans-serif-medium" else "sans-serif",
                    if (value) Typeface.BOLD else Typeface.NORMAL
                )
            )
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.NotificationApplicationView, 0, 0).run {
            try {
                title = getString(R.styleable.NotificationApplicationView_nav_title)
                iconResId = getResourceId(R.styleable.NotificationApplicationView_nav_icon, -1)
                isSpamShield = getBoolean(R.styleable.NotificationApplicationView_nav_isSpamShield, false)
                // Assigning these Kotlin properties calls the overridden setChecked and setEnabled
                // below, so the XML values reach ivState.
                isChecked = getBoolean(R.styleable.NotificationApplicationView_android_checked, false)
                isEnabled = getBoolean(R.styleable.NotificationApplicationView_android_enabled, true)
            } finally {
                recycle()
            }
        }
    }

    override fun setChecked(checked: Boolean) {
        binding.ivState.setChecked(checked)
    }

    // The checked state is not read back from the switch
    override fun isChecked(): Boolean = false

    override fun toggle() {
        isChecked = !isChecked()
    }

    /**
     * super keeps the row's own enabled state; the next line mirrors it onto ivState, which would
     * otherwise keep its own setting.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.ivState.isEnabled = enabled
    }

}
