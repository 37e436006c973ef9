/*
 * Base for one notification mode. A subclass builds its notification and passes it to
 * `onNotification`. It returns a Job when it keeps producing updates in the given scope, or null
 * when it delivers once. `getNotificationBuilder` gives every mode the same ongoing, low-priority,
 * silent service-category base on one channel.
 */
package com.evnoza.shield.spamblocker.notificationhistory.service

import android.app.Notification
import android.content.Context
import android.graphics.Color

import androidx.core.app.NotificationCompat

import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationModeType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

abstract class NotificationModeHandler {

    abstract val mode: NotificationModeType

    /**
     * The caller owns any returned Job and cancels it to stop updates. A null return means there
     * is nothing left to stop.
     */
    abstract suspend fun subscribe(
        context: Context,
        scope: CoroutineScope,
        onNotification: (notification: Notification) -> Unit,
    ): Job?

    protected fun getNotificationBuilder(context: Context): NotificationCompat.Builder =
        NotificationCompat.Builder(context, Constants.NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setOngoing(true)
            .setOnlyAlertOnce(false)
            .setAutoCancel(false)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setSound(null)
            .setColor(Color.TRANSPARENT)
}
