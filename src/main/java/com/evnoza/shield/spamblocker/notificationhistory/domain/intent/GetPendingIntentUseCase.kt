/*
 * Looks up a cached PendingIntent by the key it was added under; the nullable result lets callers
 * handle a key that has no entry.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.intent

import android.app.PendingIntent

import com.evnoza.shield.spamblocker.notificationhistory.data.source.cache.CacheRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class GetPendingIntentUseCase(
        private val repository: CacheRepository
) : UseCase<String, PendingIntent?>() {

    override suspend fun executeOnBackground(params: String): PendingIntent? {
        return repository.getPendingIntent(params)
    }
}
