/*
 * Wipes locally stored state when invoked with Unit. It clears the settings repository first, then
 * deletes the app database file named by the shared constant.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.common

import android.content.Context
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class ClearAppDataUseCase(
    private val context: Context,
    private val settingsRepository: SettingsRepository
) : UseCase<Unit, Unit>() {

    override suspend fun executeOnBackground(params: Unit) {
        settingsRepository.clearAll()
        // deleteDatabase reports a missing file through its discarded Boolean rather than
        // throwing, so an absent database still yields Right.
        context.deleteDatabase(Constants.APP_DATABASE_NAME)
    }
}
