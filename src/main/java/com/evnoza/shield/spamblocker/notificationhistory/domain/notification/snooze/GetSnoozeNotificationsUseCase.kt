/*
 * Merges the cached notifications with the stored hidden ones through combine, recomputing
 * whenever either flow emits, and only after both have emitted once.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.notification.snooze

import com.evnoza.shield.spamblocker.notificationhistory.data.source.cache.CacheRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze.SnoozeNotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.FlowUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.HiddenSnoozeNotification
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.toHiddenSnoozeNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The cached ongoing notifications, each marked hidden when the repository holds its key.
 */
class GetSnoozeNotificationsUseCase(
    private val cacheRepository: CacheRepository,
    private val repository: SnoozeNotificationsRepository
) : FlowUseCase<NoParams, Set<HiddenSnoozeNotification>>() {

    override fun executeOnBackground(params: NoParams): Flow<Set<HiddenSnoozeNotification>> = combine(
        cacheRepository.getSnoozeNotifications(),
        repository.getAll()
    ) { cached, hidden ->
        val hiddenKeys = hidden.map { it.key }.toHashSet()
        // Matching is by key only. Cached keys a and b with stored key b give a shown and b
        // hidden, and toSet drops results that are equal.
        cached.map { it.toHiddenSnoozeNotification(hiddenKeys.contains(it.key)) }.toSet()
    }
}
