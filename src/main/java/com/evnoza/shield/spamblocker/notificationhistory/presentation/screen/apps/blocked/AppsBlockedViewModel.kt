/*
 * Builds the blocked-apps screen state by combining three flows: the installed app list, loaded
 * and sorted on the default dispatcher; the trimmed search query; and the map of unconfirmed
 * switch changes. The combined list is exposed as LiveData, and the select-all and confirm-button
 * states derive from it. Toggles only write into the pending map. onConfirmClicked replays that
 * map through the add or remove use cases, clears it, broadcasts a refresh and navigates back.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.apps.blocked

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.domain.application.AddUserApplicationToBlockedUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.application.GetUserApplicationsUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.application.RemoveUserApplicationFromBlockedUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrElse
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.UserApplicationItem
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.toItem
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Lists the installed user apps with their blocked state. Switches and select all are kept as
 * pending changes until Confirm stores them. When opened from the history filter the
 * apps already blocked come first.
 */
class AppsBlockedViewModel(
    router: AppRouter,
    private val fromHistory: Boolean,
    context: Context,
    private val analytics: Analytics,
    packageManager: PackageManager,
    private val localBroadcastManager: LocalBroadcastManager,
    getUserApplicationsUseCase: GetUserApplicationsUseCase,
    private val addUserApplicationToBlockedUseCase: AddUserApplicationToBlockedUseCase,
    private val removeUserApplicationFromBlockedUseCase: RemoveUserApplicationFromBlockedUseCase
) : BaseViewModel(router) {

    /**
     * An empty query matches every app, since contains("") is always true.
     */
    private val query = MutableStateFlow("")

    /**
     * Package name to the blocked state the user chose and has not confirmed yet.
     */
    private val pending = MutableStateFlow(emptyMap<String, Boolean>())

    /**
     * Items whose toItem returns null are dropped. In the sort key false comes before true. From
     * history, a blocked app (key false) therefore precedes an unblocked one, and labels then
     * compare case-insensitively. From settings the first key is always false, so only the label
     * order counts.
     */
    private val apps = getUserApplicationsUseCase(NoParams)
        .mapLatest { result ->
            result.getOrElse(emptyList())
                .mapNotNull { it.toItem(packageManager) }
                .sortedWith(compareBy({ fromHistory && !it.blocked }, { it.label.toString().lowercase() }))
        }
        .flowOn(Dispatchers.Default)

    /**
     * Pending choices override the stored blocked flag per package, so a toggled row keeps its new
     * state while the query changes. For example, stored blocked=false with pending {pkg to true}
     * gives blocked=true. Every emission sets the progress flag to false.
     */
    val data: LiveData<List<UserApplicationItem>> = combine(apps, query, pending) { apps, query, pending ->
        apps.filter { it.label.contains(query, ignoreCase = true) || it.pkg.contains(query, ignoreCase = true) }
            .map { item -> pending[item.pkg]?.let { item.copy(blocked = it) } ?: item }
    }
        .onEach { _showProgressLiveData.value = false }
        .asLiveData()

    val showSelectAllViewLiveData: LiveData<Boolean> = data.map { it.isNotEmpty() }

    /**
     * An empty list counts as unchecked, since all on an empty list would return true.
     */
    val selectAllViewCheckedLiveData: LiveData<Boolean> = data.map { list -> list.isNotEmpty() && list.all { it.blocked } }

    val showConfirmButtonLiveData: LiveData<Boolean> = pending.asLiveData().map { it.isNotEmpty() }

    fun onQueryChanged(query: String) {
        this.query.value = query.trim()
    }

    fun onStateChanged(app: UserApplicationItem, checked: Boolean) {
        // Adding a pair replaces any earlier choice for the same package. Toggling twice leaves
        // the last value even when it matches the stored one, so the confirm button stays visible.
        pending.value = pending.value + (app.pkg to checked)
    }

    /**
     * Applies to the apps shown under the current query only.
     */
    fun onSelectAllClicked(checked: Boolean) {
        // Before the first list is emitted the click does nothing.
        val shown = data.value ?: return
        pending.value = pending.value + shown.map { it.pkg to checked }
    }

    fun onConfirmClicked() {
        analytics.track(if (fromHistory) "BlockedAppsConfirm_history" else "BlockedAppsConfirm_settings")
        // The map is captured before launching, so the loop runs over a fixed snapshot. It is
        // cleared only after every call returns, and the broadcast and back navigation follow.
        val changes = pending.value
        viewModelScope.launch {
            changes.forEach { (pkg, blocked) ->
                if (blocked) {
                    addUserApplicationToBlockedUseCase(pkg)
                } else {
                    removeUserApplicationFromBlockedUseCase(pkg)
                }
            }
            pending.value = emptyMap()
            localBroadcastManager.sendBroadcast(Intent(Constants.ACTION_REFRESH_NOTIFICATIONS))
            router.back()
        }
    }
}
