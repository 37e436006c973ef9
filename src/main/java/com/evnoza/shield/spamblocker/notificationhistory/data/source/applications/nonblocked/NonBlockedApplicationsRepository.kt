package com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.nonblocked

/**
 * The non-blocked applications, by package name.
 */
interface NonBlockedApplicationsRepository {
    suspend fun add(pkg: String)
    suspend fun remove(pkg: String)
}
