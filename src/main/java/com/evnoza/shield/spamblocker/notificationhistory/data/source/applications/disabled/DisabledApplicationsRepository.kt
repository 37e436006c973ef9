/*
 * Repository contract over the disabled package names that the app uses.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.disabled

import kotlinx.coroutines.flow.Flow

/**
 * The disabled applications, by package name.
 */
interface DisabledApplicationsRepository {
    suspend fun add(pkg: String)
    suspend fun remove(pkg: String)
    /**
     * Unlike the blocked list, there is no lookup for a single package.
     */
    fun getAll(): Flow<List<String>>
}
