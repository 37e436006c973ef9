/*
 * Maps blocked-application calls onto BlockedApplicationsDao, stamping each added row with the
 * current time.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked.local

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.local.LocalBlockedApplication
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked.BlockedApplicationsDataSource
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * A [BlockedApplicationsDataSource] which uses a local Room database as a data source.
 * */
class BlockedApplicationsLocalDataSource(private val dao: BlockedApplicationsDao) : BlockedApplicationsDataSource {
    /**
     * Re-adding a package replaces its row, so its date becomes the time of the latest add.
     */
    override suspend fun add(pkg: String) = dao.insert(LocalBlockedApplication(pkg, Date()))

    /**
     * Removing an absent package deletes nothing and does not fail.
     */
    override suspend fun remove(pkg: String) = dao.delete(pkg)

    override fun getAll(): Flow<List<String>> = dao.getAll()

    /**
     * Null when no row has that package.
     */
    override suspend fun getByPkg(pkg: String): String? = dao.getByPkg(pkg)
}
