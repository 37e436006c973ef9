// Stand-in for com.fenlavik.tracker.FenlavikTracker (the tracker SDK; the tree holds only its
// lib/NetHelper), which is not served here. It reaches no server: the install GUID is made once
// and kept in the SDK's own SharedPreferences, there is no audience, and the install referrer is
// the system property "fenlavik.install_referrer" (none when unset), for example "devtracking=true"
// or "websub=true&email=<the e-mail as the app reads it>". Purchases are only logged.
package com.fenlavik.tracker

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.util.Log
import com.fenlavik.tracker.purchase.PurchaseInfo
import com.tenjin.android.TenjinSDK
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.UUID

object FenlavikTracker {
    private const val TAG = "FenlavikTracker"
    private const val PREFERENCES_NAME = "fenlavik_tracker"
    private const val KEY_INSTALL_GUID = "install_guid"
    private const val INSTALL_REFERRER_PROPERTY = "fenlavik.install_referrer"

    private val trackerData = MutableSharedFlow<TrackerData>(replay = 1)
    private val tenjin = TenjinSDK()
    private var sdkConfig: SdkConfig? = null

    fun initialize(application: Application, config: SdkConfig) {
        sdkConfig = config
        val preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        val installGuid = preferences.getString(KEY_INSTALL_GUID, null)
            ?: UUID.randomUUID().toString().also {
                preferences.edit().putString(KEY_INSTALL_GUID, it).apply()
            }
        trackerData.tryEmit(TrackerData(installGuid = installGuid))
    }

    fun getSdkConfig(): SdkConfig? = sdkConfig

    fun listenTrackerData(): Flow<TrackerData> = trackerData

    fun getTenjin(): TenjinSDK = tenjin

    fun getInstallReferrer(): String? = System.getProperty(INSTALL_REFERRER_PROPERTY)

    fun registerPurchase(purchase: PurchaseInfo, listener: ((Boolean) -> Unit)?) {
        Log.i(TAG, "purchase registered: $purchase")
        listener?.invoke(true)
    }

    fun showDebugger(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(TAG)
            .setMessage(
                "Config: $sdkConfig\n\n" +
                    "Tracker data: ${trackerData.replayCache.firstOrNull()}\n\n" +
                    "Install referrer: ${getInstallReferrer()}"
            )
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
