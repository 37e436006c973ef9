/*
 * Gives Koin a GetTrialInformationTimeUseCase built around the SettingsRepository resolved from
 * the requesting scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription.GetTrialInformationTimeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetTrialInformationTimeUseCaseDefinition :
    (Scope, ParametersHolder) -> GetTrialInformationTimeUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetTrialInformationTimeUseCase {
        // This is the read counterpart of SetTrialInformationTimeUseCaseDefinition, and both take
        // SettingsRepository, so both use cases reach the same settings source through the scope.
        return GetTrialInformationTimeUseCase(
            scope.get<SettingsRepository>()
        )
    }
}
