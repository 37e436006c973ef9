/*
 * Maps disabled-application calls onto DisabledApplicationsDao, dating each added row with the
 * current time.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.disabled.local

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.local.LocalDisabledApplication
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.disabled.DisabledApplicationsDataSource
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * A [DisabledApplicationsDataSource] which uses a local Room database as a data source.
 * */
class DisabledApplicationsLocalDataSource(private val dao: DisabledApplicationsDao) : DisabledApplicationsDataSource {
    /**
     * Adding a package that is already stored replaces its row and refreshes its date.
     */
    override suspend fun add(pkg: String) = dao.insert(LocalDisabledApplication(pkg, Date()))

    /**
     * Removing an absent package deletes nothing.
     */
    override suspend fun remove(pkg: String) = dao.delete(pkg)

    override fun getAll(): Flow<List<String>> = dao.getAll()
}
