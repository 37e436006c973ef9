/*
 * Reads the stored web subscription email from SettingsRepository in two ways: a one-time suspend
 * read through the UseCase entry point, or a Flow for callers that need later changes.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.websubscription

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase
import kotlinx.coroutines.flow.Flow

class GetWebSubscriptionEmailUseCase internal constructor(
        private val settingsRepository: SettingsRepository
) : UseCase<NoParams, String>() {

    override suspend fun executeOnBackground(params: NoParams): String {
        return settingsRepository.getWebSubscriptionEmail()
    }

    /**
     * Returns the repository's Flow directly rather than going through executeOnBackground, so the
     * caller decides when to collect it and on which dispatcher.
     */
    fun execute(): Flow<String> {
        return settingsRepository.listenWebSubscriptionEmail()
    }
}
