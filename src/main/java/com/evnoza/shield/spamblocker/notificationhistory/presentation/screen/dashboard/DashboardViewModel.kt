/*
 * Backs the dashboard screen: it exposes protection state and the blocked-notification counts as
 * LiveData, guards the protection switch, and runs one-time prompts on first load. Work that needs
 * the screen goes out as Action values on actionsFlow. Answers come back through the on...Result
 * and dialog callbacks, which resume coroutines suspended on stored continuations. On the first
 * onLoad the post-notification permission flow starts, and a coroutine then shows the trial hint,
 * waits until it is closed, and only then checks the block-apps hint. Turning protection on
 * requires notification listener access and, in demo mode, a demo that has not expired.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.dashboard

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.common.isNotificationServiceEnabled
import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.Tracker
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UseModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription.GetCachedWebSubscriptionUseCase
import com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription.GetTrialInformationTimeUseCase
import com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription.SetTrialInformationTimeUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.application.GetBlockAppsHintTimeUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.application.SetBlockAppsHintTimeUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.GetUseModeTypeUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.IsDemoModeExpiredUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrElse
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.CleanupOldestUserNotificationsUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.GetBlockedUserNotificationsCountUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification_push.usecase.AreNotificationsEnabledUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification_push.usecase.GetPostNotificationPermissionCheckAmountUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification_push.usecase.SetPostNotificationPermissionCheckAmountUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.protect.IsProtectionEnabledUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.protect.SetProtectionEnabledUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.review.CanShowAppReviewUseCase
import com.evnoza.shield.spamblocker.notificationhistory.presentation.Screens
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.common.SingleLiveEvent
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Context is used only for the notification listener access check, and Resources only to load the
 * hint text shown before app settings open.
 */
class DashboardViewModel (
    router: AppRouter,
    private val isProtectionEnabledUseCase: IsProtectionEnabledUseCase,
    getBlockedUserNotificationsCountUseCase: GetBlockedUserNotificationsCountUseCase,
    private val context: Context,
    private val resources: Resources,
    private val tracker: Tracker,
    private val analytics: Analytics,
    private val getUseModeTypeUseCase: GetUseModeTypeUseCase,
    private val canShowAppReviewUseCase: CanShowAppReviewUseCase,
    private val isDemoModeExpiredUseCase: IsDemoModeExpiredUseCase,
    private val setProtectionEnabledUseCase: SetProtectionEnabledUseCase,
    private val cleanupOldestUserNotificationsUseCase: CleanupOldestUserNotificationsUseCase,
    private val getPostNotificationPermissionCheckAmountUseCase: GetPostNotificationPermissionCheckAmountUseCase,
    private val setPostNotificationPermissionCheckAmountUseCase: SetPostNotificationPermissionCheckAmountUseCase,
    private val areNotificationsEnabledUseCase: AreNotificationsEnabledUseCase,
    private val getBlockAppsHintTimeUseCase: GetBlockAppsHintTimeUseCase,
    private val setBlockAppsHintTimeUseCase: SetBlockAppsHintTimeUseCase,
    private val getTrialInformationTimeUseCase: GetTrialInformationTimeUseCase,
    private val setTrialInformationTimeUseCase: SetTrialInformationTimeUseCase,
    private val getCachedWebSubscriptionUseCase: GetCachedWebSubscriptionUseCase,
) : BaseViewModel(router) {

    /**
     * These events back the three LiveData getters below; posting false to the switcher event
     * tells the screen to set the switch back to off after a refused enable.
     */
    private val _showWarningPermissionPopupSingleLiveEvent = SingleLiveEvent<Boolean>()
    private val _showWarningPremiumPopupSingleLiveEvent = SingleLiveEvent<Boolean>()
    private val _checkProtectionSwitcherSingleLiveEvent = SingleLiveEvent<Boolean>()

    /**
     * Repeated equal results are dropped before mapping, and a failed result reads as disabled.
     * The LiveData from asLiveData collects only while observed, so its value can still be null.
     */
    val isProtectionEnabled = isProtectionEnabledUseCase(NoParams)
        .distinctUntilChanged()
        .map { it.getOrElse(false) }
        .asLiveData()

    /**
     * Count of blocked notifications of the Application type; a failed result shows as 0.
     */
    val notifications = getBlockedUserNotificationsCountUseCase(NotificationType.Application)
        .distinctUntilChanged()
        .map { result -> result.getOrElse(0) }
        .asLiveData()

    /**
     * Same count for the Web type, which the screen presents as spam.
     */
    val spam = getBlockedUserNotificationsCountUseCase(NotificationType.Web)
        .distinctUntilChanged()
        .map { result -> result.getOrElse(0) }
        .asLiveData()

    /**
     * onLoad can run many times, but this flag keeps the permission check, the protection watcher
     * and the hint sequence to one run per ViewModel instance.
     */
    private var firstTime = true
    /**
     * Stays null until the first emission, so the initial value never counts as a switch from off
     * to on.
     */
    private var lastProtectionState: Boolean? = null

    /**
     * Set when enabling was refused for lack of listener access; the next onResume clears it and
     * tries enabling once more.
     */
    internal var enableProtectionOnNextLoad = false

    val showWarningPermissionPopup: LiveData<Boolean>
        get() = _showWarningPermissionPopupSingleLiveEvent

    val showWarningPremiumPopup: LiveData<Boolean>
        get() = _showWarningPremiumPopupSingleLiveEvent

    val checkProtectionSwitcher: LiveData<Boolean>
        get() = _checkProtectionSwitcherSingleLiveEvent

    override fun onLoad() {
        super.onLoad()

        // Cleanup runs on every load, not only the first, and runs alongside the rest of onLoad.
        viewModelScope.launch {
            cleanupOldestUserNotificationsUseCase(NoParams)

            Timber.d("Oldest notifications have been successfully removed")
        }

        if (firstTime) {
            firstTime = false
            checkPostNotificationPermission()
            isProtectionEnabledUseCase(NoParams)
                .onEach { result ->
                    val isEnabled = result.getOrElse(false)
                    // Only a real change from off to on shows the hint: a previous false followed
                    // by true shows it, while a previous null followed by true, from the first
                    // emission, does not.
                    if (lastProtectionState == false && isEnabled) {
                        showBlockAppsHintDialog()
                    }
                    lastProtectionState = isEnabled
                }.launchIn(viewModelScope)

            // Sequential on purpose: the trial hint suspends until its dialog closes, so the two
            // hint dialogs never appear together.
            viewModelScope.launch {
                showTrialHintDialogIfNecessary()
                showBlockAppsHintDialogIfNecessary()
            }
        }
    }

    fun onResume() {
        viewModelScope.launch {
            // Checked on every resume, and a failed result means no review prompt.
            if (canShowAppReviewUseCase(NoParams).getOrElse(false)) {
                _showInAppReviewDialogSingleLiveEvent.call()
            }
        }
        // The flag is cleared before the retry, so a retry that is refused again re-arms it only
        // through the no-access branch.
        if (enableProtectionOnNextLoad) {
            enableProtectionOnNextLoad = false
            onProtectionStateChanged(true)
        }
    }

    /**
     * Returns the launched Job. If the LiveData holds null because nobody observes it, null never
     * equals the requested state, so the request goes on to the checks.
     */
    fun onProtectionStateChanged(enabled: Boolean) = viewModelScope.launch {
        if (isProtectionEnabled.value == enabled) {
            return@launch
        }
        if (enabled) {
            // Without listener access the request is refused: the warning popup opens, the switch
            // is reset, and a retry is armed for the next resume.
            if (!context.isNotificationServiceEnabled()) {
                analytics.track("ShieldEnableWithoutAccess_main")
                _showWarningPermissionPopupSingleLiveEvent.value = true
                _checkProtectionSwitcherSingleLiveEvent.value = false
                enableProtectionOnNextLoad = true
                return@launch
            }
            // A missing or failed use-mode result counts as UseModeType.None, which the demo check
            // below lets through.
            val useMode = getUseModeTypeUseCase.invoke(NoParams).firstOrNull().getOrElse(UseModeType.None)
            Timber.d("Use mode is $useMode")
            // A failed expiry check counts as expired, so in Demo mode a failure blocks enabling
            // and opens the premium popup.
            val isDemoModeExpired = isDemoModeExpiredUseCase.invoke(NoParams).getOrElse(true)
            if (useMode == UseModeType.Demo && isDemoModeExpired) {
                _showWarningPremiumPopupSingleLiveEvent.value = true
                _checkProtectionSwitcherSingleLiveEvent.value = false
                return@launch
            }
        }

        Timber.d("On Protection State Changed: $enabled")

        // Enabling sends a tenjin event as well as the analytics event; disabling sends only the
        // analytics event.
        if (enabled) {
            tracker.tenjin.eventWithName("ShieldEnable_main")
            analytics.track("ShieldEnable_main")
        } else {
            analytics.track("ShieldDisable_main")
        }

        // Disabling reaches this point with no checks at all; only enabling is gated.
        setProtectionEnabledUseCase(enabled)
    }

    fun onWarningPermissionCancelClicked() {
        _showWarningPermissionPopupSingleLiveEvent.value = false
    }

    fun onWarningPermissionClicked() {
        analytics.track("AccessNotificationTutorial_main")
        router.navigateTo(Screens.notificationAccess())
    }

    fun onWarningPremiumCancelClicked() {
        _showWarningPremiumPopupSingleLiveEvent.value = false
    }

    fun onGetPremiumClicked() {
        analytics.track("Premium_main")
        router.newRootScreen(Screens.inAppPurchases())
    }

    /**
     * Called with defaults, this tracks History_main and opens the Web history. With isCounters
     * true the event depends on which counter was tapped.
     */
    fun onHistoryClicked(isCounters: Boolean = false, type: NotificationType = NotificationType.Web) {
        viewModelScope.launch {
            if (isCounters) {
                when (type) {
                    NotificationType.Application -> {
                        analytics.track("Notifications_main")
                    }
                    NotificationType.Web -> {
                        analytics.track("Spam_main")
                    }
                }
            } else {
                analytics.track("History_main")
            }

            router.navigateTo(Screens.notificationHistory(type))
        }
    }

    fun onSettingsClicked() {
        analytics.track("Settings_main")
        router.navigateTo(Screens.settings())
    }

    fun onDebugMenuClicked() {
        router.navigateTo(Screens.Debug.menu())
    }

    /**
     * Asks only when notifications are disabled, and only on some checks. The stored count goes up
     * before the modulo test, so if the constant were 3 the request would run when the old count
     * is 0, 3, 6 and so on, and be skipped at 1, 2, 4 and 5.
     */
    private fun checkPostNotificationPermission() {
        val notificationEnabled = areNotificationsEnabledUseCase.execute()
        Timber.d("post_notification: notificationEnabled=$notificationEnabled")
        if (notificationEnabled) {
            return
        }
        val oldPermissionCheckAmount = getPostNotificationPermissionCheckAmountUseCase.execute()
        setPostNotificationPermissionCheckAmountUseCase.execute(oldPermissionCheckAmount + 1)
        if (oldPermissionCheckAmount % Constants.ASK_POST_NOTIFICATION_PERMISSION_EVERY_LAUNCH != 0) {
            Timber.d("post_notification: skip notification permission request to prevent user disturbing")
            return
        }
        // Runtime POST_NOTIFICATIONS requests exist only from Android 13 (TIRAMISU), so older
        // versions go straight to the explanation dialog, whose grant button opens app settings.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Timber.d("post_notification: on low api it is only possible to open app settings")
            showExplanationDialog()
            return
        }
        viewModelScope.launch {
            // Suspends until the screen answers through
            // onCheckShouldShowRequestPermissionRationaleResult.
            val shouldShowRequestPermissionRationale = checkRationaleAndGetResult()
            Timber.d("post_notification: shouldShowRequestPermissionRationale=$shouldShowRequestPermissionRationale")
            if (shouldShowRequestPermissionRationale) {
                showExplanationDialog()
                return@launch
            }

            // The elapsed time tells the two kinds of denial apart: a denial returned after 300 ms
            // opens the explanation dialog, while one returned after 5 s is left alone.
            val startTime = System.currentTimeMillis()
            val permissionGranted = requestPermissionInRuntimeAndGetResult()
            Timber.d("post_notification: granted=$permissionGranted")
            if (permissionGranted) {
                return@launch
            }
            // A denial within a second is treated as the system refusing without asking the user
            if (System.currentTimeMillis() - startTime < 1000) {
                Timber.d("post_notification: runtime request is denied, show explanation dialog")
                showExplanationDialog()
                return@launch
            }
            Timber.d("post_notification: user clicked Deny, ignore")
        }
    }

    /**
     * The hint text is emitted before the settings action, so a collector receives the message
     * first.
     */
    private fun openAppSettingsAndShowHint() {
        viewModelScope.launch {
            _actionsFlow.emit(
                Action.ShowMessage(
                    resources.getString(R.string.permission_enableOption_hint)
                )
            )
            _actionsFlow.emit(Action.OpenNotificationSectionInAppSettings)
        }
    }

    /**
     * Holds the coroutine waiting in checkRationaleAndGetResult; while it is null, the matching
     * callback does nothing.
     */
    private var waitRationaleResultContinuation: Continuation<Boolean>? = null

    fun onCheckShouldShowRequestPermissionRationaleResult(shouldShowRequestPermissionRationale: Boolean) {
        waitRationaleResultContinuation?.resume(shouldShowRequestPermissionRationale)
    }

    /**
     * The continuation is stored before the action goes out, so an answer from the screen always
     * finds something to resume.
     */
    private suspend fun checkRationaleAndGetResult(): Boolean {
        return suspendCoroutine { continuation ->
            waitRationaleResultContinuation = continuation
            checkShouldShowRequestPermissionRationale()
        }
    }

    private var waitPermissionResultContinuation: Continuation<Boolean>? = null
    /**
     * Works like the rationale check; onRequestPostNotificationPermissionResult supplies the
     * result.
     */
    private suspend fun requestPermissionInRuntimeAndGetResult(): Boolean {
        return suspendCoroutine { continuation ->
            waitPermissionResultContinuation = continuation
            requestPermissionInRuntime()
        }
    }

    /**
     * Emission happens in a new coroutine because the suspendCoroutine block itself cannot
     * suspend.
     */
    private fun checkShouldShowRequestPermissionRationale() = viewModelScope.launch {
        _actionsFlow.emit(Action.CheckShouldShowRequestPermissionRationale)
    }

    private fun requestPermissionInRuntime() = viewModelScope.launch {
        _actionsFlow.emit(Action.RequestPostNotificationPermission)
    }

    private fun showExplanationDialog() = viewModelScope.launch {
        _actionsFlow.emit(Action.ShowExplainPostNotificationPermissionDialog)
    }

    /**
     * Grant button of the explanation dialog. Below Android 13 it opens app settings. Otherwise it
     * requests the permission again without the rationale check and falls back to settings on a
     * denial returned within a second.
     */
    fun onGrantClickedInPermissionDialog() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Timber.d("post_notification: low android - open app settings")
            openAppSettingsAndShowHint()
            return
        }
        viewModelScope.launch {
            val startTime = System.currentTimeMillis()
            val granted = requestPermissionInRuntimeAndGetResult()
            Timber.d("post_notification: granted=$granted")
            if (granted) {
                return@launch
            }
            // A denial within a second is treated as the system refusing without asking the user
            if (System.currentTimeMillis() - startTime < 1000) {
                Timber.d("post_notification: runtime request is denied, open app settings")
                openAppSettingsAndShowHint()
                return@launch
            }
            Timber.d("post_notification: used clicked Deny, ignore")
        }
    }

    fun onRequestPostNotificationPermissionResult(granted: Boolean) {
        waitPermissionResultContinuation?.resume(granted)
    }

    fun onCancelClickedInPermissionDialog() {

    }

    fun onRequestPostNotificationPermissionThroughAppSettingsResult() {

    }

    /**
     * The argument false is passed to the apps-blocked screen as it stands. Closing the hint
     * afterwards lets a waiting hint sequence go on.
     */
    fun onSelectClickedInBlockAppsDialog() {
        router.navigateTo(Screens.appsBlocked(false))
        onBlockAppsHintDialogClosed()
    }

    fun onLaterClickedInBlockAppsDialog() {
        onBlockAppsHintDialogClosed()
    }

    fun onBlockAppsDialogCancelled() {
        onBlockAppsHintDialogClosed()
    }

    private var blockAppsHintDialogContinuation: Continuation<Unit>? = null

    /**
     * The continuation is cleared after resuming so the other close callbacks cannot resume it
     * again.
     */
    private fun onBlockAppsHintDialogClosed() {
        blockAppsHintDialogContinuation?.resume(Unit)
        blockAppsHintDialogContinuation = null
    }

    /**
     * Returns at once if a hint time is already stored or protection is currently off. Otherwise
     * it suspends until one of the three block-apps dialog callbacks runs.
     */
    private suspend fun showBlockAppsHintDialogIfNecessary() {
        if (getBlockAppsHintTimeUseCase.execute() != null || !isProtectionEnabledUseCase(NoParams)
                .first().getOrElse(false)
        ) {
            return
        }
        return suspendCoroutine<Unit> { continuation ->
            blockAppsHintDialogContinuation = continuation
            showBlockAppsHintDialog()
        }
    }

    /**
     * The time is stored before the dialog is emitted, so from then on
     * showBlockAppsHintDialogIfNecessary always returns early. When the protection watcher calls
     * this there is no continuation, and closing the dialog resumes nothing.
     */
    private fun showBlockAppsHintDialog() {
        setBlockAppsHintTimeUseCase.execute(System.currentTimeMillis())
        viewModelScope.launch {
            _actionsFlow.emit(Action.ShowBlockAppsHintDialog)
        }
    }

    fun onActionClickedInTrialHintDialog() {
        onTrialDialogClosed()
    }

    fun onTrialHintDialogCancelled() {
        onTrialDialogClosed()
    }

    /**
     * Both close paths store the time, so afterwards showTrialHintDialogIfNecessary returns at its
     * first check.
     */
    private fun onTrialDialogClosed() {
        setTrialInformationTimeUseCase.execute(System.currentTimeMillis())
        trialHintDialogContinuation?.resume(Unit)
        trialHintDialogContinuation = null
    }

    private var trialHintDialogContinuation: Continuation<Unit>? = null

    /**
     * The dialog shows only if no trial time is stored, a cached web subscription exists and that
     * subscription is a trial. Otherwise it returns without suspending.
     */
    private suspend fun showTrialHintDialogIfNecessary() {
        if (getTrialInformationTimeUseCase.execute() != null) {
            return
        }
        val webSubscription = getCachedWebSubscriptionUseCase.execute() ?: return
        if (!webSubscription.trial) {
            return
        }
        return suspendCoroutine<Unit> { continuation ->
            trialHintDialogContinuation = continuation
            viewModelScope.launch {
                _actionsFlow.emit(Action.ShowTrialHintDialog)
            }
        }
    }

    /**
     * Created with no replay and no buffer: emit waits until the current collectors take the
     * action, and actions emitted while nobody collects are lost.
     */
    private val _actionsFlow: MutableSharedFlow<Action> =
        MutableSharedFlow()

    val actionsFlow: SharedFlow<Action> = _actionsFlow.asSharedFlow()

    /**
     * Actions the screen carries out for this ViewModel. The screen must answer
     * CheckShouldShowRequestPermissionRationale and RequestPostNotificationPermission through
     * their result callbacks, or the coroutine waiting on them stays suspended.
     */
    sealed class Action {

        class ShowMessage(val msg: String) : Action()

        object CheckShouldShowRequestPermissionRationale : Action()
        object RequestPostNotificationPermission : Action()

        object ShowExplainPostNotificationPermissionDialog : Action()
        object OpenNotificationSectionInAppSettings : Action()

        object ShowBlockAppsHintDialog : Action()

        object ShowTrialHintDialog : Action()
    }
}
