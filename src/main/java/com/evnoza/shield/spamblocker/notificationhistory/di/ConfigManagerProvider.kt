/*
 * Builds ConfigManager from the tracker, Firebase Remote Config and Gson singletons.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.common.ConfigManager
import org.koin.core.definition.Definition

/**
 * Each get() resolves by the parameter's type.
 */
internal val ConfigManagerProvider: Definition<ConfigManager> = {
    ConfigManager(
        tracker = get(),
        firebaseRemoteConfig = get(),
        gson = get(),
    )
}
