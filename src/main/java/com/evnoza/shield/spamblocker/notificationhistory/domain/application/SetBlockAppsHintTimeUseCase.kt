/*
 * Stores the given block-apps hint time, in milliseconds, in settings through the settings
 * repository.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.application

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository

class SetBlockAppsHintTimeUseCase(private val settingsRepository: SettingsRepository) {

    fun execute(timeMs: Long) = settingsRepository.setBlockAppsHintTime(timeMs)
}
