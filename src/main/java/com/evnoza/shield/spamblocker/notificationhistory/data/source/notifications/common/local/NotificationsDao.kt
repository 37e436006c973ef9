/*
 * Declares the Room operations on the notifications table, where most reads and bulk deletes are
 * scoped by a type string so one table holds several kinds of notification.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.local.LocalUserNotification
import kotlinx.coroutines.flow.Flow

/**
 * Database access object for manipulating notification information on [LocalUserNotification].
 * */
@Dao
interface NotificationsDao {
    /**
     * REPLACE means a row whose primary key already exists is overwritten instead of failing the
     * whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(notifications: List<LocalUserNotification>)

    @Delete
    suspend fun delete(notifications: List<LocalUserNotification>)

    @Update
    suspend fun update(notifications: List<LocalUserNotification>)

    /**
     * Room re-runs this query and emits a fresh list whenever the table changes, highest id first.
     */
    @Query("SELECT * FROM notifications WHERE type = :type ORDER BY id DESC")
    fun getAll(type: String): Flow<List<LocalUserNotification>>

    @Query("DELETE FROM notifications WHERE type = :type")
    suspend fun deleteAll(type: String)
}
