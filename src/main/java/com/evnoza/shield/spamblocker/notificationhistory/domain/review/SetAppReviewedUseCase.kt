/*
 * Stores the Boolean parameter as the reviewed flag in SettingsRepository; when
 * CanShowAppReviewUseCase reads it as true, it returns false whatever the request setting is.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.review

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class SetAppReviewedUseCase internal constructor(
    private val repository: SettingsRepository
) : UseCase<Boolean, Unit>() {

    override suspend fun executeOnBackground(params: Boolean) {
        repository.setAppReviewed(params)
    }
}
