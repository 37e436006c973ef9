/*
 * Adds no caching or mapping, so duplicate and missing packages behave as in the data source.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.disabled

import kotlinx.coroutines.flow.Flow

/**
 * Passes every call straight to the data source.
 */
class RealDisabledApplicationsRepository(private val dataSource: DisabledApplicationsDataSource) :
    DisabledApplicationsRepository {

    /**
     * Re-adding a package replaces its row in the local source.
     */
    override suspend fun add(pkg: String) = dataSource.add(pkg)

    override suspend fun remove(pkg: String) = dataSource.remove(pkg)

    override fun getAll(): Flow<List<String>> = dataSource.getAll()
}
