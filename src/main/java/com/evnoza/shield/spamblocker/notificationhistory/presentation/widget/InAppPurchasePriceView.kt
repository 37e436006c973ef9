/*
 * Shows a selectable price option: a period label from the ipp_period attribute and a price text
 * built from billing ProductDetails. It implements Checkable with its own flag, and setChecked,
 * which toggle also goes through, swaps the background between an active and a non-active
 * drawable.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.billingclient.api.ProductDetails
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.layoutInflater
import com.evnoza.shield.spamblocker.notificationhistory.common.price
import com.evnoza.shield.spamblocker.notificationhistory.common.toPx
import com.evnoza.shield.spamblocker.notificationhistory.common.updatePadding
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.SubscriptionType
import com.evnoza.shield.spamblocker.notificationhistory.databinding.LayoutInappPurchasePriceBinding

class InAppPurchasePriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), Checkable {

    private val binding = LayoutInappPurchasePriceBinding.inflate(layoutInflater, this)

    var period: String? = null
        set(value) {
            field = value
            binding.tvPeriod.text = value
        }

    init {
        // Horizontal padding only, from toPx of 10, applied before the attributes are read.
        10.toPx.also { updatePadding(left = it, right = it) }

        context.theme.obtainStyledAttributes(attrs, R.styleable.InAppPurchasePriceView, 0, 0).run {
            try {
                period = getString(R.styleable.InAppPurchasePriceView_ipp_period)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Writes price and unit as one string: a product.price of "$4.99" with Year gives "$4.99/"
     * followed by the year_short string. The when has no else branch, so adding a SubscriptionType
     * value stops the build here until that value is handled.
     */
    fun setProduct(product: ProductDetails, type: SubscriptionType) {
        binding.tvPrice.text = "${product.price}/${
            when (type) {
                SubscriptionType.Month -> context.getString(R.string.month_short)
                SubscriptionType.Year -> context.getString(R.string.year_short)
            }
        }"
    }

    private var checkedState = true

    override fun setChecked(checked: Boolean) {
        checkedState = checked
        @DrawableRes val resId = if (checked) R.drawable.bg_inapp_purchase_price_active
        else R.drawable.bg_inapp_purchase_non_active
        setBackgroundResource(resId)
        invalidate()
    }

    override fun isChecked(): Boolean = checkedState

    override fun toggle() {
        // Goes through the isChecked property, which calls setChecked, so the background changes
        // along with the flag.
        isChecked = !checkedState
    }
}
