/*
 * Repository contract over the blocked package names that the rest of the app uses.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked

import kotlinx.coroutines.flow.Flow

/**
 * The blocked applications, by package name.
 */
interface BlockedApplicationsRepository {
    suspend fun add(pkg: String)
    suspend fun remove(pkg: String)
    fun getAll(): Flow<List<String>>
    /**
     * Null means the package is not blocked.
     */
    suspend fun getByPkg(pkg: String): String?
}
