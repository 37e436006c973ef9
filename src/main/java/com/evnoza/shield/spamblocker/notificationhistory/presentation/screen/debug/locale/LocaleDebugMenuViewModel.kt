/*
 * Offers the fixed list Constants.SUPPORTED_LANGUAGES to the locale debug screen. On a click it
 * publishes the chosen item as a one-off event and then raises the restart event from the base
 * view model.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.locale

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.presentation.common.SingleLiveEvent
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.LanguageItem
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.base.BaseDebugMenuViewModel

class LocaleDebugMenuViewModel (
    router: AppRouter
) : BaseDebugMenuViewModel(router) {

    //region LiveData
    private val _changeAppLanguageSingleLiveEvent = SingleLiveEvent<LanguageItem>()
    val changeAppLanguage: LiveData<LanguageItem> get() = _changeAppLanguageSingleLiveEvent

    /**
     * Starts with the constant list and is never updated, so it only exposes a read-only LiveData.
     */
    val data: LiveData<List<LanguageItem>> =
        MutableLiveData(Constants.SUPPORTED_LANGUAGES)
    //endregion

    fun onLanguageClicked(item: LanguageItem) {
        // The language is emitted before the restart is raised, so observers can apply the new
        // locale first.
        _changeAppLanguageSingleLiveEvent.value = item
        _restartAppSingleLiveEvent.call()
    }

}
