package com.evnoza.shield.spamblocker.notificationhistory.common

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

/**
 * Throws PackageManager.NameNotFoundException when the package is not installed.
 */
fun PackageManager.getApplicationInfo(pkg: String): ApplicationInfo = getApplicationInfo(pkg, 0)

fun ApplicationInfo.isUserApp(): Boolean = (flags and ApplicationInfo.FLAG_SYSTEM) == 0

/**
 * Installed apps that the user installed, this one included.
 */
fun PackageManager.getInstalledAppsByUser(context: Context): List<ApplicationInfo> =
    getInstalledApplications(0).filter { it.isUserApp() }
