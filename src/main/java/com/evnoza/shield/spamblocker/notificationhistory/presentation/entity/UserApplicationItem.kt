/*
 * Converts an app record into a list item: the label is copied into a SpannedString and the app
 * icon is drawn into a square bitmap.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.entity

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.core.graphics.drawable.toBitmap
import com.evnoza.shield.spamblocker.notificationhistory.common.toPx
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserApplication

data class UserApplicationItem(
    val pkg: String,
    val label: SpannedString,
    val icon: Bitmap,
    val blocked: Boolean
)

/**
 * Returns null if the icon lookup throws any exception, not just NameNotFoundException.
 */
fun UserApplication.toItem(packageManager: PackageManager): UserApplicationItem? {
    val icon = try {
        packageManager.getApplicationIcon(pkg)
    } catch (e: Exception) {
        null
    } ?: return null

    /**
     * 38 is converted with toPx, and that value is used for both the width and height of the icon
     * bitmap.
     */
    val size = 38.toPx

    return UserApplicationItem(
        pkg = pkg,
        label = SpannedString(SpannableStringBuilder().append(label)),
        icon = icon.toBitmap(width = size, height = size),
        blocked = blocked,
    )
}
