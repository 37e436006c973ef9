/*
 * Backs the dialog for choosing how long notification history is kept. On creation it reads the
 * stored period. If that period is not one of the allowed periods, it saves the default, runs
 * cleanup, and uses the default instead. It then publishes the result to the view. Each pick only
 * updates a local field until the user confirms. On confirmation it saves the period, trims old
 * notifications and sends a dismiss event.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.dialog.historystorage

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrElse
import com.evnoza.shield.spamblocker.notificationhistory.domain.historyperiod.GetHistoryStoragePeriodUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.historyperiod.SetHistoryStoragePeriodUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.CleanupOldestUserNotificationsUseCase
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.common.SingleLiveEvent
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HistoryStoragePeriodViewModel(
    router: AppRouter,
    private val analytics: Analytics,
    private val applicationScope: CoroutineScope,
    private val cleanupOldestUserNotificationsUseCase: CleanupOldestUserNotificationsUseCase,
    private val getHistoryStoragePeriodUseCase: GetHistoryStoragePeriodUseCase,
    private val setHistoryStoragePeriodUseCase: SetHistoryStoragePeriodUseCase
) : BaseViewModel(router) {

    /**
     * Snapshot for the view: the highlighted period and the full set of choices.
     */
    data class Data(
        val selected: Int,
        val periods: Set<Int>
    )

    /**
     * Starts with selected = -1 until the init coroutine replaces it with the loaded period.
     */
    private val _periodsLiveData = MutableLiveData(
        Data(-1, Constants.NOTIFICATION_HISTORY_STORAGE_PERIODS)
    )
    val periods: LiveData<Data>
        get() = _periodsLiveData

    private val _dismissSingleLiveEvent = SingleLiveEvent<Unit>()
    val dismiss: LiveData<Unit>
        get() = _dismissSingleLiveEvent


    /**
     * The pending choice that onDoneClicked saves. Init sets it from the loaded value, and each
     * non-null pick overwrites it.
     */
    private var period: Int = 0

    init {
        viewModelScope.launch {
            // An unknown stored period is reset to 24 and the history trimmed accordingly
            val selectedPeriod = getHistoryStoragePeriodUseCase(NoParams).getOrElse(-1).let { storedPeriod ->
                if (Constants.NOTIFICATION_HISTORY_STORAGE_PERIODS.contains(storedPeriod)) storedPeriod else {
                    // Reached when the read fails (getOrElse gives -1) or returns a value outside
                    // the allowed set. The default is saved before cleanup runs.
                    setHistoryStoragePeriodUseCase(Constants.DEFAULT_NOTIFICATION_HISTORY_PERIOD)
                    cleanupOldestUserNotificationsUseCase(NoParams)
                    Constants.DEFAULT_NOTIFICATION_HISTORY_PERIOD
                }
            }

            _periodsLiveData.value = Data(selectedPeriod, Constants.NOTIFICATION_HISTORY_STORAGE_PERIODS)
            // Kept in sync so that confirming without a new pick saves the loaded period again.
            period = selectedPeriod
        }
    }

    fun onPeriodSelected(newPeriod: Int?) {
        // A null pick is ignored entirely: nothing is tracked and the pending period stays as it
        // was.
        newPeriod ?: return
        analytics.track(
            "HistoryStoragePeriodSelect_settings",
            bundleOf("period" to newPeriod)
        )

        // Only held in memory. Nothing is persisted until onDoneClicked.
        period = newPeriod
    }

    fun onDoneClicked() {
        analytics.track(
            "StoragePeriodSelectConfirm_settings",
            bundleOf("period" to period)
        )

        // Uses applicationScope rather than viewModelScope, so closing the dialog and clearing the
        // view model does not cancel the save and cleanup.
        applicationScope.launch {
            setHistoryStoragePeriodUseCase(period)
            cleanupOldestUserNotificationsUseCase(NoParams)
            // Dismiss is signalled only after both use cases return, so the dialog stays open
            // while they run.
            _dismissSingleLiveEvent.call()
        }
    }
}
