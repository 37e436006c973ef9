/*
 * Builds the app's Analytics as an AppAnalytics over a one-element list holding a Firebase-backed
 * sink, so every event reaches Firebase Analytics.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.google.firebase.analytics.FirebaseAnalytics
import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.AppAnalytics
import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.FirebaseAnalytics as AppFirebaseAnalytics
import org.koin.core.definition.Definition

/**
 * get() resolves the Context registered in Koin, which FirebaseAnalytics.getInstance needs.
 */
internal val AnalyticsProvider: Definition<Analytics> = {
    AppAnalytics(
        listOf(
            AppFirebaseAnalytics(
                firebaseAnalytics = FirebaseAnalytics.getInstance(get()),
            )
        )
    )
}
