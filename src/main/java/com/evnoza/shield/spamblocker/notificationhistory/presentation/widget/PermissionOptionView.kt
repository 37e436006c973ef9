/*
 * Shows a vertical permission option with a title, an icon, a caption and a switch view (svState),
 * filled from the po_ attributes. Checked state and change callbacks are handed to svState, so
 * this view holds no checked flag of its own; callers use setCheckedChangeListener to hear about
 * changes.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.LinearLayout
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.layoutInflater
import com.evnoza.shield.spamblocker.notificationhistory.databinding.LayoutPermissionOptionBinding

class PermissionOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), Checkable {

    private val binding = LayoutPermissionOptionBinding.inflate(layoutInflater, this)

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

    var caption: String? = null
        set(value) {
            field = value
            binding.tvCaption.text = value
        }

    init {
        // Set before the attributes are read, so the inflated children stack top to bottom.
        orientation = VERTICAL
        context.theme.obtainStyledAttributes(attrs, R.styleable.PermissionOptionView, 0, 0).run {
            try {
                title = getString(R.styleable.PermissionOptionView_po_title)
                iconResId = getResourceId(R.styleable.PermissionOptionView_po_icon, -1)
                caption = getString(R.styleable.PermissionOptionView_po_caption)
            } finally {
                recycle()
            }
        }
    }

    override fun setChecked(checked: Boolean) {
        binding.svState.setChecked(checked)
    }

    // The checked state is not read back from the switch
    override fun isChecked(): Boolean = false

    override fun toggle() {
        // Calls setChecked directly rather than through a property, with the same effect of
        // passing the value to svState.
        setChecked(!isChecked())
    }

    fun setCheckedChangeListener(listener: (Boolean) -> Unit) {
        // The listener is registered on svState, which decides when it fires; this view adds no
        // filtering of its own.
        binding.svState.setCheckedChangeListener(listener)
    }

}
