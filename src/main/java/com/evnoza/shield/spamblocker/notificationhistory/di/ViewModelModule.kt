package com.evnoza.shield.spamblocker.notificationhistory.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each entry hands off to a factory or definition object, passing the Koin scope as `this` and the
 * request parameters as `it`. A type with no binding in any loaded module fails only when that
 * view model is first requested, not when this module loads.
 */
val viewModelModule: Module =
    module {
        viewModel { MainViewModelFactory(this, it) }
        viewModel { SplashViewModelDefinition(this, it) }
        viewModel { AcceptPrivacyViewModelDefinition(this, it) }
        viewModel { OnboardingViewModelDefinition(this, it) }
        viewModel { InAppPurchasesViewModelDefinition(this, it) }
        viewModel { NotificationAccessViewModelDefinition(this, it) }
        viewModel { DashboardViewModelDefinition(this, it) }
        viewModel { NotificationHistoryViewModelDefinition(this, it) }
        viewModel { AppsBlockedViewModelDefinition(this, it) }
        viewModel { SettingsViewModelFactory(this, it) }
        viewModel { PermissionsViewModelFactory(this, it) }
        viewModel { HistoryStoragePeriodViewModelFactory(this, it) }
        viewModel { HideOngoingNotificationsViewModelFactory(this, it) }
        viewModel { PdfViewerViewModelFactory(this, it) }
        viewModel { DebugMenuViewModelFactory(this, it) }
        viewModel { EnvironmentDebugMenuViewModelFactory(this, it) }
        viewModel { LocaleDebugMenuViewModelFactory(this, it) }
        viewModel { ConfigDebugMenuViewModelFactory(this, it) }
        viewModel { NotificationAccessOverlayViewModelFactory(this, it) }
        viewModel { NotificationAccessRequestOnboardingViewModelDefinition(this, it) }
        viewModel { NotificationAccessGrantedOnboardingViewModelDefinition(this, it) }
        viewModel { ScanSpamOnboardingViewModelDefinition(this, it) }
        viewModel { ScanFoundSpamOnboardingViewModelDefinition(this, it) }
        viewModel { ScanEmptySpamOnboardingViewModelDefinition(this, it) }
        viewModel { BlockedSpamOnboardingViewModelDefinition(this, it) }
        viewModel { WebSubscriptionViewModelDefinition(this, it) }
    }
