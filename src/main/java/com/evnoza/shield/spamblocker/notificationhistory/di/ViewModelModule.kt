package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.presentation.MainViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.dialog.historystorage.HistoryStoragePeriodViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.acceptprivacy.AcceptPrivacyViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.apps.blocked.AppsBlockedViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.dashboard.DashboardViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.DebugMenuViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.config.ConfigDebugMenuViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.environment.EnvironmentDebugMenuViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.locale.LocaleDebugMenuViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.hideongoingnotifications.HideOngoingNotificationsViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.inapp.InAppPurchasesViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.notification.access.NotificationAccessViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.notification.history.NotificationHistoryViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.OnboardingViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.blockedspam.BlockedSpamOnboardingViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.notificationaccess.granted.NotificationAccessGrantedOnboardingViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.notificationaccess.request.NotificationAccessRequestOnboardingViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.empty.ScanEmptySpamOnboardingViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.found.ScanFoundSpamOnboardingViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.spam.ScanSpamOnboardingViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.overlay.notificationaccess.NotificationAccessOverlayViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.pdf.PdfViewerViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.permissions.PermissionsViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.settings.SettingsViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.splash.SplashViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.websubscription.WebSubscriptionViewModel

import org.koin.dsl.module

/**
 * Every entry is a factory, so each injection builds a new instance and no two requesters share
 * one. Each get() takes its type from the constructor parameter it fills. A type with no binding
 * in any loaded module fails only when that view model is first requested, not when this module
 * loads.
 */
val viewModelModule = module {

    // This is the only positional get(). It fills MainViewModel's first parameter, so reordering
    // that constructor's parameters changes which type gets resolved here.
    factory { MainViewModel(get()) }
    // From here on every get() is passed by parameter name, so argument order does not matter.
    // Renaming a constructor parameter stops this file compiling until the name here is changed
    // too.
    factory { SplashViewModel(getScoreDataService = get(), appPref = get()) }
    factory { AcceptPrivacyViewModel(appPref = get()) }
    factory { OnboardingViewModel() }
    factory { InAppPurchasesViewModel(getSendFunnelEventService = get(), getLoadInAppCatalogueService = get(), getPurchaseInAppProductService = get(), restoreInAppProductService = get()) }
    factory { NotificationAccessViewModel(getSetNotificationListenerAccessGrantedService = get()) }
    factory { DashboardViewModel(getGetTotalBlockedNotificationCountService = get()) }
    factory { NotificationHistoryViewModel(appPref = get(), getGetTotalBlockedNotificationCountService = get()) }
    factory { AppsBlockedViewModel(getGetBlockedAppsService = get(), getGetBlockedNotificationsService = get(), fireBaseLogger = get()) }
    factory { SettingsViewModel(applicationScope = get(), fireBaseLogger = get(), appPref = get(), getCurrentAppLanguageTagService = get(), getSupportedAppLanguagesService = get(), getSetAppLanguageService = get()) }
    factory { PermissionsViewModel(runTime = get(), eventsBetter = get(),




        playServicesUtils = get(),
        applicationContext = get()) }

    factory { HistoryStoragePeriodViewModel(deleteAllBlockedNotificationsService = get(), getGetTotalBlockedNotificationCountService = get()) }
    factory {
        HideOngoingNotificationsViewModel(
            getBlockedNotificationsPackageService = get(),
            updateBlockedNotificationsService = get(),
            deleteBlockedNotificationsService = get(),
            logcatHelper = get(),
            applicationContextHelper = get(),
            filterFunctions = get(),
        )
    }
    factory { PdfViewerViewModel(getLoadInAppProductService = get(), getWebLinksLegalService = get()) }

    // The debug menu view models sit alongside the production ones. Their dependencies, such as
    // debugTools and logcatHelper, must therefore be bound in every build that loads this module,
    // or resolution fails when a debug screen is opened.
    factory { DebugMenuViewModel(logcatHelper = get(), debugTools = get(),



        appPref = get()) }

    factory { EnvironmentDebugMenuViewModel(getAvailableElephantsService = get(), getUseElephantEnvironmentService = get(), getUseElephantEnvironmentValueService = get(), getSetUseElephantEnvironmentService = get()) }
    factory { LocaleDebugMenuViewModel(localeManager = get(), logcatHelper = get(), debugTools = get()) }
    factory { ConfigDebugMenuViewModel(getGetDebugConfigMenuItemListService = get()) }

    factory { NotificationAccessOverlayViewModel(getSetNotificationListenerAccessGrantedService = get(), fireBaseLogger = get(), applicationContext = get()) }

    // The onboarding view models below share several dependencies, such as
    // getSendFunnelEventService and fireBaseLogger. Whether they get the same instance depends on
    // how those are declared, not on this factory.
    factory {
        NotificationAccessRequestOnboardingViewModel(
            getSendFunnelEventService = get(),
            getSetScannerNotificationsEnabledService = get(),
            getSetNotificationListenerAccessGrantedService = get(),
            fireBaseLogger = get()
        )
    }

    factory {
        NotificationAccessGrantedOnboardingViewModel(
            getSendFunnelEventService = get(),
            getSetNotificationListenerAccessGrantedService = get(),
            getCheckScreenOverlayPermissionGrantedService = get(),
            getLoadInAppCatalogueService = get(),
            getLoadInAppProductService = get(),
            fireBaseLogger = get()
        )
    }

    factory {
        ScanSpamOnboardingViewModel(
            getLoadActiveNotificationsService = get(),
            getFilterNotificationsService = get(),
            fireBaseLogger = get()
        )
    }

    factory {
        ScanFoundSpamOnboardingViewModel(
            getFilterNotificationsService = get(),
            getFilterNotificationAsSpamService = get(),
            getFilterNotificationAsSafeService = get(),
            getCheckScreenOverlayPermissionGrantedService = get(),
            getSendFunnelEventService = get(),
            fireBaseLogger = get()
        )
    }

    factory {
        ScanEmptySpamOnboardingViewModel(
            getGetScanNotificationsEnabledService = get(),
            getSetScanNotificationsEnabledService = get(),
            getCheckScreenOverlayPermissionGrantedService = get(),
            checkPlayServicesAndPermissionsUtils = get(),
            getSendFunnelEventService = get(),
            fireBaseLogger = get()
        )
    }

    factory { BlockedSpamOnboardingViewModel(getGetTotalBlockedNotificationCountService = get()) }
    factory { WebSubscriptionViewModel(getLoadInAppCatalogueService = get()) }
}
