/*
 * Checks that BootCompleteReceiver requests a notification listener rebind only when protection,
 * autostart and notification access are all on. rebindsAfterBoot sets the two flags through their
 * use cases and writes the enabled listener setting. It then delivers a boot intent straight to a
 * new receiver and compares the shadow's rebind request count before and after.
 */
package com.evnoza.shield.spamblocker.notificationhistory.receiver

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import com.evnoza.shield.spamblocker.notificationhistory.AppRunner
import com.evnoza.shield.spamblocker.notificationhistory.AppTestRunner
import com.evnoza.shield.spamblocker.notificationhistory.domain.autostart.SetAutoStartEnabledUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.protect.SetProtectionEnabledUseCase
import com.evnoza.shield.spamblocker.notificationhistory.service.NotificationManagerService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowNotificationListenerService

@RunWith(AppTestRunner::class)
class BootCompleteReceiverTest {

    private fun rebindsAfterBoot(protection: Boolean, autoStart: Boolean, access: Boolean): Boolean {
        val app = AppRunner.app
        runBlocking {
            GlobalContext.get().get<SetProtectionEnabledUseCase>()(protection)
            GlobalContext.get().get<SetAutoStartEnabledUseCase>()(autoStart)
        }
        // Access is granted by listing this app's listener component in
        // enabled_notification_listeners and withdrawn with an empty string.
        val listener = ComponentName(app, NotificationManagerService::class.java).flattenToString()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", if (access) listener else "")
        // The count carries over between the four calls in one test, so only an increase during
        // this receive counts as a rebind.
        val before = ShadowNotificationListenerService.getRebindRequestCount()
        BootCompleteReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        return ShadowNotificationListenerService.getRebindRequestCount() > before
    }

    @Test
    fun `boot rebinds the listener only when protection, autostart and access are all on`() {
        // Each of the first three cases turns exactly one condition off. Only the last case, with
        // all three on, must rebind.
        assertEquals(false, rebindsAfterBoot(protection = false, autoStart = true, access = true))
        assertEquals(false, rebindsAfterBoot(protection = true, autoStart = false, access = true))
        assertEquals(false, rebindsAfterBoot(protection = true, autoStart = true, access = false))
        assertEquals(true, rebindsAfterBoot(protection = true, autoStart = true, access = true))
    }
}
