/*
 * Builds a subscription purchase screen that forwards every tap to InAppPurchasesViewModel and
 * redraws itself from the view model's LiveData streams. The view model decides whether one
 * purchase button or a month/year picker is shown, which plan is checked, and the prices, trial
 * lengths and discount text. Observers are bound to viewLifecycleOwner, so they stop when the view
 * is destroyed and are attached again when it is recreated.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.inapp

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.freeTrialDays
import com.evnoza.shield.spamblocker.notificationhistory.common.price
import com.evnoza.shield.spamblocker.notificationhistory.common.handleUrlClicks
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.common.toHtml
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.SubscriptionType
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentInappPurchasesBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class InAppPurchasesFragment : BaseFragment<FragmentInappPurchasesBinding, InAppPurchasesViewModel>(
    R.layout.fragment_inapp_purchases
) {

    /**
     * Resolved through Koin's viewModel delegate, so the instance is kept across configuration
     * changes of this fragment.
     */
    override val viewModel: InAppPurchasesViewModel by viewModel()

    /**
     * Binds to the view inflated from the layout passed to BaseFragment, so it is only usable
     * after the view is created.
     */
    override val viewBinding: FragmentInappPurchasesBinding by viewBinding(FragmentInappPurchasesBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(viewBinding) {
        super.onViewCreated(view, savedInstanceState)

        vgSubscriptionMonth.setOnSafeClickListener {
            viewModel.onMonthSubscriptionClicked()
        }

        vgSubscriptionYear.setOnSafeClickListener {
            viewModel.onYearSubscriptionClicked()
        }

        // Both start buttons trigger the same purchase call, passing the host activity, so the two
        // modes differ only in layout.
        btnSubMultiStart.setOnSafeClickListener {
            viewModel.onPurchaseClicked(requireActivity())
        }

        btnSubOneStart.setOnSafeClickListener {
            viewModel.onPurchaseClicked(requireActivity())
        }

        btnTestMode.setOnSafeClickListener {
            viewModel.onTestModeClicked()
        }

        tvSubscription.setOnSafeClickListener {
            viewModel.onWebSubClicked()
        }

        // The footer string is parsed as HTML, and its link taps are handed to the view model
        // instead of the default link handling.
        tvInfo.text = getString(R.string.inapp_purchase_privacy_footer).toHtml()
        tvInfo.handleUrlClicks { viewModel.onPrivacyUrlClicked(it) }

        viewModel.showSubMode.observe(viewLifecycleOwner) { type ->
            btnSubOneStart.visibility = View.GONE
            vgSubscriptionMonth.visibility = View.GONE
            vgSubscriptionYear.visibility = View.GONE
            tvSubscriptionYearDiscount.visibility = View.GONE
            btnSubMultiStart.visibility = View.GONE

            when (type) {
                InAppPurchasesViewModel.SubModeType.One -> {
                    btnSubOneStart.visibility = View.VISIBLE
                }

                InAppPurchasesViewModel.SubModeType.Multi -> {
                    vgSubscriptionMonth.visibility = View.VISIBLE
                    vgSubscriptionYear.visibility = View.VISIBLE
                    tvSubscriptionYearDiscount.visibility = View.VISIBLE
                    btnSubMultiStart.visibility = View.VISIBLE
                }

                // None and a null value both leave every purchase control hidden.
                InAppPurchasesViewModel.SubModeType.None, null -> {

                }
            }
        }

        // At most one plan row is checked, and a value that is neither Month nor Year unchecks
        // both.
        viewModel.sub.observe(viewLifecycleOwner) { subType ->
            vgSubscriptionMonth.isChecked = subType == SubscriptionType.Month
            vgSubscriptionYear.isChecked = subType == SubscriptionType.Year
        }

        viewModel.subActiveProduct.observe(viewLifecycleOwner) { product ->
            val days = product.freeTrialDays
            btnSubMultiStart.text = getString(R.string.start_free_trial, days)
        }

        // With a free trial of 7 days, getQuantityString picks the plural form for 7 and puts the
        // number into the label, which is then combined with the price and the period word.
        viewModel.oneSub.observe(viewLifecycleOwner) { (type, product) ->
            val daysFreeTrial = product.freeTrialDays
            val freeTrialLabel = resources.getQuantityString(R.plurals.days, daysFreeTrial, daysFreeTrial)

            tvOneSubDetails.text = getString(
                R.string.one_sub_price_and_period,
                freeTrialLabel,
                product.price,
                getString(
                    when (type) {
                        SubscriptionType.Month -> R.string.in_month
                        SubscriptionType.Year -> R.string.in_year
                    }
                ),
            )
        }

        viewModel.showTestModeButton.observe(viewLifecycleOwner) { isVisible ->
            btnTestMode.visibility = if (isVisible) {
                View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when it appears.
                View.INVISIBLE
            }
        }

        viewModel.subLabel.observe(viewLifecycleOwner) { label ->
            label2.text = label
        }

        viewModel.yearSubDiscount.observe(viewLifecycleOwner) { value ->
            tvSubscriptionYearDiscount.text = getString(R.string.save_percent, value)
        }

        // Each row receives its product together with its type, so the row can tell which plan it
        // shows.
        viewModel.monthSub.observe(viewLifecycleOwner) { product ->
            vgSubscriptionMonth.setProduct(product, SubscriptionType.Month)
        }

        viewModel.yearSub.observe(viewLifecycleOwner) { product ->
            vgSubscriptionYear.setProduct(product, SubscriptionType.Year)
        }
    }
}
