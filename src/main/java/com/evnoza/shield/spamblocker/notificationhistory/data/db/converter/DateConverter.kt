/*
 * Converts between java.util.Date and epoch milliseconds for Room, and passes null through
 * unchanged in both directions.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.db.converter

import androidx.room.TypeConverter

import java.util.Date

class DateConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(value) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
