package com.evnoza.shield.spamblocker.notificationhistory.common

import com.android.billingclient.api.ProductDetails
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.SubscriptionType
import java.time.Period

fun getMonthSubId(configManager: ConfigManager): String =
    configManager.getString(Constants.RemoteConfig.Key.MONTH_ID)

fun getYearSubId(configManager: ConfigManager): String =
    configManager.getString(Constants.RemoteConfig.Key.YEAR_ID)

fun getSubIds(configManager: ConfigManager): List<String> =
    listOf(getMonthSubId(configManager), getYearSubId(configManager))

fun getSubId(configManager: ConfigManager, type: SubscriptionType): String = when (type) {
    SubscriptionType.Month -> getMonthSubId(configManager)
    SubscriptionType.Year -> getYearSubId(configManager)
}

/**
 * The recurring phase: the last pricing phase of the first subscription offer. Every offer of a
 * base plan ends with it, after any free trial or intro phase.
 */
private val ProductDetails.recurringPhase: ProductDetails.PricingPhase?
    get() = subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()

/**
 * The formatted recurring price, empty for a product with no subscription offer.
 */
val ProductDetails.price: String
    get() = recurringPhase?.formattedPrice.orEmpty()

/**
 * The recurring price in micros (1 000 000 per currency unit), 0 with no subscription offer.
 */
val ProductDetails.priceAmountMicros: Long
    get() = recurringPhase?.priceAmountMicros ?: 0L

val ProductDetails.priceCurrencyCode: String
    get() = recurringPhase?.priceCurrencyCode.orEmpty()

/**
 * Days of the first free pricing phase of any offer (a month counts 30 days), 0 with none.
 */
val ProductDetails.freeTrialDays: Int
    get() = subscriptionOfferDetails.orEmpty()
        .flatMap { it.pricingPhases.pricingPhaseList }
        .firstOrNull { it.priceAmountMicros == 0L }
        ?.let { Period.parse(it.billingPeriod) }
        ?.let { it.days + it.toTotalMonths().toInt() * 30 }
        ?: 0
