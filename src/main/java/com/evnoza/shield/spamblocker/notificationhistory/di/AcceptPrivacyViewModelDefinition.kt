/*
 * Builds the accept-privacy view model on request from Koin. Four collaborators come from the
 * scope's bindings, and one value, nextScreen, comes from the caller's parameters. The object
 * keeps no state, so each call returns a new instance.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.Tracker
import com.evnoza.shield.spamblocker.notificationhistory.domain.privacy.SetPrivacyAcceptedUseCase
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.acceptprivacy.AcceptPrivacyViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A function of scope and parameters, which matches the shape of a Koin definition, so the object
 * can be registered wherever such a lambda would go.
 */
internal object AcceptPrivacyViewModelDefinition : (Scope, ParametersHolder) -> AcceptPrivacyViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AcceptPrivacyViewModel {
        // The caller must pass a String at parameter index 0, which becomes nextScreen. Without
        // it, resolution fails before the view model exists.
        return AcceptPrivacyViewModel(
            router = scope.get<AppRouter>(),
            nextScreen = params.elementAt<String>(0, String::class),
            tracker = scope.get<Tracker>(),
            analytics = scope.get<Analytics>(),
            setPrivacyAcceptedUseCase = scope.get<SetPrivacyAcceptedUseCase>()
        )
    }
}
