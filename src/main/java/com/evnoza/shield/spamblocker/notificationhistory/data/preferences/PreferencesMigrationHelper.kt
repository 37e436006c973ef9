package com.evnoza.shield.spamblocker.notificationhistory.data.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants.Preferences.Keys

/**
 * Brings the stored preferences to the current layout and records it under PREF_VERSION.
 */
object PreferencesMigrationHelper {

    private const val CURRENT_VERSION = 1

    fun migrate(prefs: SharedPreferences) {
        val version = prefs.getInt(Keys.PREF_VERSION, 0)
        if (version >= CURRENT_VERSION) return
        // Version 1 is the first layout of the keys, so older preferences need no conversion.
        prefs.edit { putInt(Keys.PREF_VERSION, CURRENT_VERSION) }
    }
}
