/*
 * Moves the schema from version 3 to 4. Notifications gain a nullable geofence link. The geofence
 * table is rebuilt through a copy, so its new flag and trigger columns start from their defaults.
 */
package com.selvario.pushsdk.datasource.local.room.db;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

class NotificationDatabase_AutoMigration_3_4_Impl extends Migration {
  public NotificationDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `NotificationData` ADD COLUMN `geofenceId` TEXT DEFAULT NULL");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_GeoFenceData` (`id` TEXT NOT NULL, `segmentId` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, `expiration` INTEGER DEFAULT NULL, `createdAt` INTEGER NOT NULL, `repeat` INTEGER NOT NULL DEFAULT false, `trigger` TEXT NOT NULL DEFAULT 'ENTRY', `pendingNotification` INTEGER NOT NULL DEFAULT true, `notificationDataId` TEXT, PRIMARY KEY(`id`))");
    // Only the seven columns shared with the old table are copied. Each copied row gets repeat
    // false, trigger 'ENTRY', pendingNotification true and a null notificationDataId.
    db.execSQL("INSERT INTO `_new_GeoFenceData` (`createdAt`,`segmentId`,`latitude`,`expiration`,`id`,`radius`,`longitude`) SELECT `createdAt`,`segmentId`,`latitude`,`expiration`,`id`,`radius`,`longitude` FROM `GeoFenceData`");
    db.execSQL("DROP TABLE `GeoFenceData`");
    db.execSQL("ALTER TABLE `_new_GeoFenceData` RENAME TO `GeoFenceData`");
  }
}
