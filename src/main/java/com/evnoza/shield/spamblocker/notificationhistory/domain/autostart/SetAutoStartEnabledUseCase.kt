/*
 * Writes the given auto-start flag to SettingsRepository. Both true and false pass through
 * unchanged, with no check of their own.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.autostart

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class SetAutoStartEnabledUseCase(
    private val repository: SettingsRepository
) : UseCase<Boolean, Unit>() {

    override suspend fun executeOnBackground(params: Boolean) {
        repository.setAutoStart(params)
    }
}
