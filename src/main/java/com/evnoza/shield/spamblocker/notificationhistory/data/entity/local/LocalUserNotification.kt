package com.evnoza.shield.spamblocker.notificationhistory.data.entity.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserNotification
import java.util.Date

/**
 * The notification key is the primary key, so a mapped UserNotification finds its row. id is the
 * creation time in milliseconds, the order that NotificationsDao lists by.
 */
@Entity(tableName = "notifications")
data class LocalUserNotification(
    @PrimaryKey val key: String,
    val pkg: String,
    val groupKey: String,
    val type: NotificationType,
    val title: String,
    val titleBig: String?,
    val text: String,
    val textBig: String?,
    val subText: String?,
    val createdAt: Date,
    val id: Long = createdAt.time
)

fun LocalUserNotification.toUserNotification() = UserNotification(
    pkg = pkg,
    key = key,
    groupKey = groupKey,
    type = type,
    createdAt = createdAt,
    title = title,
    titleBig = titleBig,
    text = text,
    textBig = textBig,
    subText = subText
)
