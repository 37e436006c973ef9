package com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.nonblocked

/**
 * Passes every call straight to the data source.
 */
class RealNonBlockedApplicationsRepository(private val dataSource: NonBlockedApplicationsDataSource) :
    NonBlockedApplicationsRepository {

    override suspend fun add(pkg: String) = dataSource.add(pkg)

    override suspend fun remove(pkg: String) = dataSource.remove(pkg)
}
