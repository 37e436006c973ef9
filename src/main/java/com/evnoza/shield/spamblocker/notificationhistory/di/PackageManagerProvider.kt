/*
 * Exposes the PackageManager of the Koin-registered Context.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import android.content.Context
import android.content.pm.PackageManager
import org.koin.core.definition.Definition

internal val PackageManagerProvider: Definition<PackageManager> = {
    get<Context>().packageManager
}
