package com.evnoza.shield.spamblocker.notificationhistory.data.entity.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One package name per row, with the date it was added.
 */
@Entity(tableName = "blocked_applications")
data class LocalBlockedApplication(
    @PrimaryKey val pkg: String,
    val date: Date
)
