@file:JvmName("HiddenSnoozeNotificationKt")

package com.evnoza.shield.spamblocker.notificationhistory.domain.entity

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserSnoozeNotification

/**
 * Copies pkg, key and groupKey; the hidden flag comes from the caller.
 */
internal fun UserSnoozeNotification.toHiddenSnoozeNotification(hidden: Boolean): HiddenSnoozeNotification {
    return HiddenSnoozeNotification(pkg, key, groupKey, hidden)
}
