/*
 * Moves the schema from version 6 to 7 by adding the InAppMessage table, keyed by a text id, with
 * non-null type, trigger, viewed flag, time, expiry and ttl columns. IF NOT EXISTS leaves a table
 * that is already present untouched.
 */
package com.selvario.pushsdk.datasource.local.room.db;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

class NotificationDatabase_AutoMigration_6_7_Impl extends Migration {
  public NotificationDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `InAppMessage` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `customEvent` TEXT, `ctaLabel` TEXT, `closeLabel` TEXT, `trigger` TEXT NOT NULL, `title` TEXT, `message` TEXT, `downloadUrl` TEXT, `targetUrl` TEXT, `isViewed` INTEGER NOT NULL, `time` INTEGER NOT NULL, `expiryTime` INTEGER NOT NULL, `alignment` TEXT, `ttl` INTEGER NOT NULL, PRIMARY KEY(`id`))");
  }
}
