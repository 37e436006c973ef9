/*
 * Adds the package name passed as the parameter to the blocked applications repository and returns
 * nothing.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.application

import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class AddUserApplicationToBlockedUseCase(private val repository: BlockedApplicationsRepository) :
    UseCase<String, Unit>() {

    /**
     * The parameter is a package name, and the repository does all the storing.
     */
    override suspend fun executeOnBackground(params: String) {
        repository.add(params)
    }
}
