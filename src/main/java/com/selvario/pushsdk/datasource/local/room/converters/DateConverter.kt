/*
 * Room type converters that store a Date as its epoch-millisecond Long and turn it back, passing
 * nulls through unchanged.
 */
package com.selvario.pushsdk.datasource.local.room.converters

import androidx.room.TypeConverter

import java.util.Date

class DateConverter {
    @TypeConverter
    fun toDate(timestamp: Long?): Date? {
        return timestamp?.let { Date(it) }
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }
}
