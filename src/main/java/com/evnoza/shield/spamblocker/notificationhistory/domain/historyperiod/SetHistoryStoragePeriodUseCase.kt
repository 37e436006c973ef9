/*
 * Writes a new history period to the settings repository; the value passes through with no range
 * check, and cleanup later subtracts it from the current time as hours.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.historyperiod

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class SetHistoryStoragePeriodUseCase(
        private val repository: SettingsRepository
) : UseCase<Int, Unit>() {

    override suspend fun executeOnBackground(params: Int) {
        repository.setNotificationHistoryPeriod(params)
    }
}
