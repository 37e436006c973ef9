/*
 * Wires the splash view model, which receives the most collaborators of any definition here. It
 * takes routing, tracking, analytics, remote configuration and billing from the scope. It also
 * takes twelve use cases that read or write launch state: use and notification modes, environment,
 * privacy acceptance, first launch, subscription reporting, protection and web subscription data.
 * Everything is resolved from the scope, and no caller parameters are used.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.common.ConfigManager
import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.Tracker
import com.evnoza.shield.spamblocker.notificationhistory.data.billing.BillingClientWrapper
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.GetUseModeTypeUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.IsFirstTimeLaunchUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.IsSubAppSentSuccessUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetEnvironmentUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetFirstTimeLaunchUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetNotificationModeTypeUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetSubAppSentSuccessUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetUseModeTypeUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.privacy.IsPrivacyAcceptedUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.protect.SetProtectionEnabledUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.websubscription.GetWebSubscriptionEmailUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.websubscription.GetWebSubscriptionUseCase
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.splash.SplashViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Registered like the other definitions. Because params is never read, callers can request this
 * view model without passing anything.
 */
internal object SplashViewModelDefinition : (Scope, ParametersHolder) -> SplashViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SplashViewModel {
        // Seventeen scope.get calls run in the order written, left to right, before the
        // constructor runs. If any single binding is missing, the call throws at that point and no
        // partial view model is produced. The arguments are named, so reordering these lines does
        // not change which value reaches which constructor parameter. Adding a constructor
        // dependency means adding a matching scope.get line here; otherwise the call will not
        // compile.
        return SplashViewModel(
            router = scope.get<AppRouter>(),
            tracker = scope.get<Tracker>(),
            analytics = scope.get<Analytics>(),
            configManager = scope.get<ConfigManager>(),
            billingClientWrapper = scope.get<BillingClientWrapper>(),
            getUseModeTypeUseCase = scope.get<GetUseModeTypeUseCase>(),
            setUseModeTypeUseCase = scope.get<SetUseModeTypeUseCase>(),
            setEnvironmentUseCase = scope.get<SetEnvironmentUseCase>(),
            isPrivacyAcceptedUseCase = scope.get<IsPrivacyAcceptedUseCase>(),
            isFirstTimeLaunchUseCase = scope.get<IsFirstTimeLaunchUseCase>(),
            getWebSubscriptionUseCase = scope.get<GetWebSubscriptionUseCase>(),
            setFirstTimeLaunchUseCase = scope.get<SetFirstTimeLaunchUseCase>(),
            isSubAppSentSuccessUseCase = scope.get<IsSubAppSentSuccessUseCase>(),
            setSubAppSentSuccessUseCase = scope.get<SetSubAppSentSuccessUseCase>(),
            setProtectionEnabledUseCase = scope.get<SetProtectionEnabledUseCase>(),
            getWebSubscriptionEmailUseCase = scope.get<GetWebSubscriptionEmailUseCase>(),
            setNotificationModeTypeUseCase = scope.get<SetNotificationModeTypeUseCase>()
        )
    }
}
