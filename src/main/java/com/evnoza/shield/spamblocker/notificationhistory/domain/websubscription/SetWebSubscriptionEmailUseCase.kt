/*
 * Saves the string parameter as the web subscription email in SettingsRepository;
 * GetWebSubscriptionEmailUseCase reads it back once or through its listening Flow.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.websubscription

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class SetWebSubscriptionEmailUseCase  internal constructor(
        private val settingsRepository: SettingsRepository
) : UseCase<String, Unit>() {

    override suspend fun executeOnBackground(params: String) {
        settingsRepository.setWebSubscriptionEmail(params)
    }
}
