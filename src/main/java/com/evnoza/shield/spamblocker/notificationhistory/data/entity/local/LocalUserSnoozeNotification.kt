/*
 * Room row for a hidden ongoing notification, with its mapping back to the parcelable form.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.entity.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserSnoozeNotification
import java.util.Date

/**
 * A hidden ongoing notification, keyed by its notification key.
 */
@Entity(tableName = "snooze_notifications")
data class LocalUserSnoozeNotification(
    @PrimaryKey val key: String,
    val pkg: String,
    val groupKey: String,
    val postTime: Date
)

/**
 * postTime is dropped, so mapping back through toLocal stamps a fresh time.
 */
fun LocalUserSnoozeNotification.toUserSnoozeNotification() = UserSnoozeNotification(
    pkg = pkg,
    key = key,
    groupKey = groupKey
)
