/*
 * Shows one purchase-screen feature row, a title, a subtitle and an icon from an inflated layout,
 * settable from code or from XML. Each property setter stores the value and pushes it into its
 * bound view, so init fills the row just by assigning the properties from the ipf_ attributes.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.layoutInflater
import com.evnoza.shield.spamblocker.notificationhistory.databinding.LayoutInappPurchaseFeatureBinding

class InAppPurchaseFeatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Built as a field initializer, so the bound views exist before init runs the setters that
     * write into them.
     */
    private val binding = LayoutInappPurchaseFeatureBinding.inflate(layoutInflater, this, true)

    var title: String? = null
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    var subtitle: String? = null
        set(value) {
            field = value
            binding.tvSubtitle.text = value
        }

    var iconResId: Int? = null
        set(value) {
            field = value
            if (value != null) binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, value))
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.InAppPurchaseFeatureView, 0, 0).run {
            try {
                title = getString(R.styleable.InAppPurchaseFeatureView_ipf_title)
                subtitle = getString(R.styleable.InAppPurchaseFeatureView_ipf_subtitle)
                // An absent icon attribute gives -1, mapped to null so the setter leaves the image
                // as the layout set it.
                iconResId = getResourceId(R.styleable.InAppPurchaseFeatureView_ipf_icon, -1).takeIf { it != -1 }
            } finally {
                recycle()
            }
        }
    }
}
