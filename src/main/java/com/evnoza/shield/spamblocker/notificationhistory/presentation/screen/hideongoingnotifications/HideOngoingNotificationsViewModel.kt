/*
 * Backs a settings screen that lists snoozed notifications and lets the user hide or show each
 * one. The snooze-notification flow is turned into a label-sorted item list off the main thread
 * and exposed as LiveData, with a flag for the empty state. A toggle tap fires one of two
 * confirmation events, and confirming launches the add or remove use case. The list is never
 * edited here; any change has to come back through the source flow.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.hideongoingnotifications

import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrElse
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.snooze.AddSnoozeNotificationToHideUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.snooze.GetSnoozeNotificationsUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.snooze.RemoveSnoozeNotificationFromHideUseCase
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.common.SingleLiveEvent
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.HiddenSnoozeNotificationItem
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.toItem
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.toUserSnoozedNotification
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class HideOngoingNotificationsViewModel(
    router: AppRouter,
    packageManager: PackageManager,
    getSnoozeNotificationsUseCase: GetSnoozeNotificationsUseCase,
    private val analytics: Analytics,
    private val removeSnoozeNotificationFromHideUseCase: RemoveSnoozeNotificationFromHideUseCase,
    private val addSnoozeNotificationToHideUseCase: AddSnoozeNotificationToHideUseCase
) : BaseViewModel(router) {


    /**
     * Each dialog has its own event, so the screen can tell which confirmation to show by which
     * LiveData fired.
     */
    private val _showHideConfirmationDialogSingleLiveEvent =
        SingleLiveEvent<HiddenSnoozeNotificationItem>()
    val showHideConfirmationDialog: LiveData<HiddenSnoozeNotificationItem>
        get() = _showHideConfirmationDialogSingleLiveEvent

    private val _showShowConfirmationDialogSingleLiveEvent =
        SingleLiveEvent<HiddenSnoozeNotificationItem>()
    val showShowConfirmationDialog: LiveData<HiddenSnoozeNotificationItem>
        get() = _showShowConfirmationDialogSingleLiveEvent

    /**
     * Repeated equal emissions are dropped, and mapLatest cancels any mapping still running when a
     * newer set arrives. flowOn moves this upstream work to Dispatchers.Default.
     */
    val data = getSnoozeNotificationsUseCase(NoParams)
        .distinctUntilChanged()
        .mapLatest { it.getOrElse(emptySet()) }
        .mapLatest {
            // Items whose toItem returns null are dropped, so three snoozes with one unresolved
            // entry give two rows.
            it.mapNotNull { snoozeNotification ->
                snoozeNotification.toItem(packageManager)
            }
        }
        .mapLatest { it.sortedBy { item -> item.label } }
        .flowOn(Dispatchers.Default)
        .asLiveData()

    /**
     * Also true when getOrElse fell back to the empty set.
     */
    val showEmptyPlaceholder = data.map { it.isEmpty() }


    /**
     * The flag chooses the dialog: a hidden item asks to show it, a visible one asks to hide it.
     * Only the hide path is tracked here.
     */
    fun onHideToggle(notification: HiddenSnoozeNotificationItem) {
        if (notification.hidden) {
            _showShowConfirmationDialogSingleLiveEvent.value = notification
        } else {
            analytics.track("OngoingNotificationsHide_settings")
            _showHideConfirmationDialogSingleLiveEvent.value = notification
        }
    }

    fun onHideConfirmClicked(notification: HiddenSnoozeNotificationItem) {
        analytics.track("OngoingNotificationsHideConfirm_settings")
        // The call is not awaited and its result is ignored; the list refreshes only through data.
        viewModelScope.launch { addSnoozeNotificationToHideUseCase(notification.toUserSnoozedNotification()) }
    }

    fun onShowConfirmClicked(notification: HiddenSnoozeNotificationItem) {
        analytics.track("OngoingNotificationsShow_settings")
        viewModelScope.launch { removeSnoozeNotificationFromHideUseCase(notification.toUserSnoozedNotification()) }
    }
}
