/*
 * Creates a GetBlockAppsHintTimeUseCase for Koin, giving it the SettingsRepository that it reads
 * from, resolved from the calling scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.application.GetBlockAppsHintTimeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetBlockAppsHintTimeUseCaseDefinition :
    (Scope, ParametersHolder) -> GetBlockAppsHintTimeUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetBlockAppsHintTimeUseCase {
        // A new use case is built per invoke, and it shares whatever SettingsRepository instance
        // the scope returns with the other settings-based use cases.
        return GetBlockAppsHintTimeUseCase(
            scope.get<SettingsRepository>()
        )
    }
}
