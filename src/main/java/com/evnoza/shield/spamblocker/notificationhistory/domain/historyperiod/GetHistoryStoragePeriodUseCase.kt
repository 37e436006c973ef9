/*
 * Reads the stored notification history period from the settings repository and returns it
 * unchanged; the cleanup use case reads the same value and treats it as a number of hours.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.historyperiod

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class GetHistoryStoragePeriodUseCase(
        private val repository: SettingsRepository
) : UseCase<NoParams, Int>() {

    override suspend fun executeOnBackground(params: NoParams): Int {
        return repository.getNotificationHistoryPeriod()
    }
}
