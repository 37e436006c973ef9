/*
 * Turns a hidden snooze notification into a display item by looking up its app icon and label
 * through PackageManager. Entries for packages that cannot be resolved are dropped. The reverse
 * mapping keeps only the package, key and group key.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.entity

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import com.evnoza.shield.spamblocker.notificationhistory.common.getApplicationInfo
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserSnoozeNotification
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.HiddenSnoozeNotification

data class HiddenSnoozeNotificationItem(
    val pkg: String,
    val key: String,
    val groupKey: String,
    val hidden: Boolean,
    val label: String,
    val icon: Drawable
)

/**
 * Returns null when the package is not found for either lookup, or when the label comes back null.
 * The label is trimmed before use.
 */
fun HiddenSnoozeNotification.toItem(packageManager: PackageManager): HiddenSnoozeNotificationItem? {
    val icon: Drawable = try {
        packageManager.getApplicationIcon(pkg)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    } ?: return null

    val label = try {
        packageManager.getApplicationLabel(packageManager.getApplicationInfo(pkg))
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }?.trim() ?: return null

    return HiddenSnoozeNotificationItem(pkg, key, groupKey, hidden, label.toString(), icon)
}

/**
 * The hidden flag, label and icon are dropped, since the result carries only the identifying
 * fields.
 */
fun HiddenSnoozeNotificationItem.toUserSnoozedNotification(): UserSnoozeNotification =
    UserSnoozeNotification(pkg, key, groupKey)
