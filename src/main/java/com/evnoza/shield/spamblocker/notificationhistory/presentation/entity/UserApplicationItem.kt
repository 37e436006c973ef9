package com.evnoza.shield.spamblocker.notificationhistory.presentation.entity

import android.graphics.Bitmap
import android.text.SpannedString

/**
 * Label is a SpannedString, so styling spans stay with the text.
 */
data class UserApplicationItem(
    val pkg: String,
    val label: SpannedString,
    val icon: Bitmap,
    val blocked: Boolean
)
