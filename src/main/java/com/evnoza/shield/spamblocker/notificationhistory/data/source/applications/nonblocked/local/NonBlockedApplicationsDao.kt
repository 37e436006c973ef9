package com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.nonblocked.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.local.LocalNonBlockedApplication

/**
 * Database access object for the non-blocked applications on [LocalNonBlockedApplication].
 * */
@Dao
interface NonBlockedApplicationsDao {
    /**
     * Adding a package that is already stored replaces its row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg applications: LocalNonBlockedApplication)

    @Query("DELETE FROM non_blocked_applications WHERE pkg = :pkg")
    suspend fun delete(pkg: String)
}
