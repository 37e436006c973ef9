/*
 * Picks the endpoint from remote config by the environment saved in settings. It then calls the
 * HTTP service with the given identifiers and maps the response into a WebSubscription.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription.remote

import com.evnoza.shield.spamblocker.notificationhistory.common.ConfigManager
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.WebSubscription
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.remote.toWebSubscription
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription.WebSubscriptionDataSource
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.Environment

class WebSubscriptionRemoteDataSource(
    private val service: WebSubscriptionService,
    private val configManager: ConfigManager,
    private val settingsRepository: SettingsRepository
) : WebSubscriptionDataSource {

    override suspend fun getWebSubscription(
        email: String?,
        installGuid: String?,
        appGuid: String?
    ): WebSubscription? {
        // Only Environment.Development reads the dev endpoint key; every other environment uses
        // the default key.
        val endpoint = if (settingsRepository.getEnvironment() == Environment.Development) {
            configManager.getString("websub_checking_endpoint_dev")
        } else {
            configManager.getString("websub_checking_endpoint")
        }
        // The endpoint goes into the service's @Url parameter, so it can replace the base URL for
        // this one request.
        return service.getWebSubscription(endpoint, email, installGuid, appGuid).toWebSubscription()
    }
}
