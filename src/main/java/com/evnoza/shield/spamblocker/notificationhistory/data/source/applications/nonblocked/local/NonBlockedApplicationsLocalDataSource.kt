/*
 * Stores a package as non-blocked by inserting, through the DAO, a row holding the package name
 * and the time of the call, and removes it by deleting every row with that package name.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.nonblocked.local

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.local.LocalNonBlockedApplication
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.nonblocked.NonBlockedApplicationsDataSource
import java.util.Date

/**
 * A [NonBlockedApplicationsDataSource] which uses a local Room database as a data source.
 * */
class NonBlockedApplicationsLocalDataSource(private val dao: NonBlockedApplicationsDao) : NonBlockedApplicationsDataSource {
    override suspend fun add(pkg: String) = dao.insert(LocalNonBlockedApplication(pkg, Date()))

    override suspend fun remove(pkg: String) = dao.delete(pkg)
}
