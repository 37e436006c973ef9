/*
 * Pairs a snoozed notification's package, key and group key with a flag saying whether it is
 * hidden.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.entity

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserSnoozeNotification

data class HiddenSnoozeNotification(
        val pkg: String,
        val key: String,
        val groupKey: String,

        val hidden: Boolean
)

/**
 * Copies the three identifiers unchanged; the hidden flag comes only from the caller, not from the
 * source notification.
 */
internal fun UserSnoozeNotification.toHiddenSnoozeNotification(hidden: Boolean): HiddenSnoozeNotification {
    return HiddenSnoozeNotification(pkg, key, groupKey, hidden)
}
