/*
 * Moves the schema from version 4 to 5 by adding a non-null entryTriggered flag to GeoFenceData.
 * Existing geofence rows take the default false.
 */
package com.selvario.pushsdk.datasource.local.room.db;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

class NotificationDatabase_AutoMigration_4_5_Impl extends Migration {
  public NotificationDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `GeoFenceData` ADD COLUMN `entryTriggered` INTEGER NOT NULL DEFAULT false");
  }
}
