/*
 * Builds Room's SQLite layer for the notification store. The open helper creates, migrates and
 * validates three tables (NotificationData, GeoFenceData, InAppMessage) at schema version 10, and
 * an invalidation tracker watches the same three tables. On each open, the delegate records the
 * connection and starts the tracker before user callbacks run. getAutoMigrations supplies the 3→4
 * to 6→7 steps that Room chains on upgrade, and onValidateSchema must then accept the result. The
 * single DAO is created lazily and shared, and clearAllTables empties every table in one
 * transaction.
 */
package com.selvario.pushsdk.datasource.local.room.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao;
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao_Impl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDatabase_Impl extends NotificationDatabase {
  // Built lazily by pushDao. It is volatile so that a DAO published by one thread is fully visible
  // to threads reading it outside the lock.
  private volatile NotificationDao _notificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final DatabaseConfiguration _openHelper = config;
    // Version 10 is the schema version written to the database. The two hash strings passed after
    // the delegate are the expected schema identity and its legacy form. Room compares them with
    // the value stored in room_master_table to catch schema changes made without a version bump.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_openHelper, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // CREATE TABLE IF NOT EXISTS leaves existing tables alone, so createAllTables can also run
        // after dropAllTables during a destructive migration. These column lists must match
        // onValidateSchema exactly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationData` (`id` TEXT NOT NULL, `ttl` INTEGER NOT NULL, `contentId` TEXT NOT NULL, `payload` TEXT NOT NULL, `replacements` TEXT NOT NULL, `downloadedFileName` TEXT NOT NULL, `contentTTl` INTEGER NOT NULL, `isContentDownloaded` INTEGER NOT NULL, `geofenceId` TEXT, `modificationDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GeoFenceData` (`id` TEXT NOT NULL, `segmentId` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, `vertices` TEXT NOT NULL, `expiration` INTEGER DEFAULT NULL, `createdAt` INTEGER NOT NULL, `repeat` INTEGER NOT NULL DEFAULT false, `trigger` TEXT NOT NULL DEFAULT 'ENTRY', `pendingNotification` INTEGER NOT NULL DEFAULT true, `notificationDataId` TEXT, `entryTriggered` INTEGER NOT NULL DEFAULT false, `exitTriggered` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `InAppMessage` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `customEvent` TEXT, `ctaLabel` TEXT, `closeLabel` TEXT, `trigger` TEXT NOT NULL, `title` TEXT, `message` TEXT, `downloadUrl` TEXT, `targetUrl` TEXT, `isViewed` INTEGER NOT NULL, `payload` TEXT NOT NULL, `time` INTEGER NOT NULL, `expiryTime` INTEGER NOT NULL, `alignment` TEXT, `replacements` TEXT, `ttl` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash. INSERT OR REPLACE overwrites it, so after creation the
        // stored hash equals the one passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '29611a1431c09fdf72522141c86e0012')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `NotificationData`");
        db.execSQL("DROP TABLE IF EXISTS `GeoFenceData`");
        db.execSQL("DROP TABLE IF EXISTS `InAppMessage`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The connection is stored before the tracker is initialised on it, so callbacks then see
        // a fully set-up instance.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's full-text-search sync triggers before any migration statement runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Called after migrations to compare each expected table with what TableInfo.read finds in
      // the file. It returns on the first mismatch, so later tables go unchecked. A false result
      // makes Room refuse to open the database, with the Expected/Found text as the message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsNotificationData = new HashMap<String, TableInfo.Column>(10);
        // Column arguments are name, SQL type, not-null flag, primary-key position, default value
        // and origin. Position 1 marks id as the only key column, and 0 means the column is not
        // part of the key. These are the values the comparison checks.
        _columnsNotificationData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNotificationData.put("ttl", new TableInfo.Column("ttl", "INTEGER", true, 0, null, 1));
        _columnsNotificationData.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 0, null, 1));
        _columnsNotificationData.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, 1));
        _columnsNotificationData.put("replacements", new TableInfo.Column("replacements", "TEXT", true, 0, null, 1));
        _columnsNotificationData.put("downloadedFileName", new TableInfo.Column("downloadedFileName", "TEXT", true, 0, null, 1));
        _columnsNotificationData.put("contentTTl", new TableInfo.Column("contentTTl", "INTEGER", true, 0, null, 1));
        _columnsNotificationData.put("isContentDownloaded", new TableInfo.Column("isContentDownloaded", "INTEGER", true, 0, null, 1));
        // geofenceId is the only nullable NotificationData column; it was added by the 3→4
        // migration.
        _columnsNotificationData.put("geofenceId", new TableInfo.Column("geofenceId", "TEXT", false, 0, null, 1));
        _columnsNotificationData.put("modificationDate", new TableInfo.Column("modificationDate", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationData = new TableInfo("NotificationData", _columnsNotificationData, _foreignKeysNotificationData, _indicesNotificationData);
        // TableInfo.read builds the same description from the live table so that equals can
        // compare columns, foreign keys and indices. None of the three tables declares foreign
        // keys or indices, so those sets are empty.
        final TableInfo _existingNotificationData = TableInfo.read(db, "NotificationData");
        if (!_infoNotificationData.equals(_existingNotificationData)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationData(com.selvario.pushsdk.datasource.local.room.entity.Notification).\n"
                  + " Expected:\n" + _infoNotificationData + "\n"
                  + " Found:\n" + _existingNotificationData);
        }
        // Capacity 14 equals this table's column count; each column map is sized to its table.
        final HashMap<String, TableInfo.Column> _columnsGeoFenceData = new HashMap<String, TableInfo.Column>(14);
        _columnsGeoFenceData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsGeoFenceData.put("segmentId", new TableInfo.Column("segmentId", "TEXT", false, 0, null, 1));
        _columnsGeoFenceData.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsGeoFenceData.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsGeoFenceData.put("radius", new TableInfo.Column("radius", "REAL", true, 0, null, 1));
        _columnsGeoFenceData.put("vertices", new TableInfo.Column("vertices", "TEXT", true, 0, null, 1));
        // Defaults are given as the SQL text that SQLite reports, so "NULL", "false", "true" and
        // the quoted 'ENTRY' must stay spelled as in the CREATE statement.
        _columnsGeoFenceData.put("expiration", new TableInfo.Column("expiration", "INTEGER", false, 0, "NULL", 1));
        _columnsGeoFenceData.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsGeoFenceData.put("repeat", new TableInfo.Column("repeat", "INTEGER", true, 0, "false", 1));
        _columnsGeoFenceData.put("trigger", new TableInfo.Column("trigger", "TEXT", true, 0, "\'ENTRY\'", 1));
        _columnsGeoFenceData.put("pendingNotification", new TableInfo.Column("pendingNotification", "INTEGER", true, 0, "true", 1));
        _columnsGeoFenceData.put("notificationDataId", new TableInfo.Column("notificationDataId", "TEXT", false, 0, null, 1));
        _columnsGeoFenceData.put("entryTriggered", new TableInfo.Column("entryTriggered", "INTEGER", true, 0, "false", 1));
        _columnsGeoFenceData.put("exitTriggered", new TableInfo.Column("exitTriggered", "INTEGER", true, 0, "false", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeoFenceData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeoFenceData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeoFenceData = new TableInfo("GeoFenceData", _columnsGeoFenceData, _foreignKeysGeoFenceData, _indicesGeoFenceData);
        final TableInfo _existingGeoFenceData = TableInfo.read(db, "GeoFenceData");
        if (!_infoGeoFenceData.equals(_existingGeoFenceData)) {
          return new RoomOpenHelper.ValidationResult(false, "GeoFenceData(com.selvario.pushsdk.datasource.local.room.entity.Geofence).\n"
                  + " Expected:\n" + _infoGeoFenceData + "\n"
                  + " Found:\n" + _existingGeoFenceData);
        }
        final HashMap<String, TableInfo.Column> _columnsInAppMessage = new HashMap<String, TableInfo.Column>(17);
        _columnsInAppMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsInAppMessage.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsInAppMessage.put("customEvent", new TableInfo.Column("customEvent", "TEXT", false, 0, null, 1));
        _columnsInAppMessage.put("ctaLabel", new TableInfo.Column("ctaLabel", "TEXT", false, 0, null, 1));
        _columnsInAppMessage.put("closeLabel", new TableInfo.Column("closeLabel", "TEXT", false, 0, null, 1));
        _columnsInAppMessage.put("trigger", new TableInfo.Column("trigger", "TEXT", true, 0, null, 1));
        _columnsInAppMessage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsInAppMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsInAppMessage.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, 1));
        _columnsInAppMessage.put("targetUrl", new TableInfo.Column("targetUrl", "TEXT", false, 0, null, 1));
        _columnsInAppMessage.put("isViewed", new TableInfo.Column("isViewed", "INTEGER", true, 0, null, 1));
        _columnsInAppMessage.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, 1));
        _columnsInAppMessage.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsInAppMessage.put("expiryTime", new TableInfo.Column("expiryTime", "INTEGER", true, 0, null, 1));
        _columnsInAppMessage.put("alignment", new TableInfo.Column("alignment", "TEXT", false, 0, null, 1));
        _columnsInAppMessage.put("replacements", new TableInfo.Column("replacements", "TEXT", false, 0, null, 1));
        _columnsInAppMessage.put("ttl", new TableInfo.Column("ttl", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInAppMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInAppMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInAppMessage = new TableInfo("InAppMessage", _columnsInAppMessage, _foreignKeysInAppMessage, _indicesInAppMessage);
        final TableInfo _existingInAppMessage = TableInfo.read(db, "InAppMessage");
        if (!_infoInAppMessage.equals(_existingInAppMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "InAppMessage(com.selvario.pushsdk.datasource.local.room.entity.InAppMessage).\n"
                  + " Expected:\n" + _infoInAppMessage + "\n"
                  + " Found:\n" + _existingInAppMessage);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "29611a1431c09fdf72522141c86e0012", "a9021def6e5f62a7c3f654e5ef5ebc31");
    // The database name and context from the builder's configuration go to the factory that the
    // builder supplied. The open callback ties every lifecycle step above to the helper that
    // factory returns.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_openHelper.context).name(_openHelper.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = _openHelper.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // This schema has no full-text-search shadow tables and no views, so both maps are empty and
    // only the three base tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NotificationData","GeoFenceData","InAppMessage");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together. An exception skips setTransactionSuccessful, so
      // endTransaction rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NotificationData`");
      _db.execSQL("DELETE FROM `GeoFenceData`");
      _db.execSQL("DELETE FROM `InAppMessage`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even on failure, then still tries to shrink the
      // file.
      super.endTransaction();
      // A full WAL checkpoint first writes logged pages into the main file. The cursor is closed
      // at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Each instance carries its own from and to versions, so Room can chain them regardless of
    // their order in this list. For example, going from 3 to 7 uses 3→4, 4→5, 5→6 and 6→7.
    return Arrays.asList(new NotificationDatabase_AutoMigration_6_7_Impl(), new NotificationDatabase_AutoMigration_5_6_Impl(), new NotificationDatabase_AutoMigration_4_5_Impl(), new NotificationDatabase_AutoMigration_3_4_Impl());
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Tells Room which type converter classes NotificationDao_Impl depends on, keyed by the DAO
    // interface.
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public NotificationDao pushDao() {
    // Double-checked locking: the unlocked read is the fast path. The second null check inside the
    // lock stops two threads that both saw null from each building a DAO, so every caller gets the
    // same instance.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }
}
