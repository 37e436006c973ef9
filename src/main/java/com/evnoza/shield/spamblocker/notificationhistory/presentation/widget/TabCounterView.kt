/*
 * Implements a rounded card tab that shows a title and a numeric counter and switches its colours
 * between selected and unselected. The counter and title setters write straight into the bound
 * text views. The checked flag only drives the title colour and root background.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.widget

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.layoutInflater
import com.evnoza.shield.spamblocker.notificationhistory.common.toPx
import com.evnoza.shield.spamblocker.notificationhistory.databinding.LayoutTabCounterBinding

class TabCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    CardView(context, attrs) {
    private val binding = LayoutTabCounterBinding.inflate(layoutInflater, this)
    private var checkedState = false

    var counter: Int = 0
        set(value) {
            field = value
            binding.tvCounter.text = value.toString()
        }

    var title: String? = null
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    /**
     * counter is assigned explicitly because the property initializer does not run the setter, so
     * without this the counter view would not show "0". setChecked(false) applies the unselected
     * colours before the XML title is read.
     */
    init {
        useCompatPadding = true
        cardElevation = 3f
        maxCardElevation = 3f
        counter = 0
        radius = 10.toPx.toFloat()
        setChecked(false)
        context.theme
            .obtainStyledAttributes(attrs, R.styleable.TabCounterView, 0, 0)
            .apply {
                try {
                    title = getString(R.styleable.TabCounterView_tc_title)
                } finally {
                    recycle()
                }
            }
    }

    /**
     * When checked, the title is white on the bg_button drawable; when unchecked, it is the button
     * colour on a white background.
     */
    fun setChecked(checked: Boolean) {
        binding.run {
            checkedState = checked
            tvTitle.setTextColor(ContextCompat.getColor(context, if (checked) R.color.white else R.color.button))
            vgRoot.setBackgroundResource(if (checked) R.drawable.bg_button else R.color.white)
        }
    }

    fun isChecked(): Boolean = checkedState
}
