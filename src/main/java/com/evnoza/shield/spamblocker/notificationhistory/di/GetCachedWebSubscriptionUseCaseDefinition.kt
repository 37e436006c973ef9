/*
 * Acts as the Koin factory for GetCachedWebSubscriptionUseCase, handing it the
 * WebSubscriptionRepository found in the requesting scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription.GetCachedWebSubscriptionUseCase
import com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription.WebSubscriptionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetCachedWebSubscriptionUseCaseDefinition :
    (Scope, ParametersHolder) -> GetCachedWebSubscriptionUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCachedWebSubscriptionUseCase {
        // The repository comes from the scope each time this runs, so the use case sees whichever
        // WebSubscriptionRepository instance the scope is set to return.
        return GetCachedWebSubscriptionUseCase(
            scope.get<WebSubscriptionRepository>()
        )
    }
}
