package com.evnoza.shield.spamblocker.notificationhistory.domain.entity

/**
 * Snoozed notification's package, key and group key, plus whether it is hidden.
 */
data class HiddenSnoozeNotification(
        val pkg: String,
        val key: String,
        val groupKey: String,

        val hidden: Boolean
)
