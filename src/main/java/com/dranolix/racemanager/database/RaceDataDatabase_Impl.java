/*
 * Builds and opens the race data store on Room at schema version 19. createOpenHelper hands Room a
 * delegate that creates the two tables (RaceDataTableNew and RaceWelnoLix) on a new file, drops
 * them on a destructive migration, and checks on each open that the stored layout matches the
 * expected one column by column. After a successful open, the delegate keeps the database handle,
 * starts the invalidation tracker over both tables and runs user callbacks. clearAllTables empties
 * both tables together, and getRaceDataDao lazily makes one RaceDataDao shared by every caller.
 */
package com.dranolix.racemanager.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("deprecation")
public final class RaceDataDatabase_Impl extends RaceDataDatabase {
  /**
   * Volatile so that the unlocked first read in getRaceDataDao sees either null or a fully built
   * DAO, never a half-built one.
   */
  private volatile RaceDataDao _raceDataDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 19 is the schema version Room compares with the file's version to decide between create,
    // migrate and open. The first string after the delegate must match the one written into
    // room_master_table by createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(19) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column types and NOT NULL flags must match the TableInfo.Column entries in onValidateSchema, or
        // validation fails on open. Only points, federationID and pointTable may hold null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RaceDataTableNew` (`id` TEXT NOT NULL, `clubName` TEXT NOT NULL, `clubID` TEXT NOT NULL, `name` TEXT NOT NULL, `raceDate` INTEGER NOT NULL, `locationName` TEXT NOT NULL, `libLat` REAL NOT NULL, `libLon` REAL NOT NULL, `createdByUID` TEXT NOT NULL, `createdByName` TEXT NOT NULL, `admins` TEXT NOT NULL, `supervisorUID` TEXT NOT NULL, `supervisorName` TEXT NOT NULL, `link` TEXT NOT NULL, `dfl` INTEGER NOT NULL, `points` INTEGER, `cat` TEXT NOT NULL, `status` INTEGER NOT NULL, `flyingTime` TEXT NOT NULL, `singleDevice` INTEGER NOT NULL, `velocityUnit` INTEGER NOT NULL, `resultType` INTEGER NOT NULL, `partiVer` INTEGER NOT NULL, `libPhoto` TEXT NOT NULL, `libPhotoAccepted` INTEGER NOT NULL, `federationID` TEXT, `pointTable` TEXT, `globalVisible` INTEGER NOT NULL, `fedRaceOverallOnly` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RaceWelnoLix` (`raceID` TEXT NOT NULL, `rev` INTEGER NOT NULL, `welnoLix` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`raceID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity in the file, so a later open can tell whether this code's
        // schema matches the one that built the file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '82cd23da8bfc32a5d37b5f9db20384fa')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this when it falls back to a destructive migration. Tables are dropped first,
        // then every registered callback is told through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `RaceDataTableNew`");
        db.execSQL("DROP TABLE IF EXISTS `RaceWelnoLix`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle is stored before the tracker is set up and before user callbacks run, so code
        // in those callbacks can already use the database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Room's FTS sync triggers are removed before any migration runs. The tracker below
        // registers no FTS shadow tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The capacity 29 equals the column count. In each Column, the third argument is the NOT
        // NULL flag and the fourth is the position in the primary key: 1 for id and 0 for every
        // other column.
        final HashMap<String, TableInfo.Column> _columnsRaceDataTableNew = new HashMap<String, TableInfo.Column>(29);
        _columnsRaceDataTableNew.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsRaceDataTableNew.put("clubName", new TableInfo.Column("clubName", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("clubID", new TableInfo.Column("clubID", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("raceDate", new TableInfo.Column("raceDate", "INTEGER", true, 0, null, 1));
        _columnsRaceDataTableNew.put("locationName", new TableInfo.Column("locationName", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("libLat", new TableInfo.Column("libLat", "REAL", true, 0, null, 1));
        _columnsRaceDataTableNew.put("libLon", new TableInfo.Column("libLon", "REAL", true, 0, null, 1));
        _columnsRaceDataTableNew.put("createdByUID", new TableInfo.Column("createdByUID", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("createdByName", new TableInfo.Column("createdByName", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("admins", new TableInfo.Column("admins", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("supervisorUID", new TableInfo.Column("supervisorUID", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("supervisorName", new TableInfo.Column("supervisorName", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("dfl", new TableInfo.Column("dfl", "INTEGER", true, 0, null, 1));
        // false here matches the plain INTEGER column in createAllTables. Points may be stored as
        // null, unlike the other INTEGER columns.
        _columnsRaceDataTableNew.put("points", new TableInfo.Column("points", "INTEGER", false, 0, null, 1));
        _columnsRaceDataTableNew.put("cat", new TableInfo.Column("cat", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsRaceDataTableNew.put("flyingTime", new TableInfo.Column("flyingTime", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("singleDevice", new TableInfo.Column("singleDevice", "INTEGER", true, 0, null, 1));
        _columnsRaceDataTableNew.put("velocityUnit", new TableInfo.Column("velocityUnit", "INTEGER", true, 0, null, 1));
        _columnsRaceDataTableNew.put("resultType", new TableInfo.Column("resultType", "INTEGER", true, 0, null, 1));
        _columnsRaceDataTableNew.put("partiVer", new TableInfo.Column("partiVer", "INTEGER", true, 0, null, 1));
        _columnsRaceDataTableNew.put("libPhoto", new TableInfo.Column("libPhoto", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("libPhotoAccepted", new TableInfo.Column("libPhotoAccepted", "INTEGER", true, 0, null, 1));
        _columnsRaceDataTableNew.put("federationID", new TableInfo.Column("federationID", "TEXT", false, 0, null, 1));
        _columnsRaceDataTableNew.put("pointTable", new TableInfo.Column("pointTable", "TEXT", false, 0, null, 1));
        _columnsRaceDataTableNew.put("globalVisible", new TableInfo.Column("globalVisible", "INTEGER", true, 0, null, 1));
        _columnsRaceDataTableNew.put("fedRaceOverallOnly", new TableInfo.Column("fedRaceOverallOnly", "INTEGER", true, 0, null, 1));
        // Both sets are empty, so the expected layout has no foreign keys and no indices.
        final HashSet _foreignKeysRaceDataTableNew = new HashSet(0);
        final HashSet _indicesRaceDataTableNew = new HashSet(0);
        final TableInfo _infoRaceDataTableNew = new TableInfo("RaceDataTableNew", _columnsRaceDataTableNew, _foreignKeysRaceDataTableNew, _indicesRaceDataTableNew);
        // Reads the layout that is actually in the file, for comparison with the expected layout
        // built above.
        final TableInfo _existingRaceDataTableNew = TableInfo.read(db, "RaceDataTableNew");
        // A mismatch returns at once with both layouts in the message, so RaceWelnoLix is not
        // checked after a RaceDataTableNew failure.
        if (!_infoRaceDataTableNew.equals(_existingRaceDataTableNew)) {
          return new RoomOpenHelper.ValidationResult(false, "RaceDataTableNew(com.dranolix.racemanager.datamodel.RaceModelNew).\n"
                  + " Expected:\n" + _infoRaceDataTableNew + "\n"
                  + " Found:\n" + _existingRaceDataTableNew);
        }
        // Four columns, with raceID as the only primary key column (position 1).
        final HashMap<String, TableInfo.Column> _columnsRaceWelnoLix = new HashMap<String, TableInfo.Column>(4);
        _columnsRaceWelnoLix.put("raceID", new TableInfo.Column("raceID", "TEXT", true, 1, null, 1));
        _columnsRaceWelnoLix.put("rev", new TableInfo.Column("rev", "INTEGER", true, 0, null, 1));
        _columnsRaceWelnoLix.put("welnoLix", new TableInfo.Column("welnoLix", "TEXT", true, 0, null, 1));
        _columnsRaceWelnoLix.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysRaceWelnoLix = new HashSet(0);
        final HashSet _indicesRaceWelnoLix = new HashSet(0);
        final TableInfo _infoRaceWelnoLix = new TableInfo("RaceWelnoLix", _columnsRaceWelnoLix, _foreignKeysRaceWelnoLix, _indicesRaceWelnoLix);
        final TableInfo _existingRaceWelnoLix = TableInfo.read(db, "RaceWelnoLix");
        if (!_infoRaceWelnoLix.equals(_existingRaceWelnoLix)) {
          return new RoomOpenHelper.ValidationResult(false, "RaceWelnoLix(com.dranolix.racemanager.datamodel.RacePartiDatabase).\n"
                  + " Expected:\n" + _infoRaceWelnoLix + "\n"
                  + " Found:\n" + _existingRaceWelnoLix);
        }
        // Only reached when both tables match. A null message means validation passed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "82cd23da8bfc32a5d37b5f9db20384fa", "bcc853fd26b8e7eca3dbd71a6f97d962");
    // Room's configuration may carry a null context, so it is checked here before the helper is
    // built.
    final Context _context = config.context;
    final String _name = config.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The helper gets the same name and the delegate built above. With a null name,
    // SupportSQLiteOpenHelper opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. The tracker
    // therefore watches only the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RaceDataTableNew","RaceWelnoLix");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so a failure never leaves one table cleared and the
      // other full.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RaceDataTableNew`");
      _db.execSQL("DELETE FROM `RaceWelnoLix`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even when a delete throws. A full WAL checkpoint writes
      // pending pages back to the main file before the space is reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction. If an outer transaction is still open, the
      // VACUUM is skipped and the rows stay deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so version changes depend on manual migrations or on
    // destructive fallback.
    return Arrays.asList();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty, matching the empty auto-migration list above.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that every converter RaceDataDao_Impl reports has been supplied to the builder
    // before the DAO is used.
    _typeConvertersMap.put(RaceDataDao.class, RaceDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public RaceDataDao getRaceDataDao() {
    // Double-checked locking: the fast path avoids locking once the DAO exists. The second null
    // check inside the lock stops two threads that both saw null from each creating a DAO.
    if (_raceDataDao != null) {
      return _raceDataDao;
    } else {
      synchronized(this) {
        if(_raceDataDao == null) {
          _raceDataDao = new RaceDataDao_Impl(this);
        }
        return _raceDataDao;
      }
    }
  }
}
