/*
 * Turns one SharedPreferences key into a stream for a channel producer: the current value is sent
 * first, then a change listener re-reads and sends the key each time it changes, until the
 * producer closes.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.local

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun <T> ProducerScope<T>.observeKey(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Any
) {
    // Every stored value is cast to the observed type T
    @Suppress("UNCHECKED_CAST")
    fun genericGet(default: Any): T {
        // The runtime type of defaultValue picks the typed getter, so a String default reads with
        // getString; any unlisted type throws IllegalArgumentException.
        return when (default) {
            is String -> preferences.getString(key, default) as T
            is Int -> preferences.getInt(key, default) as T
            is Long -> preferences.getLong(key, default) as T
            is Boolean -> preferences.getBoolean(key, default) as T
            is Float -> preferences.getFloat(key, default) as T
            is Set<*> -> preferences.getStringSet(key, default as Set<String>) as T
            is MutableSet<*> -> preferences.getStringSet(key, default as MutableSet<String>) as T
            else -> throw IllegalArgumentException("generic type not handle ${String::class.java.name}")
        }
    }

    // The listener fires for every key in the file, so it ignores changes to other keys.
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) {
            trySend(genericGet(defaultValue))
        }
    }

    // Sent before registering, so collectors get a value even if the key never changes.
    trySend(genericGet(defaultValue))
    preferences.registerOnSharedPreferenceChangeListener(listener)

    // Suspends until the channel closes or is cancelled, then removes the listener.
    awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}
