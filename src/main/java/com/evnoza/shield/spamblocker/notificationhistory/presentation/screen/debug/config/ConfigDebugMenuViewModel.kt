/*
 * Builds the rows for the config debug screen: it reads every key from the bundled remote config
 * defaults XML and pairs it with ConfigManager's value for that key as text. Loading runs from
 * init, and results are published through data.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.config

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.ConfigManager
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.AppConfigItem
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.base.BaseDebugMenuViewModel

class ConfigDebugMenuViewModel(
    router: AppRouter,
    private val context: Context,
    private val configManager: ConfigManager,
) : BaseDebugMenuViewModel(router) {
    private val _data = MutableLiveData<List<AppConfigItem>>()

    val data: LiveData<List<AppConfigItem>>
        get() = _data

    init {
        onLoad()
    }

    override fun onLoad() {
        super.onLoad()
        val defaultConfigs =
            DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config_defaults)
        // Only keys in the defaults XML become rows; a defaults file with three keys yields three
        // items, each value turned into text with toString().
        _data.value = defaultConfigs.map { AppConfigItem(it.key, configManager.getValue(it.key).toString()) }
    }
}
