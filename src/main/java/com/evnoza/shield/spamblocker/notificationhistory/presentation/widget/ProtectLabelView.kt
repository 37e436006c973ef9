/*
 * Shows a protection status label whose background, text and text color follow a Checkable flag.
 * setChecked stores the flag and, in one step, picks the protected or not-protected drawable,
 * string and color, so the three always match the last value passed.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.color
import com.evnoza.shield.spamblocker.notificationhistory.common.layoutInflater
import com.evnoza.shield.spamblocker.notificationhistory.common.toPx
import com.evnoza.shield.spamblocker.notificationhistory.databinding.LayoutProtectLabelBinding

class ProtectLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), Checkable {
    private val binding = LayoutProtectLabelBinding.inflate(layoutInflater, this)

    init {
        // Only padding is set here; background and text come from setChecked.
        setPadding(10.toPx, 4.toPx, 10.toPx, 4.toPx)
    }

    override fun setChecked(checked: Boolean) {
        checkedState = checked
        @DrawableRes val resId = if (checked) R.drawable.bg_protected_label
        else R.drawable.bg_no_protected_label
        setBackgroundResource(resId)

        binding.tvState.apply {
            if (checked) setText(R.string.protected_)
            else setText(R.string.no_protected)
            // color is called on the outer view, because inside apply this refers to tvState.
            setTextColor(this@ProtectLabelView.color(if (checked) R.color.text_main_black else R.color.text_red))
        }
    }

    private var checkedState = false

    override fun isChecked(): Boolean = checkedState

    override fun toggle() {
        isChecked = !isChecked
    }
}
