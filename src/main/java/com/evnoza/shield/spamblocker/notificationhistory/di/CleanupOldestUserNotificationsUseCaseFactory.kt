/*
 * Builds CleanupOldestUserNotificationsUseCase for Koin from two collaborators, SettingsRepository
 * and NotificationsRepository, both pulled from the invoking scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.CleanupOldestUserNotificationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CleanupOldestUserNotificationsUseCaseFactory : (Scope, ParametersHolder) -> CleanupOldestUserNotificationsUseCase {
  /**
   * Arguments are resolved left to right, settings first and then notifications, and they must
   * match the constructor's parameter order.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): CleanupOldestUserNotificationsUseCase =
      CleanupOldestUserNotificationsUseCase(scope.get<SettingsRepository>(), scope.get<NotificationsRepository>())
}
