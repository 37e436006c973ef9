/*
 * Builds the list of user-installed applications, each flagged with whether its package is in the
 * blocked set. The installed apps are read once and wrapped in a one-value flow. That flow is
 * combined with the repository's flow of blocked package names, so the list is rebuilt whenever
 * the blocked set emits. This app's own package is left out of the result.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.application

import android.content.Context
import android.content.pm.PackageManager

import com.evnoza.shield.spamblocker.notificationhistory.common.getInstalledAppsByUser
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserApplication
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.FlowUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

import timber.log.Timber

class GetUserApplicationsUseCase(
        private val context: Context,
        private val packageManager: PackageManager,
        private val repository: BlockedApplicationsRepository
) : FlowUseCase<NoParams, List<UserApplication>>() {

    /**
     * flowOf takes a value that is computed when this method is called, not on each collection, so
     * an app installed later appears only after a new call.
     */
    override fun executeOnBackground(params: NoParams) = combine(
            flowOf(packageManager.getInstalledAppsByUser(context)),
            repository.getAll()
    ) { apps, appsToBlock ->
        apps to appsToBlock
    }.mapLatest {
        val (apps, appsToBlock) = it
        // A hash set makes each membership test constant time instead of a scan of the list for
        // every app.
        val appsToBlockSet = appsToBlock.toHashSet()
        Timber.d("Blocking applications: $appsToBlockSet")
        apps.mapNotNull {
            // This app's own package is mapped to null, and mapNotNull drops it.
            if (it.packageName == context.packageName) {
                null
            } else {
                val pkg = it.packageName
                val appName = packageManager.getApplicationLabel(it).toString()
                // For example, with blocked names {"a.b"}, app "a.b" gets block true and app "c.d"
                // gets false.
                val block = appsToBlockSet.contains(it.packageName)
                UserApplication(pkg, appName, block)
            }
        }
    }
}
