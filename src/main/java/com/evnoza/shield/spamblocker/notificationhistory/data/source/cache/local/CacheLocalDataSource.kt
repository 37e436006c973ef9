/*
 * Holds in-memory cache state in a MapMemory: pending intents stored by string key, and a state
 * flow of snoozed notifications. Snooze writes copy the current set, change the copy and emit it.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.cache.local

import android.app.PendingIntent
import com.redmadrobot.mapmemory.MapMemory
import com.redmadrobot.mapmemory.mutableMap
import com.redmadrobot.mapmemory.stateFlow
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserSnoozeNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.source.cache.CacheDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class CacheLocalDataSource(
    memory: MapMemory
) : CacheDataSource {

    /**
     * Backed by the given MapMemory rather than a plain field; adding with an existing key
     * overwrites the earlier intent.
     */
    private val intents: MutableMap<String, PendingIntent> by memory.mutableMap()

    private val notifications: MutableStateFlow<MutableSet<UserSnoozeNotification>>
            by memory.stateFlow(mutableSetOf())


    override fun addPendingIntent(key: String, intent: PendingIntent) {
        intents[key] = intent
    }

    override fun removePendingIntent(key: String) {
        intents.remove(key)
    }

    override fun getPendingIntent(key: String): PendingIntent? = intents[key]


    override suspend fun addSnoozeNotification(notification: UserSnoozeNotification) {
        // A new set instance is needed, otherwise the state flow sees an equal value and does not emit
        val list = notifications.value.toMutableSet()
        // Replaces by package: if the flow holds {A(pkg x)}, adding B(pkg x) drops A and emits
        // {B}, so adds keep at most one entry per pkg.
        list.removeAll { it.pkg == notification.pkg }
        list.add(notification)
        notifications.emit(list)
    }

    override suspend fun removeSnoozeNotification(notification: UserSnoozeNotification) {
        val list = notifications.value.toMutableSet()
        // Matches on pkg only, so other fields need not be equal; if no entry has that package, an
        // equal set is emitted and the state flow does not re-emit.
        list.removeAll { it.pkg == notification.pkg }
        notifications.emit(list)
    }

    override fun getSnoozeNotifications(): Flow<Set<UserSnoozeNotification>> = notifications
}
