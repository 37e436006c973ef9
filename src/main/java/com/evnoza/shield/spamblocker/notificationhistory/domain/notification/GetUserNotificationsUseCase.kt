/*
 * Joins two repository flows with combine: the notifications of the requested type, and the
 * disabled package list. Each emission from either source rebuilds the result from the latest
 * values of both, and nothing is emitted until both have emitted once.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.notification

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.disabled.DisabledApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Stored notifications of one type, newest first, without those of disabled applications unless
 * withDisabled is set. Emits again when either list changes.
 */
class GetUserNotificationsUseCase(
    private val notificationsRepository: NotificationsRepository,
    private val disabledApplicationsRepository: DisabledApplicationsRepository
) : FlowUseCase<GetUserNotificationsUseCase.Params, List<UserNotification>>() {

    override fun executeOnBackground(params: Params): Flow<List<UserNotification>> = combine(
        notificationsRepository.getAll(params.type),
        disabledApplicationsRepository.getAll()
    ) { notifications, disabled ->
        if (params.withDisabled) {
            // With withDisabled true, the list is returned as read, disabled packages included.
            notifications
        } else {
            // A hash set keeps each pkg check constant time. For 3 disabled packages and 200
            // notifications, that is 200 set lookups instead of up to 600 list comparisons.
            val disabledSet = disabled.toHashSet()
            notifications.filterNot { disabledSet.contains(it.pkg) }
        }
    }

    data class Params(
        val type: NotificationType,
        val withDisabled: Boolean = false
    )
}
