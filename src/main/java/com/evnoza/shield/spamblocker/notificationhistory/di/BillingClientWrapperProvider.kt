/*
 * Supplies the shared BillingClientWrapper, built around the Android application context.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.billing.BillingClientWrapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * androidContext() throws if Koin was started without an Android context.
 */
internal val BillingClientWrapperProvider: Definition<BillingClientWrapper> = {
    BillingClientWrapper(androidContext())
}
