/*
 * Assembles a GetUserApplicationsUseCase for Koin from three scope lookups: the Android Context,
 * the PackageManager and the BlockedApplicationsRepository.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import android.content.Context
import android.content.pm.PackageManager
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.application.GetUserApplicationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetUserApplicationsUseCaseDefinition :
    (Scope, ParametersHolder) -> GetUserApplicationsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUserApplicationsUseCase {
        // The arguments are passed by position in constructor order, and Context and
        // PackageManager must be registered as Koin definitions themselves; if any of the three
        // lookups fails, no use case is built.
        return GetUserApplicationsUseCase(
            scope.get<Context>(),
            scope.get<PackageManager>(),
            scope.get<BlockedApplicationsRepository>()
        )
    }
}
