/*
 * Adds the package name passed as the parameter to the non-blocked applications repository and
 * returns nothing.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.application

import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.nonblocked.NonBlockedApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class AddUserApplicationToNonBlockedUseCase(private val repository: NonBlockedApplicationsRepository) :
    UseCase<String, Unit>() {

    /**
     * The parameter is a package name, and the repository does all the storing.
     */
    override suspend fun executeOnBackground(params: String) {
        repository.add(params)
    }
}
