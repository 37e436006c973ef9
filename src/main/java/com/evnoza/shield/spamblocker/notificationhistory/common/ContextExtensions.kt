package com.evnoza.shield.spamblocker.notificationhistory.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Context.color(@ColorRes resId: Int): Int = ContextCompat.getColor(this, resId)

/**
 * True when the user has granted this app's notification listener access.
 */
fun Context.isNotificationServiceEnabled(): Boolean =
    NotificationManagerCompat.getEnabledListenerPackages(this).contains(packageName)

fun Context.launchUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun sendEmail(context: Context, email: String, subject: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        putExtra(Intent.EXTRA_SUBJECT, subject)
    }
    context.startActivity(intent)
}

/**
 * Starts the host activity again in a new task and clears the old task. The process keeps running,
 * so in-memory state survives.
 */
fun Fragment.restart() {
    val activity = requireActivity()
    activity.startActivity(Intent.makeRestartActivityTask(activity.componentName))
}
