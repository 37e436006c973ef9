/*
 * Passes the Boolean parameter straight to SettingsRepository as the review request setting, which
 * CanShowAppReviewUseCase checks only while the app is not marked reviewed.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.review

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class SetAppReviewRequestEnabledUseCase internal constructor(
    private val repository: SettingsRepository
) : UseCase<Boolean, Unit>() {

    override suspend fun executeOnBackground(params: Boolean) {
        repository.setAppReviewRequestEnabled(params)
    }
}
