package com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.local.LocalBlockedApplication
import kotlinx.coroutines.flow.Flow

/**
 * Database access object for the blocked applications on [LocalBlockedApplication].
 * */
@Dao
interface BlockedApplicationsDao {
    /**
     * Adding a package that is already stored replaces its row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg applications: LocalBlockedApplication)

    @Query("DELETE FROM blocked_applications WHERE pkg = :pkg")
    suspend fun delete(pkg: String)

    /**
     * Package names only; Room re-emits the list whenever the table changes.
     */
    @Query("SELECT pkg FROM blocked_applications")
    fun getAll(): Flow<List<String>>

    @Query("SELECT pkg FROM blocked_applications WHERE pkg = :pkg")
    suspend fun getByPkg(pkg: String): String?
}
