/*
 * Looks up the web subscription for the string parameter in WebSubscriptionRepository. The lookup
 * also passes the install GUID from Tracker and the app GUID of the current environment from
 * SettingsRepository. The nullable result is passed on exactly as the repository returns it.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.websubscription

import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.Tracker
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.WebSubscription
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription.WebSubscriptionRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class GetWebSubscriptionUseCase internal constructor(
        private val tracker: Tracker,
        private val settingsRepository: SettingsRepository,
        private val subscriptionRepository: WebSubscriptionRepository
) : UseCase<String, WebSubscription?>() {

    override suspend fun executeOnBackground(params: String): WebSubscription? {
        // The environment is read again on every call, so the lookup uses whatever app GUID is
        // currently configured.
        val environment = settingsRepository.getEnvironment()
        // A missing install GUID is sent as an empty string instead of stopping the lookup.
        return subscriptionRepository.getWebSubscription(params,
                tracker.getInstallGuid() ?: "", environment.appGuid)
    }
}
