package com.evnoza.shield.spamblocker.notificationhistory.data.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode

/**
 * Holds a BillingResponseCode and defaults to ERROR when no specific code is given.
 */
class BillingError(
    val code: Int = BillingResponseCode.ERROR,
    val debugMessage: String? = null
): Exception()
