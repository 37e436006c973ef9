/*
 * Domain model of a captured notification, made Parcelable through @Parcelize so it can travel in
 * a Bundle or Intent. isWeb and isApp test its type.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.entity

import android.os.Parcelable

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.local.LocalUserNotification

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserNotification(
    val pkg: String,
    val key: String,
    val groupKey: String,
    val type: NotificationType,
    val createdAt: Date,
    val title: String,
    val titleBig: String?,
    val text: String,
    val textBig: String?,
    val subText: String?
) : Parcelable {
    fun isWeb(): Boolean = type == NotificationType.Web
    fun isApp(): Boolean = type == NotificationType.Application
}

/**
 * toLocal copies all ten fields unchanged into LocalUserNotification. A new field added here also
 * needs a matching column in LocalUserNotification and an entry in this mapping, or it will not be
 * stored.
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
