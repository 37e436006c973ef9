package com.evnoza.shield.spamblocker.notificationhistory.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each entry hands off to a factory object, passing the Koin scope as `this` and the request
 * parameters as `it`; no factory reads those parameters.
 */
val viewModelModule: Module =
    module {
        viewModel { MainViewModelFactory(this, it) }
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
    }
