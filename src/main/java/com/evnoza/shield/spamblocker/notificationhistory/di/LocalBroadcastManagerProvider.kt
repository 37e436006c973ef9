/*
 * Supplies the app-local LocalBroadcastManager obtained for the application context.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * getInstance returns the same process-wide manager each time.
 */
internal val LocalBroadcastManagerProvider: Definition<LocalBroadcastManager> = {
    LocalBroadcastManager.getInstance(androidContext())
}
