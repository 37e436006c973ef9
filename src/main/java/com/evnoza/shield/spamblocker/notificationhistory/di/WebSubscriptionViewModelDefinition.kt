/*
 * Creates the web subscription view model from two caller-supplied values and eight scope
 * bindings. Those bindings cover routing, Context, tracking and the use cases that set the use
 * mode and notification mode and that read and store the web subscription and its email.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import android.content.Context

import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.Tracker
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetNotificationModeTypeUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetUseModeTypeUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.websubscription.GetWebSubscriptionEmailUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.websubscription.GetWebSubscriptionUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.websubscription.SetWebSubscriptionEmailUseCase
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.websubscription.WebSubscriptionViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for the web subscription screen. Parameters are positional: the Boolean
 * autoVerify comes first (index 0), then the String nextScreen (index 1).
 */
internal object WebSubscriptionViewModelDefinition : (Scope, ParametersHolder) -> WebSubscriptionViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): WebSubscriptionViewModel {
        // The two positional reads depend on the caller's argument order. If nextScreen were
        // passed first, reading index 0 as Boolean would fail rather than silently swap the
        // values. Both parameters must be present, because a call that supplies only one lacks
        // index 1. The scope-bound dependencies resolve in the order written, and the first
        // missing binding stops creation.
        return WebSubscriptionViewModel(
            router = scope.get<AppRouter>(),
            context = scope.get<Context>(),
            autoVerify = params.elementAt<Boolean>(0, Boolean::class),
            nextScreen = params.elementAt<String>(1, String::class),
            tracker = scope.get<Tracker>(),
            setUseModeTypeUseCase = scope.get<SetUseModeTypeUseCase>(),
            getWebSubscriptionUseCase = scope.get<GetWebSubscriptionUseCase>(),
            getWebSubscriptionEmailUseCase = scope.get<GetWebSubscriptionEmailUseCase>(),
            setNotificationModeTypeUseCase = scope.get<SetNotificationModeTypeUseCase>(),
            setWebSubscriptionEmailUseCase = scope.get<SetWebSubscriptionEmailUseCase>()
        )
    }
}
