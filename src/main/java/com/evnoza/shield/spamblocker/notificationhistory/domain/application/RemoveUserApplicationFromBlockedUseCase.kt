/*
 * Removes the package name passed as the parameter from the blocked applications repository and
 * returns nothing.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.application

import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class RemoveUserApplicationFromBlockedUseCase(private val repository: BlockedApplicationsRepository) :
        UseCase<String, Unit>() {

    /**
     * The parameter is the package name, and removing it is left to the repository.
     */
    override suspend fun executeOnBackground(params: String) {
            repository.remove(params)
    }
}
