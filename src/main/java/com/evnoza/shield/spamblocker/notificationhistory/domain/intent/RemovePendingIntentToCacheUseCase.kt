/*
 * Removes the PendingIntent cached under the given key, the counterpart of the add use case; it
 * returns nothing, so callers cannot tell whether an entry existed.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.intent

import com.evnoza.shield.spamblocker.notificationhistory.data.source.cache.CacheRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class RemovePendingIntentToCacheUseCase(
        private val repository: CacheRepository
) : UseCase<String, Unit>() {

    override suspend fun executeOnBackground(params: String) {
        repository.removePendingIntent(params)
    }
}
