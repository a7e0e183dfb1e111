/*
 * Moves the schema from version 5 to 6 by adding a non-null exitTriggered flag to GeoFenceData.
 * Existing geofence rows receive it as false.
 */
package com.selvario.pushsdk.datasource.local.room.db;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

class NotificationDatabase_AutoMigration_5_6_Impl extends Migration {
  public NotificationDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `GeoFenceData` ADD COLUMN `exitTriggered` INTEGER NOT NULL DEFAULT false");
  }
}
