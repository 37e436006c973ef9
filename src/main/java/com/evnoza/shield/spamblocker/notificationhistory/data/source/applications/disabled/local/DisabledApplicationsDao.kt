package com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.disabled.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.local.LocalDisabledApplication
import kotlinx.coroutines.flow.Flow

/**
 * Database access object for the disabled applications on [LocalDisabledApplication].
 * */
@Dao
interface DisabledApplicationsDao {
    /**
     * Adding a package that is already stored replaces its row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg applications: LocalDisabledApplication)

    @Query("DELETE FROM disabled_applications WHERE pkg = :pkg")
    suspend fun delete(pkg: String)

    /**
     * Package names only; Room re-emits the list whenever the table changes.
     */
    @Query("SELECT pkg FROM disabled_applications")
    fun getAll(): Flow<List<String>>
}
