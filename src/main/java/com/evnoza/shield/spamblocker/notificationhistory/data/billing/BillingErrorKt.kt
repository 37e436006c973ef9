@file:JvmName("BillingErrorKt")

package com.evnoza.shield.spamblocker.notificationhistory.data.billing

import com.android.billingclient.api.BillingResult

/**
 * Turns a BillingResult into a throwable error that keeps its response code and debug message.
 */
fun BillingResult.toBillingError() =
    BillingError(responseCode, debugMessage)
