/*
 * Stores a trial information time in milliseconds through the settings repository, where
 * GetTrialInformationTimeUseCase reads it back.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository

class SetTrialInformationTimeUseCase(private val settingsRepository: SettingsRepository) {
    fun execute(timeMs: Long) {
        settingsRepository.setTrialInformationTime(timeMs)
    }
}
