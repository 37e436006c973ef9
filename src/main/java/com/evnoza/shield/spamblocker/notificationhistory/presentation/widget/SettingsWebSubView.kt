/*
 * Displays a card with the account email, premium state and renewal date, and reports taps on its
 * manage, email and contact-us views to an optional listener. Each of the three text properties
 * pushes its value into its bound view as soon as it is assigned. The constructor reads initial
 * values from the SettingsWebSubView styled attributes, so values set in XML show without code.
 * Clicks are forwarded through the listener field, which can be set or replaced at any time.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.layoutInflater
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.common.toPx
import com.evnoza.shield.spamblocker.notificationhistory.databinding.LayoutSettingsWebsubBinding

class SettingsWebSubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {
    /**
     * Inflating with this as parent attaches the layout to the card; it must stay above the init
     * block so the property setters below can reach binding.
     */
    private val binding = LayoutSettingsWebsubBinding.inflate(layoutInflater, this)
    private var actionListener: ActionListener? = null
    var premiumState: String? = null
        set(value) {
            field = value
            binding.tvPremiumValue.text = value
        }
    var renewDate: String? = null
        set(value) {
            field = value
            binding.tvRenewDate.text = value
        }
    var email: String? = null
        set(value) {
            field = value
            binding.tvEmailValue.text = value
        }

    init {
        cardElevation = 2.toPx.toFloat()
        maxCardElevation = 2.toPx.toFloat()
        useCompatPadding = true
        // Assigning through the setters, not the backing fields, makes XML values reach the text
        // views; a missing attribute gives null and an empty text. recycle runs in finally so the
        // typed array is released even if a read throws.
        context.theme.obtainStyledAttributes(attrs,R.styleable.SettingsWebSubView,0,0)
            .apply {
                try {
                    email = getString(R.styleable.SettingsWebSubView_email)
                    premiumState = getString(R.styleable.SettingsWebSubView_premiumState)
                    renewDate = getString(R.styleable.SettingsWebSubView_renewDate)
                } finally {
                    recycle()
                }
            }
        // Each lambda reads actionListener when the tap happens, so a listener set after
        // construction still receives clicks, and taps are ignored while it is null.
        binding.tvManage.setOnSafeClickListener { actionListener?.onManageClicked() }
        binding.tvEmailValue.setOnSafeClickListener {  actionListener?.onEmailClicked() }
        binding.tvContactUs.setOnSafeClickListener { actionListener?.onContactUsClicked() }
    }

    interface ActionListener {
        fun onManageClicked()
        fun onEmailClicked()
        fun onContactUsClicked()
    }

    fun getActionListener(): ActionListener? {
        return actionListener
    }

    fun setActionListener(actionListener: ActionListener?) {
        this.actionListener = actionListener
    }
    
}
