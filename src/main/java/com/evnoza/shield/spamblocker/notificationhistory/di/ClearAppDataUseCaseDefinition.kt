/*
 * Builds ClearAppDataUseCase for Koin, giving it an Android Context and the SettingsRepository,
 * both resolved from the calling scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import android.content.Context

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.ClearAppDataUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClearAppDataUseCaseDefinition : (Scope, ParametersHolder) -> ClearAppDataUseCase {
    /**
     * Context comes first and SettingsRepository second, matching the constructor's positional
     * order. Both must be registered, or scope.get throws.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        ClearAppDataUseCase(
            scope.get<Context>(),
            scope.get<SettingsRepository>(),
        )
}
