/*
 * Decides whether the app review prompt may be shown by reading two settings flows from
 * SettingsRepository and using only the first value each one emits.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.review

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase
import kotlinx.coroutines.flow.firstOrNull

class CanShowAppReviewUseCase internal constructor(
    private val repository: SettingsRepository
) : UseCase<NoParams, Boolean>() {

    override suspend fun executeOnBackground(params: NoParams): Boolean {
        // A flow that completes without emitting counts as not reviewed; a true value returns
        // false early, so the request setting is never read.
        val isAppReviewed = repository.isAppReviewed().firstOrNull() ?: false
        if (isAppReviewed) return false

        // The result is true only when the app is not reviewed and the request setting's first
        // value is true; an empty flow gives false.
        return repository.isAppReviewRequestEnabled().firstOrNull() ?: false
    }
}
