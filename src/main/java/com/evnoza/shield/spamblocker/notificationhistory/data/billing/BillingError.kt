/*
 * Wraps a Play Billing response code and debug message in an exception, with the generic ERROR
 * code as the default. toBillingError builds one from a BillingResult.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

class BillingError(
    val code: Int = BillingResponseCode.ERROR,
    val debugMessage: String? = null
): Exception()

fun BillingResult.toBillingError() =
    BillingError(responseCode, debugMessage)
