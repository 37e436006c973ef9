/*
 * Reads the Environment saved in the settings repository. The base invoke runs this on the IO
 * dispatcher and returns Right with the value, or Left if the repository throws.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.common

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.Environment

class GetEnvironmentUseCase(
    private val settingsRepository: SettingsRepository
) : UseCase<NoParams, Environment>() {

    override suspend fun executeOnBackground(params: NoParams): Environment {
        return settingsRepository.getEnvironment()
    }
}
