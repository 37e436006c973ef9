/*
 * Web subscription state as the app uses it, with a null-tolerant active check and status labels
 * for display.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.entity

import android.content.res.Resources
import com.evnoza.shield.spamblocker.notificationhistory.R

/**
 * dateNextCharge is in "yyyy-MM-dd" form.
 */
data class WebSubscription(
    val status: Status?,
    val dateNextCharge: String?,
    val trial: Boolean
) {
    /**
     * A remote status string picks one of these by name, ignoring case.
     */
    enum class Status {
        Active,
        Canceled,
        Expired
    }
}

/**
 * No subscription counts as not active.
 */
fun WebSubscription?.isActive(): Boolean = this?.status == WebSubscription.Status.Active

/**
 * Picks the localized label for each status from the string resources.
 */
fun WebSubscription.Status.toHuman(resources: Resources): String? = when (this) {
    WebSubscription.Status.Active -> resources.getString(R.string.webSub_status_active)
    WebSubscription.Status.Canceled -> resources.getString(R.string.webSub_status_canceled)
    WebSubscription.Status.Expired -> resources.getString(R.string.webSub_status_expired)
}
