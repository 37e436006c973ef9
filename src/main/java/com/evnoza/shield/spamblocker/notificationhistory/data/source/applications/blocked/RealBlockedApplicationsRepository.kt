/*
 * Adds no caching or mapping, so what happens on duplicate or missing packages is decided by the
 * data source.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked

import kotlinx.coroutines.flow.Flow

/**
 * Passes every call straight to the data source.
 */
class RealBlockedApplicationsRepository(private val dataSource: BlockedApplicationsDataSource) :
    BlockedApplicationsRepository {

    /**
     * Adding an existing package replaces it in the local source.
     */
    override suspend fun add(pkg: String) = dataSource.add(pkg)

    override suspend fun remove(pkg: String) = dataSource.remove(pkg)

    override fun getAll(): Flow<List<String>> = dataSource.getAll()

    override suspend fun getByPkg(pkg: String): String? = dataSource.getByPkg(pkg)
}
