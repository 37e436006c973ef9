package com.evnoza.shield.spamblocker.notificationhistory

import android.content.pm.PackageManager
import android.provider.Settings
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import org.koin.core.context.stopKoin
import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.TestLifecycle
import java.lang.reflect.Method

/**
 * Robolectric, with the manifest's content providers started as Android starts them (Firebase's
 * init provider among them): Robolectric itself creates a provider only when it is first asked for.
 * Koin and Firebase are stopped after each test, as each test's App starts them again.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = Lifecycle::class.java

    class Lifecycle : DefaultTestLifecycle() {
        override fun beforeTest(method: Method) {
            super.beforeTest(method)
            val app = RuntimeEnvironment.getApplication()
            // A new phone has granted no notification access.
            Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                app.contentResolver.acquireContentProviderClient(it.authority)?.close()
            }
        }

        override fun afterTest(method: Method) {
            stopKoin()
            FirebaseApp.clearInstancesForTest()
            ConfigCacheClient.clearInstancesForTest()
            ConfigStorageClient.clearInstancesForTest()
            super.afterTest(method)
        }
    }
}
