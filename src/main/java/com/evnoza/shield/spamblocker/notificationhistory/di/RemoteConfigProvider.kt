/*
 * Configures the Firebase Remote Config singleton with a fetch interval and in-app defaults before
 * handing it out.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.evnoza.shield.spamblocker.notificationhistory.App
import com.evnoza.shield.spamblocker.notificationhistory.R
import java.util.concurrent.TimeUnit
import org.koin.core.definition.Definition

internal val RemoteConfigProvider: Definition<FirebaseRemoteConfig> = {
    FirebaseRemoteConfig.getInstance().also { config ->
        config.setConfigSettingsAsync(
            remoteConfigSettings {
                // Debug builds may refetch after 10 seconds; release builds wait 30 minutes, which
                // is 1800 seconds.
                minimumFetchIntervalInSeconds = if (App.isDebug) 10L
                else TimeUnit.MINUTES.toSeconds(30)
            }
        )
        // Both setter calls return Tasks that are not awaited here.
        config.setDefaultsAsync(R.xml.remote_config_defaults)
    }
}
