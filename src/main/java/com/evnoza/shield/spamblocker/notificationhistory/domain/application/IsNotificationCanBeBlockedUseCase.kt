/*
 * Decides whether a notification may be blocked. Notifications that are not from an app always
 * pass. App notifications pass only when the app is a user app and its package has an entry in the
 * blocked repository.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.application

import android.content.pm.PackageManager

import com.evnoza.shield.spamblocker.notificationhistory.common.getApplicationInfo
import com.evnoza.shield.spamblocker.notificationhistory.common.isUserApp
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class IsNotificationCanBeBlockedUseCase(
        private val packageManager: PackageManager,
        private val repository: BlockedApplicationsRepository
) : UseCase<UserNotification, Boolean>() {

    override suspend fun executeOnBackground(params: UserNotification): Boolean {
        // A non-app notification returns true before any package lookup.
        if (!params.isApp()) return true
        // Apps that isUserApp rejects return false, so the repository is never queried for them.
        if (!packageManager.getApplicationInfo(params.pkg).isUserApp()) return false
        return repository.getByPkg(params.pkg) != null
    }
}
