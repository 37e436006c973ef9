@file:JvmName("UserNotificationKt")

package com.evnoza.shield.spamblocker.notificationhistory.data.entity

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.local.LocalUserNotification

/**
 * Maps field for field to the Room entity, passing every value through unchanged, including
 * createdAt.
 */
fun UserNotification.toLocal() = LocalUserNotification(
    pkg = pkg,
    key = key,
    groupKey = groupKey,
    type = type,
    title = title,
    titleBig = titleBig,
    text = text,
    textBig = textBig,
    subText = subText,
    createdAt = createdAt
)
