/*
 * Gives Koin a SetTrialInformationTimeUseCase built on the SettingsRepository taken from the
 * requesting scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription.SetTrialInformationTimeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SetTrialInformationTimeUseCaseDefinition :
    (Scope, ParametersHolder) -> SetTrialInformationTimeUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetTrialInformationTimeUseCase {
        // This is the write side paired with GetTrialInformationTimeUseCaseDefinition; because
        // both depend only on SettingsRepository, that repository is the sole link between them.
        return SetTrialInformationTimeUseCase(
            scope.get<SettingsRepository>()
        )
    }
}
