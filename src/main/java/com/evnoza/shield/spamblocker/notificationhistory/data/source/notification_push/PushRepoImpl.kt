/*
 * Wraps the system notification service: reports whether this app's notifications are allowed and
 * registers the app's single notification channel, with each step guarded by API level.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.notification_push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.core.content.ContextCompat
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification_push.repository.PushRepo

class PushRepoImpl(private val context: Context) : PushRepo {

    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun areNotificationsEnabled() : Boolean {
        // NotificationManager.areNotificationsEnabled exists only from API 24; below that the
        // method reports true.
        val supported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        return !supported || notificationManager.areNotificationsEnabled()
    }

    override fun createNotificationChannels() {
        // Channels exist only from API 26, so older devices have nothing to register.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel =
            NotificationChannel(
                Constants.NOTIFICATION_CHANNEL_ID,
                Constants.NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                lightColor = Color.GREEN
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                setSound(null, null)
            }

        // If the service lookup returns null, no channel is created and nothing is reported;
        // creating an existing channel ID again does not duplicate it.
        ContextCompat.getSystemService(context, NotificationManager::class.java)
            ?.createNotificationChannel(channel)
    }
}
