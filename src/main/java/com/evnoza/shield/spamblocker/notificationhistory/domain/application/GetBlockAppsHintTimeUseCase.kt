/*
 * Reads the stored block-apps hint time from settings; the result is nullable, as the repository
 * returns it.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.application

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository

class GetBlockAppsHintTimeUseCase(private val settingsRepository: SettingsRepository) {

    fun execute(): Long? = settingsRepository.getBlockAppsHintTime()
}
