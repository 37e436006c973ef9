/*
 * Keeps a foreground service alive under a single notification id, with content chosen by the
 * current notification mode. A collector on the mode flow skips failed results and repeated modes.
 * It cancels the previous handler's job and subscribes the handler whose mode matches, and that
 * handler posts notifications through showNotification. A second loop checks demo or subscription
 * expiry, then waits for the remote-config interval. All this work runs on one main-dispatcher
 * scope, which is cancelled in onDestroy.
 */
package com.evnoza.shield.spamblocker.notificationhistory.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.ConfigManager
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.ExpireDemoModeOrSubscriptionIfNeededUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.GetNotificationModeTypeUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrNull
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.GetUserNotificationsUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.RemoveUserNotificationsByTypeUseCase

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationForegroundService : Service(), KoinComponent {

    private val getNotificationModeTypeUseCase: GetNotificationModeTypeUseCase by inject()
    private val getUserNotificationsUseCase: GetUserNotificationsUseCase by inject()
    private val removeUserNotificationsByTypeUseCase: RemoveUserNotificationsByTypeUseCase by inject()
    private val expireDemoModeOrSubscriptionIfNeededUseCase: ExpireDemoModeOrSubscriptionIfNeededUseCase by inject()
    private val configManager: ConfigManager by inject()

    /**
     * The SupervisorJob keeps one failed child, such as the expiry loop, from cancelling the mode
     * collector.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val handlers: List<NotificationModeHandler> by lazy {
        listOf(
            GeneralNotificationModeHandler(getUserNotificationsUseCase),
            TurnProtectionNotificationModeHandler(),
        )
    }

    private var subscription: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The service must be in the foreground at once; the mode's own notification replaces
        // this one under the same id.
        showNotification(
            NotificationCompat.Builder(this, Constants.NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build()
        )
        scope.launch {
            getNotificationModeTypeUseCase(NoParams)
                .mapNotNull { it.getOrNull() }
                .distinctUntilChanged()
                .collect { mode ->
                    subscription?.cancel()
                    // first throws if no handler has the emitted mode, so every mode value needs a
                    // handler in the list.
                    subscription = handlers.first { it.mode == mode }
                        .subscribe(this@NotificationForegroundService, scope, ::showNotification)
                }
        }
        scope.launch {
            while (isActive) {
                expireDemoModeOrSubscriptionIfNeededUseCase(NoParams)
                // The remote config interval is in minutes.
                val interval = configManager.getLong(Constants.RemoteConfig.Key.WEBSUB_CHECKING_INTERVAL)
                // An interval of 15 gives a delay of 900000 ms. An interval of 0 or less makes
                // delay return at once.
                delay(TimeUnit.MINUTES.toMillis(interval))
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only the clean action does any work. Any other intent, or a null one, just keeps the
        // service running.
        if (intent?.action == Constants.ACTION_CLEAN_NOTIFICATIONS) {
            scope.launch {
                removeUserNotificationsByTypeUseCase(NotificationType.Web)
                removeUserNotificationsByTypeUseCase(NotificationType.Application)
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        // Cancelling the scope stops both loops and any clean-up still running.
        scope.cancel()
        super.onDestroy()
    }

    private fun showNotification(notification: Notification) {
        // Each call reuses the same id, so a new notification replaces the one already shown.
        startForeground(Constants.NOTIFICATION_ID, notification)
    }
}
