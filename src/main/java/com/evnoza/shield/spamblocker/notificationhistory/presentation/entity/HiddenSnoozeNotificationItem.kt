package com.evnoza.shield.spamblocker.notificationhistory.presentation.entity

import android.graphics.drawable.Drawable

/**
 * Carries the resolved app label and icon along with the notification identity.
 */
data class HiddenSnoozeNotificationItem(
    val pkg: String,
    val key: String,
    val groupKey: String,
    val hidden: Boolean,
    val label: String,
    val icon: Drawable
)
