/*
 * Computes the demo end date from remote config and stores it in SettingsRepository, where
 * IsDemoModeExpiredUseCase compares it with the current time.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.common

import com.evnoza.shield.spamblocker.notificationhistory.common.ConfigManager
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants.RemoteConfig.Key
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Starts the demo: it ends remote config test_time minutes from now, or never with
 * infinity_test_time.
 */
class SetDemoModeExpiredInUseCase(
    private val configManager: ConfigManager,
    private val repository: SettingsRepository
) : UseCase<NoParams, Unit>() {

    override suspend fun executeOnBackground(params: NoParams) {
        val expiredIn = if (configManager.getBoolean(Key.INFINITY_TEST_TIME)) {
            // Date(Long.MAX_VALUE) lies beyond any real now, so the before(Date()) expiry check
            // stays false.
            Date(Long.MAX_VALUE)
        } else {
            // Minutes become milliseconds, so test_time 30 gives now plus 1,800,000 ms. A
            // test_time of 0 gives a date that is already passing.
            Date(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(configManager.getLong(Key.TEST_TIME)))
        }
        repository.setDemoModeExpiredIn(expiredIn)
    }
}
