/*
 * Builds a GetWebSubscriptionUseCase for Koin from three dependencies taken out of the calling
 * scope: a Tracker, the SettingsRepository and the WebSubscriptionRepository.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.Tracker
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription.WebSubscriptionRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.websubscription.GetWebSubscriptionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetWebSubscriptionUseCaseDefinition :
    (Scope, ParametersHolder) -> GetWebSubscriptionUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetWebSubscriptionUseCase {
        // The lookups run in argument order, Tracker first, and each must succeed before the
        // constructor is called; this use case combines tracking, stored settings and subscription
        // data through these three objects.
        return GetWebSubscriptionUseCase(
            scope.get<Tracker>(),
            scope.get<SettingsRepository>(),
            scope.get<WebSubscriptionRepository>()
        )
    }
}
