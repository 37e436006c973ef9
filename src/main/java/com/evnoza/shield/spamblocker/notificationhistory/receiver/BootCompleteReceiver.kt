/*
 * Runs on every broadcast it receives, whatever the intent's action. It first reads the protection
 * flag and then the auto-start flag, each by blocking the calling thread until its flow gives a
 * first value. Only when both are true and notification-listener access is already granted does it
 * ask the system to reconnect NotificationManagerService. In every other case it logs and does
 * nothing. The two use cases come from Koin through `inject()`, so each is resolved lazily on
 * first use.
 */
package com.evnoza.shield.spamblocker.notificationhistory.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.service.notification.NotificationListenerService

import com.evnoza.shield.spamblocker.notificationhistory.common.isNotificationServiceEnabled
import com.evnoza.shield.spamblocker.notificationhistory.domain.autostart.IsAutoStartEnabledUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrElse
import com.evnoza.shield.spamblocker.notificationhistory.domain.protect.IsProtectionEnabledUseCase
import com.evnoza.shield.spamblocker.notificationhistory.service.NotificationManagerService

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class BootCompleteReceiver : BroadcastReceiver(), KoinComponent {

    private val isProtectionEnabledUseCase: IsProtectionEnabledUseCase by inject()
    private val isAutoStartEnabledUseCase: IsAutoStartEnabledUseCase by inject()

    override fun onReceive(context: Context, intent: Intent?) {
        Timber.d("Boot completed")
        // Only the first emission counts. An empty flow gives null, and `== true` turns that null,
        // or a false result, into disabled.
        val isProtectionEnabled = runBlocking {
            isProtectionEnabledUseCase(NoParams).firstOrNull()?.getOrElse(false) == true
        }
        if (!isProtectionEnabled) {
            Timber.d("Shield protection is disabled")
            return
        }

        // Checked only after protection passed, so a disabled protection flag never triggers this
        // second blocking read.
        val isAutoStartEnabled = runBlocking {
            isAutoStartEnabledUseCase(NoParams).firstOrNull()?.getOrElse(false) == true
        }
        if (!isAutoStartEnabled) {
            Timber.d("Auto start is disabled")
            return
        }

        // Without listener access granted, neither branch runs, because a rebind could not bind
        // the service anyway.
        if (context.isNotificationServiceEnabled()) {
            // `requestRebind` exists only from API 24. Older releases re-enable the component
            // instead, and DONT_KILL_APP keeps the app's process alive through that change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NotificationListenerService.requestRebind(
                    ComponentName(
                        context,
                        NotificationManagerService::class.java
                    )
                )
            } else {
                context.packageManager.setComponentEnabledSetting(
                    ComponentName(context, NotificationManagerService::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }
    }
}
