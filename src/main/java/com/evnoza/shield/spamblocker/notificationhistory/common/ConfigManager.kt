/*
 * Resolves configuration values from Firebase Remote Config and lets a per-audience override map
 * take precedence. fetch() should run first: it activates the latest remote values, reads the
 * remote string stored under the tracker's audience name, and parses it as JSON into that map.
 * Each getter returns the map's entry for the key and falls back to the matching Remote Config
 * getter only when the entry is absent.
 */
package com.evnoza.shield.spamblocker.notificationhistory.common

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.Tracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class ConfigManager(
    private val tracker: Tracker,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
) {

    /**
     * Can become null because Gson returns null for an empty JSON string, which Remote Config
     * gives for an unknown audience key; getSplitData() then replaces it with an empty map.
     */
    private var _split: Map<String, Any>? = HashMap()

    suspend fun fetch() = withContext(Dispatchers.IO) {
        // A failed fetch is only logged, so earlier activated or default values are still read
        // below.
        try {
            firebaseRemoteConfig.fetchAndActivate().await()
        } catch (e: Exception) {
            Timber.e(e)
        }

        val audience = tracker.getAudience()
        if (audience.isNullOrEmpty()) {
            Timber.d("Tracker audience is empty, skip...")
        } else {
            val splitJson: String = firebaseRemoteConfig.getString(audience)
            _split = gson.fromJson<Map<String, Any>>(
                splitJson,
                object : TypeToken<Map<String, Any>>() {}.type
            )
            Timber.d("Audience split has been loaded successfully: $_split")
        }
    }

    fun getBoolean(key: String): Boolean {
        // Example: with the split {"one_sub_mode": true}, getBoolean("one_sub_mode") returns true
        // whatever Remote Config holds.
        return (getSplitData()[key] ?: firebaseRemoteConfig.getBoolean(key)) as Boolean
    }

    fun getString(key: String): String {
        return (getSplitData()[key] ?: firebaseRemoteConfig.getString(key)) as String
    }

    fun getLong(key: String): Long {
        return (getSplitData()[key] ?: firebaseRemoteConfig.getLong(key)) as Long
    }

    fun getDouble(key: String): Double {
        // The app's Gson reads whole numbers in the split as Long, so any Number is taken.
        return ((getSplitData()[key] ?: firebaseRemoteConfig.getDouble(key)) as Number).toDouble()
    }

    fun getValue(key: String): Any {
        return getSplitData()[key] ?: firebaseRemoteConfig.getValue(key).asString()
    }

    private fun getSplitData(): Map<String, Any> {
        if (_split == null) {
            _split = HashMap()
        }
        return _split!!
    }
}
