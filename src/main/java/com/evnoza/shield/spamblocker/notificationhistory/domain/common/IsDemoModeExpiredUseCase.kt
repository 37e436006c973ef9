package com.evnoza.shield.spamblocker.notificationhistory.domain.common

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase
import java.util.Date

/**
 * True once the stored expiry has passed; with nothing stored the demo counts as expired.
 */
class IsDemoModeExpiredUseCase(
    private val repository: SettingsRepository
) : UseCase<NoParams, Boolean>() {

    override suspend fun executeOnBackground(params: NoParams): Boolean =
        repository.getDemoModeExpiredIn().before(Date())
}
