/*
 * Removes the package name passed as the parameter from the non-blocked applications repository
 * and returns nothing.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.application

import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.nonblocked.NonBlockedApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class RemoveUserApplicationFromNonBlockedUseCase(private val repository: NonBlockedApplicationsRepository) :
    UseCase<String, Unit>() {

    /**
     * The parameter is the package name, and removing it is left to the repository.
     */
    override suspend fun executeOnBackground(params: String) {
        repository.remove(params)
    }
}
