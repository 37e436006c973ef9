/*
 * Takes no input and calls setFirstTimeLaunch on SettingsRepository. IsFirstTimeLaunchUseCase
 * reads the matching isFirstTimeLaunch flow of the same repository.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.common

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

/**
 * Records that the first launch has happened.
 */
class SetFirstTimeLaunchUseCase(
    private val repository: SettingsRepository
) : UseCase<NoParams, Unit>() {

    override suspend fun executeOnBackground(params: NoParams) {
        repository.setFirstTimeLaunch()
    }
}
