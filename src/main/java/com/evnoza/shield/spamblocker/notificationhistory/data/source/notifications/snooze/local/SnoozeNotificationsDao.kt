/*
 * Declares the Room operations on the snooze_notifications table, which, unlike the notifications
 * table, has no type filter, so getAll returns every stored snooze entry.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.local.LocalUserSnoozeNotification
import kotlinx.coroutines.flow.Flow

/**
 * Database access object for manipulating notification information on [LocalUserSnoozeNotification].
 * */
@Dao
interface SnoozeNotificationsDao {
    /**
     * REPLACE overwrites a row with the same primary key, so re-adding a changed entry does not
     * throw.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(notifications: List<LocalUserSnoozeNotification>)

    @Delete
    suspend fun delete(notifications: List<LocalUserSnoozeNotification>)

    /**
     * Rows are matched by primary key; entries with no matching row are skipped without error.
     */
    @Update
    suspend fun update(notifications: List<LocalUserSnoozeNotification>)

    /**
     * Sorted by postTime, largest value first, and re-emitted by Room on each table change.
     */
    @Query("SELECT * FROM snooze_notifications ORDER BY postTime DESC")
    fun getAll(): Flow<List<LocalUserSnoozeNotification>>
}
