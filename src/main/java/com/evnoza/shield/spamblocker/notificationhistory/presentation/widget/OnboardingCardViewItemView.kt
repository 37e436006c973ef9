/*
 * Shows a sample notification card for onboarding, with a title, a subtitle, an app time label and
 * an icon, each read from an ocv_ attribute. The card applies its own padding of toPx of 16 on all
 * sides and its background in init before reading attributes. Every property setter writes into
 * its bound view, so code can change any field later the same way.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.layoutInflater
import com.evnoza.shield.spamblocker.notificationhistory.common.toPx
import com.evnoza.shield.spamblocker.notificationhistory.databinding.LayoutCardViewOnboardingItemBinding

class OnboardingCardViewItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated as a field initializer so the views exist when init calls the setters.
     */
    private val binding = LayoutCardViewOnboardingItemBinding.inflate(layoutInflater, this)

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

    var appTime: String? = null
        set(value) {
            field = value
            binding.tvAppTime.text = value
        }

    var iconResId: Int? = null
        set(value) {
            field = value
            if (value != null) binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, value))
        }

    init {
        16.toPx.also { px -> setPadding(px, px, px, px) }
        setBackgroundResource(R.drawable.bg_card_view_onboarding_item)
        // getString returns null for an absent attribute, and the setter then shows empty text.
        context.theme.obtainStyledAttributes(attrs, R.styleable.OnboardingCardViewItem, 0, 0).run {
            try {
                title = getString(R.styleable.OnboardingCardViewItem_ocv_title)
                subtitle = getString(R.styleable.OnboardingCardViewItem_ocv_subtitle)
                appTime = getString(R.styleable.OnboardingCardViewItem_ocv_appTime)
                // A missing icon yields -1, turned into null, which the setter skips so the
                // layout's image stays.
                iconResId = getResourceId(R.styleable.OnboardingCardViewItem_ocv_icon, -1).takeIf { it != -1 }
            } finally {
                recycle()
            }
        }
    }

}
