/*
 * Reads the SubAppSentSuccess flag from SettingsRepository once, in a suspend call. Unlike the
 * flow use cases, it gives a single Boolean rather than updates.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.common

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class IsSubAppSentSuccessUseCase(
    private val repository: SettingsRepository
) : UseCase<NoParams, Boolean>() {

    override suspend fun executeOnBackground(params: NoParams): Boolean = repository.isSubAppSentSuccess()
}
