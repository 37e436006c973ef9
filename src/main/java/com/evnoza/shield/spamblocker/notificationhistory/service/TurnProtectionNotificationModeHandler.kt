/*
 * Handler for the TurnProtection mode. It delivers a single notification whose custom layout
 * carries a button that opens MainActivity with the in-app action. `subscribe` builds the
 * notification from the shared base builder plus these RemoteViews, hands it over synchronously,
 * and starts no coroutine, so the scope argument goes unused.
 */
package com.evnoza.shield.spamblocker.notificationhistory.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationModeType
import com.evnoza.shield.spamblocker.notificationhistory.presentation.MainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class TurnProtectionNotificationModeHandler : NotificationModeHandler() {

    override val mode: NotificationModeType = NotificationModeType.TurnProtection

    override suspend fun subscribe(
        context: Context,
        scope: CoroutineScope,
        onNotification: (notification: Notification) -> Unit,
    ): Job? {
        // `setContent` replaces the builder's standard content area with the custom layout.
        val builder = getNotificationBuilder(context).setContent(getContent(context))
        val notification = builder.build()
        onNotification(notification)
        // Null tells the caller no Job is running for this mode.
        return null
    }

    private fun getContent(context: Context): RemoteViews =
        RemoteViews(context.packageName, R.layout.layout_notification_getting_premium).apply {
            val intent = Intent(context, MainActivity::class.java).apply {
                action = Constants.ACTION_OPEN_INAPP
            }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching existing PendingIntent
            // and replaces its extras rather than creating another.
            setOnClickPendingIntent(
                R.id.btn_turn_on,
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // FLAG_IMMUTABLE exists only from API 23, so it is added only on those
                        // releases.
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )
            )
        }
}
