/*
 * Room database holding the notification, geofence and in-app tables at schema version 1, with
 * Date columns mapped through DateConverter. Callers reach all queries through the single DAO it
 * exposes.
 */
package com.selvario.pushsdk.datasource.local.room.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.selvario.pushsdk.datasource.local.room.converters.DateConverter
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao
import com.selvario.pushsdk.datasource.local.room.entity.Geofence
import com.selvario.pushsdk.datasource.local.room.entity.InAppMessage
import com.selvario.pushsdk.datasource.local.room.entity.Notification

@Database(
    entities = [Notification::class, Geofence::class, InAppMessage::class],
    version = 1,
    exportSchema = false
)
//Room generates the implementation of this abstract class
@TypeConverters(DateConverter::class)
abstract class  NotificationDatabase : RoomDatabase() {
    /**
     * Room supplies the implementation, and the returned DAO runs its queries against this
     * database.
     */
    abstract fun pushDao(): NotificationDao
}
