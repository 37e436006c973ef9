/*
 * Supplies the private "settings" preferences file.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.definition.Definition

/**
 * Every consumer shares this one file.
 */
internal val SharedPreferencesProvider: Definition<SharedPreferences> = {
    get<Context>().getSharedPreferences("settings", Context.MODE_PRIVATE)
}
