/*
 * Turns stored UserNotification records into display items that carry the posting app's icon and
 * label from PackageManager, and turns items back into records. toItem returns null when either
 * lookup throws or yields null, so records whose package can't be resolved are dropped.
 * toNotification drops the label and icon again.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.entity

import android.content.Context
import android.graphics.drawable.Drawable
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.getApplicationInfo
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserNotification
import java.util.Date

/**
 * The fields up to subText mirror UserNotification; label and icon are looked up on each
 * conversion and are never written back.
 */
data class UserNotificationItem(
    val pkg: String,
    val key: String,
    val groupKey: String,
    val type: NotificationType,
    val createdAt: Date,
    val title: String,
    val titleBig: String?,
    val text: String,
    val textBig: String?,
    val subText: String?,

    val label: String,
    val icon: Drawable,
)

fun UserNotification.toItem(context: Context): UserNotificationItem? {
    val packageManager = context.packageManager

    /**
     * Any exception, such as an unknown package, becomes null and ends the conversion.
     */
    val icon = try {
        packageManager.getApplicationIcon(pkg)
    } catch (e: Exception) {
        null
    } ?: return null

    /**
     * Trimming happens after the lookup, so a label made only of spaces becomes an empty string
     * rather than null and still builds an item.
     */
    val label = try {
        packageManager.getApplicationLabel(packageManager.getApplicationInfo(pkg))
    } catch (e: Exception) {
        null
    }?.trim()?.toString() ?: return null

    return UserNotificationItem(
        pkg = pkg,
        key = key,
        groupKey = groupKey,
        type = type,
        createdAt = createdAt,
        // Empty title falls back to the app label
        title = title.ifEmpty { label },
        titleBig = titleBig,
        // Empty text falls back to a generic notification text
        text = text.ifEmpty { context.getString(R.string.app_notification) },
        textBig = textBig,
        subText = subText,

        label = label,
        icon = icon,
    )
}

/**
 * Fallbacks are not undone: a record whose title was empty comes back with the app label as its
 * title.
 */
fun UserNotificationItem.toNotification(): UserNotification = UserNotification(
    pkg = pkg,
    key = key,
    groupKey = groupKey,
    type = type,
    createdAt = createdAt,
    title = title,
    titleBig = titleBig,
    text = text,
    textBig = textBig,
    subText = subText,
)
