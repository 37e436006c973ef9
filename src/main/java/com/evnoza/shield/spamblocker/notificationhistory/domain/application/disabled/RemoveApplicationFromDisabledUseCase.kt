package com.evnoza.shield.spamblocker.notificationhistory.domain.application.disabled

import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.disabled.DisabledApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

/**
 * The notifications of a disabled application are left out of the history.
 */
class RemoveApplicationFromDisabledUseCase(private val repository: DisabledApplicationsRepository) :
    UseCase<String, Unit>() {

    override suspend fun executeOnBackground(params: String) {
        repository.remove(params)
    }
}
