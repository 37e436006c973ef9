package com.evnoza.shield.spamblocker.notificationhistory.data.entity

import android.os.Parcelable
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.local.LocalUserSnoozeNotification
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * An ongoing notification that can be hidden; it travels in the snooze broadcast.
 */
@Parcelize
data class UserSnoozeNotification(
    val pkg: String,
    val key: String,
    val groupKey: String
) : Parcelable

/**
 * The row is found by key; postTime is the time of the mapping.
 */
fun UserSnoozeNotification.toLocal() = LocalUserSnoozeNotification(
    key = key,
    pkg = pkg,
    groupKey = groupKey,
    postTime = Date()
)
