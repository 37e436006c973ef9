/*
 * Stores a PendingIntent in the cache repository under a string key, so the get and remove use
 * cases can later reach the same entry by passing that key.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.intent

import android.app.PendingIntent

import com.evnoza.shield.spamblocker.notificationhistory.data.source.cache.CacheRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class AddPendingIntentToCacheUseCase(
        private val repository: CacheRepository
) : UseCase<AddPendingIntentToCacheUseCase.Params, Unit>() {

    override suspend fun executeOnBackground(params: Params) {
        repository.addPendingIntent(params.key, params.intent)
    }

    data class Params(
            val key: String,
            val intent: PendingIntent
    )
}
