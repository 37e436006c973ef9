/*
 * Keeps an ongoing general-mode notification in sync with stored web and application
 * notifications. Each time either source changes, subscribe turns the combined results into items
 * and rebuilds a custom layout. The layout shows the total count, one icon per distinct package,
 * and buttons that open the history screen or send a clean action to the foreground service. Every
 * built Notification is handed to the caller's callback, which decides how to post it.
 */
package com.evnoza.shield.spamblocker.notificationhistory.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.common.debounceNonFirst
import com.evnoza.shield.spamblocker.notificationhistory.common.toPx
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrElse
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.GetUserNotificationsUseCase
import com.evnoza.shield.spamblocker.notificationhistory.presentation.MainActivity
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.UserNotificationItem
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.toItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GeneralNotificationModeHandler(
    private val getUserNotificationsUseCase: GetUserNotificationsUseCase,
) : NotificationModeHandler() {
    override val mode: NotificationModeType
        get() = NotificationModeType.General

    override suspend fun subscribe(
        context: Context,
        scope: CoroutineScope,
        onNotification: (Notification) -> Unit
    ): Job = scope.launch {
        // combine emits only once both sources have emitted. Pairing them into one list lets
        // distinctUntilChanged compare both together. Failed results become empty lists, and items
        // whose toItem returns null are dropped.
        combine(
            getUserNotificationsUseCase(GetUserNotificationsUseCase.Params(NotificationType.Web)),
            getUserNotificationsUseCase(GetUserNotificationsUseCase.Params(NotificationType.Application)),
        ) { web, application -> listOf(web, application) }
            .distinctUntilChanged()
            .debounceNonFirst(250L)
            .map { result ->
                result.map { it.getOrElse(emptyList()) }
                    .flatten()
                    .mapNotNull { it.toItem(context) }
            }
            .flowOn(Dispatchers.Default)
            .collect { items ->
                val builder = getNotificationBuilder(context)
                // The count and the icons differ: five notifications from two packages show a
                // count of 5 beside two icons.
                builder.setContent(
                    getContent(
                        context,
                        notifications = items.distinctBy { it.pkg },
                        total = items.size,
                    )
                )
                // A new Notification is built for every emission, never reused.
                onNotification(builder.build())
            }
    }

    internal fun getContent(
        context: Context,
        notifications: List<UserNotificationItem>,
        total: Int,
    ): RemoteViews {
        val content = RemoteViews(context.packageName, R.layout.layout_notification_general)
        content.setTextViewText(R.id.tv_count, total.toString())
        // This makes sure the icon container starts empty before icons are appended.
        content.removeAllViews(R.id.vg_apps)
        // Number of app icons that fit beside the fixed-width parts of the layout
        val maxIconCount =
            ((MAX_NOTIFICATION_CENTER_WIDTH - 164.toPx) / 22.toPx)
        // In dp terms (380 - 164) / 22 is 9 by integer division, so at most 8 icons are added. The
        // remaining slot stays free for the rest of the row.
        notifications.take(maxIconCount - 1).forEach { item ->
            val iconLayout = RemoteViews(context.packageName, R.layout.layout_notification_application)
            // toBitmap renders the drawable at its intrinsic size, so large icons carry large
            // bitmaps into the RemoteViews.
            iconLayout.setImageViewBitmap(R.id.iv_icon, item.icon.toBitmap())
            content.addView(R.id.vg_apps, iconLayout)
        }
        val viewIntent = Intent(context, MainActivity::class.java).also {
            it.action = Constants.ACTION_OPEN_NOTIFICATIONS_HISTORY
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across rebuilds.
        // FLAG_IMMUTABLE only exists from API 23.
        val viewPendingIntent = PendingIntent.getActivity(
            context,
            0,
            viewIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        content.setOnClickPendingIntent(R.id.btn_view, viewPendingIntent)
        val cleanIntent =
            Intent(context, NotificationForegroundService::class.java).also {
                it.action = Constants.ACTION_CLEAN_NOTIFICATIONS
            }
        // This targets a service rather than an activity, so it does not share an identity with
        // the view intent despite the same request code.
        val cleanPendingIntent = PendingIntent.getService(
            context,
            0,
            cleanIntent,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        content.setOnClickPendingIntent(R.id.btn_clean, cleanPendingIntent)
        return content
    }
    companion object {
        /**
         * This is the width budget for the icon row, converted once when the class loads.
         */
        private val MAX_NOTIFICATION_CENTER_WIDTH = 380.toPx
    }
}
