/*
 * Exposes the application context's Resources.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import android.content.res.Resources
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val ResourcesProvider: Definition<Resources> = {
    androidContext().resources
}
