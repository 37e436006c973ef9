/*
 * Passes the chosen UseModeType to SettingsRepository. GetUseModeTypeUseCase reads it back as a
 * flow from the same repository.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.common

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UseModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class SetUseModeTypeUseCase(
    private val repository: SettingsRepository
) : UseCase<UseModeType, Unit>() {

    override suspend fun executeOnBackground(params: UseModeType) {
        repository.setUseModeType(params)
    }
}
