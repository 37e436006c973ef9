/*
 * Reads the auto-start setting as a flow from SettingsRepository. FlowUseCase.invoke runs it on
 * Dispatchers.IO and wraps each Boolean in Either.Right, or an Exception in a final Either.Left.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.autostart

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.FlowUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import kotlinx.coroutines.flow.Flow

class IsAutoStartEnabledUseCase(
    private val repository: SettingsRepository
) : FlowUseCase<NoParams, Boolean>() {

    override fun executeOnBackground(params: NoParams): Flow<Boolean> = repository.isAutoStarted()
}
