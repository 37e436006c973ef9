/*
 * ViewModel for a notification history screen that switches between Application and Web entries.
 * The selected type lives in a MutableStateFlow, and each change drives the data pipeline: the
 * progress flag is shown, collection moves to the use case flow for that type, entries are mapped
 * to items, and progress is hidden. The result is exposed as LiveData. Separate flows count
 * Application and Web entries whatever the tab. Click handlers track analytics, run use cases in
 * viewModelScope and, depending on remote config and the review use cases, raise the in-app review
 * event inherited from BaseViewModel.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.notification.history

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.evnoza.shield.spamblocker.notificationhistory.common.ConfigManager
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.domain.application.disabled.AddApplicationToDisabledUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrElse
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrNull
import com.evnoza.shield.spamblocker.notificationhistory.domain.intent.GetPendingIntentUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.intent.RemovePendingIntentToCacheUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.GetUserNotificationsUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.RemoveUserNotificationUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.RemoveUserNotificationsByTypeUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.review.CanShowAppReviewUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.review.SetAppReviewRequestEnabledUseCase
import com.evnoza.shield.spamblocker.notificationhistory.presentation.Screens
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.common.SingleLiveEvent
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.UserNotificationItem
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.toItem
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.toNotification
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

import timber.log.Timber

/**
 * The type parameter only seeds the initial tab; later tab changes go through onTabClicked.
 */
class NotificationHistoryViewModel(
    router: AppRouter,
    type: NotificationType,
    getUserNotificationsUseCase: GetUserNotificationsUseCase,
    private val analytics: Analytics,
    private val context: Context,
    private val packageManager: PackageManager,
    private val configManager: ConfigManager,
    private val removeUserNotificationUseCase: RemoveUserNotificationUseCase,
    private val removeUserNotificationsByTypeUseCase: RemoveUserNotificationsByTypeUseCase,
    private val getPendingIntentUseCase: GetPendingIntentUseCase,
    private val removePendingIntentToCacheUseCase: RemovePendingIntentToCacheUseCase,
    private val addApplicationToDisabledUseCase: AddApplicationToDisabledUseCase,
    private val canShowAppReviewUseCase: CanShowAppReviewUseCase,
    private val setAppReviewRequestEnabledUseCase: SetAppReviewRequestEnabledUseCase

) : BaseViewModel(router) {

    /**
     * Holds the coroutine of the latest open action, so a new tap cancels the previous one before
     * it can navigate.
     */
    private var launchJob: Job? = null

    /**
     * StateFlow ignores a value equal to the current one, so re-selecting the active tab does not
     * reload the list.
     */
    private val _type = MutableStateFlow(type)

    /**
     * True while the selected type is Application; set by the collector in init.
     */
    val blockedActive: LiveData<Boolean> get() = _blockedActiveLiveData
    private val _blockedActiveLiveData = MutableLiveData<Boolean>()

    /**
     * True while the selected type is Web; set by the collector in init.
     */
    val spamActive: LiveData<Boolean> get() = _spamActiveLiveData
    private val _spamActiveLiveData = MutableLiveData<Boolean>()

    @OptIn(ExperimentalCoroutinesApi::class)
    val data: LiveData<List<UserNotificationItem>> =
        _type
            .onEach {
                // postValue is used because this stage runs on Dispatchers.Default through the
                // flowOn below.
                _showProgressLiveData.postValue(true)
            }
            .transformLatest {
                // transformLatest cancels collection of the previous type's flow when a new type
                // arrives, so stale results never reach the list.
                emitAll(getUserNotificationsUseCase(GetUserNotificationsUseCase.Params(it, false)))
            }
            .map { it.getOrElse(emptyList()) }
            .map { list ->
                list.mapNotNull {
                    // Entries for which toItem returns null are dropped from the list.
                    it.toItem(context)
                }
            }
            .onEach {
                // Runs on every emission, including later updates from the same source flow, not
                // only the first load.
                _showProgressLiveData.postValue(false)
            }
            .flowOn(Dispatchers.Default)
            .asLiveData()

    /**
     * Has no value until data emits, so neither the placeholder nor the list is signalled before
     * the first load.
     */
    val showEmptyPlaceholder = data.map { it.isEmpty() }

    val showList = data.map { it.isNotEmpty() }

    /**
     * Counts Application entries whatever tab is selected. A failed result counts as 0, and
     * distinctUntilChanged skips repeated equal results.
     */
    val blockedCount: LiveData<Int> =
        getUserNotificationsUseCase(
            GetUserNotificationsUseCase.Params(NotificationType.Application, false)
        )
            .distinctUntilChanged()
            .map { it.getOrElse(emptyList()) }
            .map { it.size }
            .asLiveData()

    /**
     * Web entry count. onCleanAllClicked reads its current value to decide whether to ask for a
     * review.
     */
    val spamCount: LiveData<Int> =
        getUserNotificationsUseCase(GetUserNotificationsUseCase.Params(NotificationType.Web))
            .distinctUntilChanged()
            .map { it.getOrElse(emptyList()) }
            .map { it.size }
            .asLiveData()

    /**
     * Each read of this property builds a new LiveData from _type.
     */
    val type: LiveData<NotificationType>
        get() = _type.asLiveData()

    /**
     * One-shot event carrying the item whose app the user may disable.
     */
    val showDisableConfirmationDialog: LiveData<UserNotificationItem> get() = _showDisableConfirmationDialogSingleLiveEvent
    private val _showDisableConfirmationDialogSingleLiveEvent = SingleLiveEvent<UserNotificationItem>()

    init {
        // viewModelScope runs on the main thread, so setting LiveData.value directly below is
        // allowed.
        viewModelScope.launch {
            // StateFlow delivers its current value on collection, so analytics and the tab flags
            // are set for the initial type at construction.
            _type.collect { type ->
                analytics.track(if (type == NotificationType.Application) "Notifications_history" else "Spam_history")
                _blockedActiveLiveData.value = type == NotificationType.Application
                _spamActiveLiveData.value = type == NotificationType.Web
            }
        }
    }

    fun onTabClicked(type: NotificationType) {
        // tryEmit on a MutableStateFlow always succeeds, so the result is not checked.
        _type.tryEmit(type)

        viewModelScope.launch {
            // Checked on every tab click; a failed result counts as false.
            val canShowAppReview = canShowAppReviewUseCase(NoParams).getOrElse(false)
            if (canShowAppReview) {
                _showInAppReviewDialogSingleLiveEvent.call()
            }
        }
    }

    fun onCleanAllClicked() {
        val type = _type.value
        analytics.track(
            if (type == NotificationType.Application) "NotificationsCleanAll_history" else "SpamCleanAll_history"
        )

        viewModelScope.launch {
            // Null until the LiveData has been observed and received a value; then it counts as 0
            // and no review is requested.
            val spamCount = spamCount.value ?: 0
            // Example: 2 asks on either tab, 0 only when cleaning the Web tab, and 1 or any other
            // value only when cleaning the Application tab.
            val ratePushType = configManager.getLong(Constants.RemoteConfig.Key.RATE_PUSH_TYPE_REQUEST).toInt()
            if (spamCount > 0) {
                val request = when (ratePushType) {
                    // all notifications
                    2 -> true

                    // only spam
                    0 -> type == NotificationType.Web

                    // only installed apps
                    else -> type == NotificationType.Application
                }
                if (request) {
                    // Enables the review request before asking whether the dialog may be shown
                    // now.
                    setAppReviewRequestEnabledUseCase(true)
                    val canShowAppReview = canShowAppReviewUseCase(NoParams).getOrElse(false)
                    if (canShowAppReview) {
                        _showInAppReviewDialogSingleLiveEvent.call()
                    }
                }
            }

            // Runs last, after the review logic, whether or not a review was requested.
            removeUserNotificationsByTypeUseCase(type)
        }
    }

    fun onAppsBlockedClicked() {
        analytics.track("BlockedApps_history")
        router.navigateTo(Screens.appsBlocked(true))
    }

    fun onOpenClicked(notification: UserNotificationItem) {
        analytics.track("NotificationsOpen_history")
        launchJob?.cancel()
        launchJob = viewModelScope.launch {
            // the cached pending intent is dropped only when sending it failed
            val canRemove = try {
                // Both a failed lookup and a failed send land in the catch below.
                val pendingIntent = getPendingIntentUseCase(
                    notification.key
                ).getOrNull()
                if (pendingIntent != null) {
                    pendingIntent.send()
                    // A successfully sent pending intent ends the action, so the launch-intent
                    // fallback is skipped.
                    return@launch
                } else false
            } catch (e: Exception) {
                // Marks the cached entry for removal so the next tap does not retry it.
                true
            }

            if (canRemove) {
                removePendingIntentToCacheUseCase(notification.key)
            }

            try {
                // Returns null when the package has no launcher activity or is not installed, and
                // then nothing is opened.
                val intent: Intent? = packageManager.getLaunchIntentForPackage(notification.pkg)
                if (intent != null) {
                    router.navigateTo(Screens.application(intent))
                }
            } catch (e: Exception) {
                // Errors from the fallback are only logged; the user sees no change.
                Timber.e(e)
            }
        }
    }

    fun onCleanClicked(notification: UserNotificationItem) {
        val type = _type.value
        analytics.track(
            if (type == NotificationType.Application) "NotificationsClean_history" else "SpamClean_history"
        )

        viewModelScope.launch {
            val ratePushType = configManager.getLong(Constants.RemoteConfig.Key.RATE_PUSH_TYPE_REQUEST).toInt()
            // The choice below uses the entry's own kind, not the selected tab. Unlike
            // onCleanAllClicked, it does not check the Web count or show the dialog here.
            val userNotification = notification.toNotification()
            // As in onCleanAllClicked, 0 selects web (spam) entries and 1 app entries; anything
            // else selects all.
            val request = when (ratePushType) {
                // Example: with value 0 only Web entries enable the request; with 2 every entry
                // does.
                0 -> userNotification.isWeb()

                1 -> userNotification.isApp()

                // all notifications
                else -> true
            }
            if (request) {
                setAppReviewRequestEnabledUseCase(true)
            }

            // Removal runs after the request flag is set, in the same coroutine.
            removeUserNotificationUseCase(userNotification)
        }
    }

    fun onDisableClicked(notification: UserNotificationItem) {
        // Only shows the confirmation; nothing is disabled until onDisableConfirmed.
        _showDisableConfirmationDialogSingleLiveEvent.value = notification
    }

    fun onDisableConfirmed(notification: UserNotificationItem) {
        analytics.track("NotificationsDisable_history")
        viewModelScope.launch {
            // Disables by package name, so every notification from that app is affected.
            addApplicationToDisabledUseCase(notification.pkg)
        }
    }
}
