/*
 * Builds the history storage period dialog's view model, wiring router, analytics, an application
 * scope, and the use cases that read, set and clean up stored notification history.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.presentation.dialog.historystorage.HistoryStoragePeriodViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object HistoryStoragePeriodViewModelFactory : (Scope, ParametersHolder) -> HistoryStoragePeriodViewModel {
    /**
     * Only applicationScope uses a qualifier, so it resolves only from a definition registered
     * under named(TAG_APP_SCOPE); a definition matching the type alone is not enough.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): HistoryStoragePeriodViewModel =
        HistoryStoragePeriodViewModel(
            router = scope.get(),
            analytics = scope.get(),
            applicationScope = scope.get(named(TAG_APP_SCOPE)),
            cleanupOldestUserNotificationsUseCase = scope.get(),
            getHistoryStoragePeriodUseCase = scope.get(),
            setHistoryStoragePeriodUseCase = scope.get(),
        )
}
