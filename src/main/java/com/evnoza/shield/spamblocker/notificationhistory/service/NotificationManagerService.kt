/*
 * Listens to every posted and removed status-bar notification from other apps. Ongoing ones go
 * into the snooze cache and may be snoozed for an hour. When protection is on, other notifications
 * that a use case says can be blocked are cancelled, stored with their content intent and counted,
 * and old records are trimmed. A local broadcast receiver lets the app refresh the companion
 * snapshot of active notifications, cancel notifications by key or group key, or snooze one. All
 * coroutine work runs on a main-dispatcher scope that, like the receiver, is torn down in
 * onDestroy.
 */
package com.evnoza.shield.spamblocker.notificationhistory.service

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserSnoozeNotification
import com.evnoza.shield.spamblocker.notificationhistory.domain.application.IsNotificationCanBeBlockedUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrElse
import com.evnoza.shield.spamblocker.notificationhistory.domain.intent.AddPendingIntentToCacheUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.AddUserNotificationsToStoreUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.CleanupOldestUserNotificationsUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.SetBlockedUserNotificationsCountUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.snooze.AddSnoozeNotificationToCacheUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.snooze.RemoveSnoozeNotificationFromCacheUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.snooze.ShouldBeSnoozedNotificationUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.protect.IsProtectionEnabledUseCase

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class NotificationManagerService : NotificationListenerService(), KoinComponent {

    private val broadcastManager: LocalBroadcastManager by inject()
    private val isProtectionEnabledUseCase: IsProtectionEnabledUseCase by inject()
    private val isNotificationCanBeBlockedUseCase: IsNotificationCanBeBlockedUseCase by inject()
    private val addUserNotificationsToStoreUseCase: AddUserNotificationsToStoreUseCase by inject()
    private val addPendingIntentToCacheUseCase: AddPendingIntentToCacheUseCase by inject()
    private val setBlockedUserNotificationsCountUseCase: SetBlockedUserNotificationsCountUseCase by inject()
    private val cleanupOldestUserNotificationsUseCase: CleanupOldestUserNotificationsUseCase by inject()
    private val addSnoozeNotificationToCacheUseCase: AddSnoozeNotificationToCacheUseCase by inject()
    private val removeSnoozeNotificationFromCacheUseCase: RemoveSnoozeNotificationFromCacheUseCase by inject()
    private val shouldBeSnoozedNotificationUseCase: ShouldBeSnoozedNotificationUseCase by inject()

    /**
     * The SupervisorJob means a failing coroutine for one notification does not cancel the
     * handling of later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Constants.ACTION_REFRESH_NOTIFICATIONS -> refreshData()
                Constants.ACTION_CANCEL_NOTIFICATIONS -> {
                    // A missing extra gives an empty set, which cancels nothing. A notification
                    // matches when either its own key or its group key is listed, so passing a
                    // group key clears the whole group.
                    val keys = intent.getStringArrayExtra(Constants.KEY_NOTIFICATIONS_KEYS)?.toSet() ?: emptySet()
                    getActive()
                        .filter { keys.contains(it.key) || keys.contains(it.groupKey) }
                        .forEach { cancelNotification(it.key) }
                }
                Constants.ACTION_SNOOZE_NOTIFICATION -> {
                    val notification =
                        intent.getParcelableExtra<UserSnoozeNotification>(Constants.KEY_SNOOZE_NOTIFICATION)
                    // Only the key of the parceled item is used, and a missing extra is ignored.
                    notification?.let { snoozeNotification(it.key, SNOOZE_DURATION) }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The receiver is registered in onCreate and removed in onDestroy, so broadcasts are
        // handled for the service's whole life, even before the listener connects. Until then
        // getActive returns an empty list.
        broadcastManager.registerReceiver(
            receiver,
            IntentFilter().apply {
                addAction(Constants.ACTION_REFRESH_NOTIFICATIONS)
                addAction(Constants.ACTION_CANCEL_NOTIFICATIONS)
                addAction(Constants.ACTION_SNOOZE_NOTIFICATION)
            }
        )
    }

    override fun onDestroy() {
        broadcastManager.unregisterReceiver(receiver)
        scope.cancel()
        super.onDestroy()
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        // Fills the snapshot as soon as active notifications can be read, then trims old records.
        refreshData()
        scope.launch { cleanupOldestUserNotificationsUseCase(NoParams) }
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        // The app's own notifications, such as its foreground one, are never handled.
        if (sbn.packageName == packageName) return
        scope.launch {
            // Ongoing notifications are never blocked. They are only cached for the snooze list,
            // and snoozed if the use case says so, whether or not protection is on.
            if (sbn.isOngoing) {
                val snoozeNotification = sbn.toSnoozeNotification()
                addSnoozeNotificationToCacheUseCase(snoozeNotification)
                if (shouldBeSnoozedNotificationUseCase(snoozeNotification).getOrElse(false)) {
                    snoozeNotification(sbn.key, SNOOZE_DURATION)
                }
                return@launch
            }
            // The protection flag is read once, from the flow's first value. The default of false
            // leaves the notification alone.
            val isProtected = isProtectionEnabledUseCase(NoParams).firstOrNull().getOrElse(false)
            if (!isProtected) return@launch
            val notification = sbn.toUserNotification(getBrowserPackages())
            if (!isNotificationCanBeBlockedUseCase(notification).getOrElse(false)) return@launch
            Timber.d("Notification ${sbn.key} is blocked")
            // The order is: cancel it so it leaves the shade, store the record, and keep its
            // content intent under the notification key. Then bump the counter for its type and
            // trim the oldest records.
            cancelNotification(sbn.key)
            addUserNotificationsToStoreUseCase(listOf(notification))
            sbn.notification.contentIntent?.let {
                addPendingIntentToCacheUseCase(AddPendingIntentToCacheUseCase.Params(sbn.key, it))
            }
            setBlockedUserNotificationsCountUseCase(notification.type)
            cleanupOldestUserNotificationsUseCase(NoParams)
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        // Only ongoing notifications are in the snooze cache, so only they are removed from it.
        if (!sbn.isOngoing) return
        scope.launch { removeSnoozeNotificationFromCacheUseCase(sbn.toSnoozeNotification()) }
    }

    private fun refreshData() {
        val browserPackages = getBrowserPackages()
        // Replaces the whole snapshot with other apps' notifications, each typed as web or
        // application.
        data = getActive()
            .filter { it.packageName != packageName }
            .map { it.toUserNotification(browserPackages) }
    }

    // Null while the listener is not connected.
    private fun getActive(): List<StatusBarNotification> = activeNotifications?.toList() ?: emptyList()

    /**
     * Packages of the apps that open an http(s) link, that is the browsers.
     */
    private fun getBrowserPackages(): Set<String> = listOf("http://", "https://")
        .flatMap {
            // MATCH_ALL also returns activities not marked as default, so the browser set is as
            // wide as possible. Duplicate packages from the two schemes collapse in the set.
            packageManager.queryIntentActivities(
                Intent(Intent.ACTION_VIEW, Uri.parse(it)),
                PackageManager.MATCH_ALL
            )
        }
        .map { it.activityInfo.packageName }
        .toSet()

    /**
     * Reads title and text with an empty-string fallback, and leaves big title, big text and sub
     * text null when absent. The type is Web only when the posting package is among the browser
     * packages.
     */
    private fun StatusBarNotification.toUserNotification(browserPackages: Set<String>): UserNotification {
        val extras = notification.extras
        return UserNotification(
            pkg = packageName,
            key = key,
            groupKey = groupKey,
            type = if (browserPackages.contains(packageName)) NotificationType.Web else NotificationType.Application,
            createdAt = Date(postTime),
            title = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: "",
            titleBig = extras.getCharSequence(Notification.EXTRA_TITLE_BIG)?.toString(),
            text = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: "",
            textBig = extras.getCharSequence(Notification.EXTRA_BIG_TEXT)?.toString(),
            subText = extras.getCharSequence(Notification.EXTRA_SUB_TEXT)?.toString()
        )
    }

    /**
     * Only the identifying fields are kept: package, key and group key.
     */
    private fun StatusBarNotification.toSnoozeNotification() = UserSnoozeNotification(
        pkg = packageName,
        key = key,
        groupKey = groupKey
    )

    /**
     * One hour is 3600000 ms. data is written only through refreshData and is read-only outside.
     */
    companion object {
        /**
         * A snoozed notification comes back after this time and is snoozed again while it stays
         * hidden.
         */
        private val SNOOZE_DURATION = TimeUnit.HOURS.toMillis(1)

        /**
         * The active notifications of the other apps, as of the last connect or refresh broadcast.
         */
        var data: List<UserNotification> = emptyList()
            private set
    }
}
