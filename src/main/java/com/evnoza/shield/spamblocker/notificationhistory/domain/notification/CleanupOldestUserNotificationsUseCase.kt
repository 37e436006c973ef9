/*
 * Deletes stored notifications older than the configured history period: it reads the period,
 * computes a past cutoff, snapshots both application and web lists, keeps entries created before
 * the cutoff, logs their count and removes them.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.notification

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

import kotlinx.coroutines.flow.firstOrNull

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZonedDateTime

import timber.log.Timber

class CleanupOldestUserNotificationsUseCase(
        private val settingsRepository: SettingsRepository,
        private val notificationsRepository: NotificationsRepository
) : UseCase<NoParams, Unit>() {

    override suspend fun executeOnBackground(params: NoParams) {
        val now = ZonedDateTime.now()
        val historyPeriod = settingsRepository.getNotificationHistoryPeriod()
        // Notifications created before this moment (history period in hours) are removed
        val consumeNotificationsFrom = DateTimeUtils.toDate(now.minusHours(historyPeriod.toLong()).toInstant())

        // firstOrNull takes only the first emission of each flow, giving a one-off snapshot; a
        // flow that completes without emitting counts as an empty list.
        val currentNotifications = (
                notificationsRepository.getAll(NotificationType.Application).firstOrNull() ?: emptyList()
                ) + (
                notificationsRepository.getAll(NotificationType.Web).firstOrNull() ?: emptyList()
                )

        // Strictly earlier only: with a 24-hour period at noon, an entry from 11:59 yesterday is
        // removed, one from exactly noon yesterday stays.
        val removed = currentNotifications.filter { it.createdAt < consumeNotificationsFrom }
        Timber.d("${removed.size} notifications have been removed")
        notificationsRepository.remove(removed)
    }
}
