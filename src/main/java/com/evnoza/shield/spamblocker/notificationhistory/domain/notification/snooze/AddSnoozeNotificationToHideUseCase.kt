/*
 * Persists the notification in SnoozeNotificationsRepository, the set that
 * GetSnoozeNotificationsUseCase uses to mark cached entries hidden. It then sends a local
 * broadcast carrying the notification as an extra.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.notification.snooze

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserSnoozeNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze.SnoozeNotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

/**
 * Stores the notification as hidden and asks the listener, by the snooze broadcast, to snooze it.
 */
class AddSnoozeNotificationToHideUseCase(
    private val localBroadcastManager: LocalBroadcastManager,
    private val repository: SnoozeNotificationsRepository
) : UseCase<UserSnoozeNotification, Unit>() {

    override suspend fun executeOnBackground(params: UserSnoozeNotification) {
        repository.add(listOf(params))
        // LocalBroadcastManager delivers only within this app's process. putExtra needs
        // UserSnoozeNotification to be Parcelable or Serializable.
        localBroadcastManager.sendBroadcast(
            Intent(Constants.ACTION_SNOOZE_NOTIFICATION)
                .putExtra(Constants.KEY_SNOOZE_NOTIFICATION, params)
        )
    }
}
