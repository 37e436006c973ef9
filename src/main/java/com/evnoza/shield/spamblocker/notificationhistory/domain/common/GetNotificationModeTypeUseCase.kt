/*
 * Exposes the stored notification mode as a flow from SettingsRepository. Through
 * FlowUseCase.invoke, each value arrives on Dispatchers.IO as Either.Right, and an Exception
 * arrives as a final Either.Left.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.common

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.FlowUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import kotlinx.coroutines.flow.Flow

class GetNotificationModeTypeUseCase(
    private val repository: SettingsRepository
) : FlowUseCase<NoParams, NotificationModeType>() {

    override fun executeOnBackground(params: NoParams): Flow<NotificationModeType> = repository.getNotificationsModeType()
}
