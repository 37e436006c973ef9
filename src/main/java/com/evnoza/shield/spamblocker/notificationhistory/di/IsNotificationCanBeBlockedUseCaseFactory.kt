/*
 * Builds IsNotificationCanBeBlockedUseCase for Koin from two scope lookups, the Android
 * PackageManager and the BlockedApplicationsRepository.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import android.content.pm.PackageManager
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.application.IsNotificationCanBeBlockedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsNotificationCanBeBlockedUseCaseFactory : (Scope, ParametersHolder) -> IsNotificationCanBeBlockedUseCase {
  /**
   * PackageManager is a platform type, so the Koin graph needs its own definition for it; without
   * one this call throws before the repository is looked up.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): IsNotificationCanBeBlockedUseCase = IsNotificationCanBeBlockedUseCase(scope.get<PackageManager>(), scope.get<BlockedApplicationsRepository>())
}
