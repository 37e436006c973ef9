/*
 * Supplies Koin with a SetBlockAppsHintTimeUseCase wired to the SettingsRepository from the
 * calling scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.application.SetBlockAppsHintTimeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SetBlockAppsHintTimeUseCaseDefinition :
    (Scope, ParametersHolder) -> SetBlockAppsHintTimeUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetBlockAppsHintTimeUseCase {
        // This is the write side paired with GetBlockAppsHintTimeUseCaseDefinition, and both
        // resolve SettingsRepository, so a stored hint time is visible to the getter through that
        // repository.
        return SetBlockAppsHintTimeUseCase(
            scope.get<SettingsRepository>()
        )
    }
}
