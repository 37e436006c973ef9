/*
 * Stores the chosen Environment, Production or Development, in SettingsRepository. Each enum value
 * carries its own appGuid and host.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.common

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.Environment

class SetEnvironmentUseCase(
    private val repository: SettingsRepository
) : UseCase<Environment, Unit>() {

    override suspend fun executeOnBackground(params: Environment) {
        repository.setEnvironment(params)
    }
}
