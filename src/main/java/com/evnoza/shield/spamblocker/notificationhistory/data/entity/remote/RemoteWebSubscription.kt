package com.evnoza.shield.spamblocker.notificationhistory.data.entity.remote

import com.google.gson.annotations.SerializedName
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.WebSubscription

/**
 * Body of the check endpoint, e.g. {"status":"active","date_next_charge":"2025-01-31","trial":false};
 * a body without status means there is no subscription.
 */
data class RemoteWebSubscription(
    @SerializedName("status") val status: String?,
    @SerializedName("date_next_charge") val dateNextCharge: String?,
    @SerializedName("trial") val trial: Boolean?
)

/**
 * Null when there is no subscription. A status that no Status names becomes a null status.
 */
fun RemoteWebSubscription.toWebSubscription(): WebSubscription? {
    if (status == null) return null
    return WebSubscription(
        status = WebSubscription.Status.values().firstOrNull { it.name.equals(status, ignoreCase = true) },
        dateNextCharge = dateNextCharge,
        trial = trial == true
    )
}
