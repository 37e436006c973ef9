/*
 * Keeps one process-wide locale chosen through setLanguage and applies it to any context passed to
 * wrap, which returns contexts unchanged until a locale has been set.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.helper.language

import android.content.Context
import android.os.Build
import android.os.LocaleList
import java.util.Locale

object LocaleHelper {

    private var locale: Locale? = null

    fun setLanguage(context: Context, newLocale: Locale) {
        locale = newLocale
        wrap(context)
    }

    fun wrap(context: Context): Context {
        val locale = locale ?: return context
        val resources = context.resources
        val configuration = resources.configuration
        // From API 24 the locale also becomes the default LocaleList and a new configured context
        // is returned; older versions change the given resources in place and return the same
        // context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            return context.createConfigurationContext(configuration)
        } else {
            @Suppress("DEPRECATION")
            configuration.locale = locale
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return context
    }
}
