/*
 * Reads the trial information time from the settings repository, which
 * SetTrialInformationTimeUseCase writes in milliseconds; null when the repository has none.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository

class GetTrialInformationTimeUseCase(private val settingsRepository: SettingsRepository) {
    fun execute(): Long? {
        return settingsRepository.getTrialInformationTime()
    }
}
