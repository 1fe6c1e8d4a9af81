package com.dranolix.racemanager.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.c0_2;
import androidx.room.d0_2;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import ce.s_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o2.a_2;
import o2.e_2;

import r2.b_2;
import r2.f_2;

import uh.c_2;

/**
 * Room schema for two tables; table names, column lists and the identity hash below must stay in
 * step with each other.
 */
@SuppressWarnings("deprecation")
public final class RaceDataDatabase_Impl extends RaceDataDatabase {
  private volatile RaceDataDao _raceDataDao;

  @Override
  public f_2 createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The two hash strings passed after this callback are compared with the stored schema on open;
    // the first must equal the hash inserted into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new c0_2(19) {
      @Override
      public void createAllTables(@NonNull final b_2 db) {
        // Column types and NOT NULL flags must match the a_2 entries in onValidateSchema, or
        // validation fails on open. Only points, federationID and pointTable may hold null.
        db.t("CREATE TABLE IF NOT EXISTS `RaceDataTableNew` (`id` TEXT NOT NULL, `clubName` TEXT NOT NULL, `clubID` TEXT NOT NULL, `name` TEXT NOT NULL, `raceDate` INTEGER NOT NULL, `locationName` TEXT NOT NULL, `libLat` REAL NOT NULL, `libLon` REAL NOT NULL, `createdByUID` TEXT NOT NULL, `createdByName` TEXT NOT NULL, `admins` TEXT NOT NULL, `supervisorUID` TEXT NOT NULL, `supervisorName` TEXT NOT NULL, `link` TEXT NOT NULL, `dfl` INTEGER NOT NULL, `points` INTEGER, `cat` TEXT NOT NULL, `status` INTEGER NOT NULL, `flyingTime` TEXT NOT NULL, `singleDevice` INTEGER NOT NULL, `velocityUnit` INTEGER NOT NULL, `resultType` INTEGER NOT NULL, `partiVer` INTEGER NOT NULL, `libPhoto` TEXT NOT NULL, `libPhotoAccepted` INTEGER NOT NULL, `federationID` TEXT, `pointTable` TEXT, `globalVisible` INTEGER NOT NULL, `fedRaceOverallOnly` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.t("CREATE TABLE IF NOT EXISTS `RaceWelnoLix` (`raceID` TEXT NOT NULL, `rev` INTEGER NOT NULL, `welnoLix` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`raceID`))");
        db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps a single identity row. The hash must be the
        // same string as the first hash given to RoomOpenHelper.
        db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '82cd23da8bfc32a5d37b5f9db20384fa')");
      }

      @Override
      public void dropAllTables(@NonNull final b_2 db) {
        // Drops exactly the tables created above, so a table added to createAllTables needs its
        // drop here too.
        db.t("DROP TABLE IF EXISTS `RaceDataTableNew`");
        db.t("DROP TABLE IF EXISTS `RaceWelnoLix`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(@NonNull final b_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
            s_2.j(db, "db");
          }
        }
      }

      @Override
      public void onOpen(@NonNull final b_2 db) {
        // The database is stored before the invalidation tracker is set up on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
            b3.f_2.a(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final b_2 db) {
        c_2.s(db);
      }

      @Override
      public void onPostMigrate(@NonNull final b_2 db) {
      }

      @Override
      @NonNull
      public d0_2 onValidateSchema(
          @NonNull final b_2 db) {
        // Capacity 29 matches the 29 columns. The 1 on id matches its PRIMARY KEY, and every other
        // column carries 0.
        final HashMap<String, a_2> _columnsRaceDataTableNew = new HashMap<String, a_2>(29);
        _columnsRaceDataTableNew.put("id", new a_2("id", "TEXT", true, 1, null, 1));
        _columnsRaceDataTableNew.put("clubName", new a_2("clubName", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("clubID", new a_2("clubID", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("name", new a_2("name", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("raceDate", new a_2("raceDate", "INTEGER", true, 0, null, 1));
        _columnsRaceDataTableNew.put("locationName", new a_2("locationName", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("libLat", new a_2("libLat", "REAL", true, 0, null, 1));
        _columnsRaceDataTableNew.put("libLon", new a_2("libLon", "REAL", true, 0, null, 1));
        _columnsRaceDataTableNew.put("createdByUID", new a_2("createdByUID", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("createdByName", new a_2("createdByName", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("admins", new a_2("admins", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("supervisorUID", new a_2("supervisorUID", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("supervisorName", new a_2("supervisorName", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("link", new a_2("link", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("dfl", new a_2("dfl", "INTEGER", true, 0, null, 1));
        // false mirrors the nullable points column in the CREATE statement; the two must agree.
        _columnsRaceDataTableNew.put("points", new a_2("points", "INTEGER", false, 0, null, 1));
        _columnsRaceDataTableNew.put("cat", new a_2("cat", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("status", new a_2("status", "INTEGER", true, 0, null, 1));
        _columnsRaceDataTableNew.put("flyingTime", new a_2("flyingTime", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("singleDevice", new a_2("singleDevice", "INTEGER", true, 0, null, 1));
        _columnsRaceDataTableNew.put("velocityUnit", new a_2("velocityUnit", "INTEGER", true, 0, null, 1));
        _columnsRaceDataTableNew.put("resultType", new a_2("resultType", "INTEGER", true, 0, null, 1));
        _columnsRaceDataTableNew.put("partiVer", new a_2("partiVer", "INTEGER", true, 0, null, 1));
        _columnsRaceDataTableNew.put("libPhoto", new a_2("libPhoto", "TEXT", true, 0, null, 1));
        _columnsRaceDataTableNew.put("libPhotoAccepted", new a_2("libPhotoAccepted", "INTEGER", true, 0, null, 1));
        _columnsRaceDataTableNew.put("federationID", new a_2("federationID", "TEXT", false, 0, null, 1));
        _columnsRaceDataTableNew.put("pointTable", new a_2("pointTable", "TEXT", false, 0, null, 1));
        _columnsRaceDataTableNew.put("globalVisible", new a_2("globalVisible", "INTEGER", true, 0, null, 1));
        _columnsRaceDataTableNew.put("fedRaceOverallOnly", new a_2("fedRaceOverallOnly", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysRaceDataTableNew = new HashSet(0);
        final HashSet _indicesRaceDataTableNew = new HashSet(0);
        final e_2 _infoRaceDataTableNew = new e_2("RaceDataTableNew", _columnsRaceDataTableNew, _foreignKeysRaceDataTableNew, _indicesRaceDataTableNew);
        final e_2 _existingRaceDataTableNew = e_2.a(db, "RaceDataTableNew");
        // A mismatch returns at once with both layouts in the message, so RaceWelnoLix is not
        // checked after a RaceDataTableNew failure.
        if (!_infoRaceDataTableNew.equals(_existingRaceDataTableNew)) {
          return new d0_2("RaceDataTableNew(com.dranolix.racemanager.datamodel.RaceModelNew).\n"
                  + " Expected:\n" + _infoRaceDataTableNew + "\n"
                  + " Found:\n" + _existingRaceDataTableNew, false);
        }
        final HashMap<String, a_2> _columnsRaceWelnoLix = new HashMap<String, a_2>(4);
        _columnsRaceWelnoLix.put("raceID", new a_2("raceID", "TEXT", true, 1, null, 1));
        _columnsRaceWelnoLix.put("rev", new a_2("rev", "INTEGER", true, 0, null, 1));
        _columnsRaceWelnoLix.put("welnoLix", new a_2("welnoLix", "TEXT", true, 0, null, 1));
        _columnsRaceWelnoLix.put("version", new a_2("version", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysRaceWelnoLix = new HashSet(0);
        final HashSet _indicesRaceWelnoLix = new HashSet(0);
        final e_2 _infoRaceWelnoLix = new e_2("RaceWelnoLix", _columnsRaceWelnoLix, _foreignKeysRaceWelnoLix, _indicesRaceWelnoLix);
        final e_2 _existingRaceWelnoLix = e_2.a(db, "RaceWelnoLix");
        if (!_infoRaceWelnoLix.equals(_existingRaceWelnoLix)) {
          return new d0_2("RaceWelnoLix(com.dranolix.racemanager.datamodel.RacePartiDatabase).\n"
                  + " Expected:\n" + _infoRaceWelnoLix + "\n"
                  + " Found:\n" + _existingRaceWelnoLix, false);
        }
        // Reached only when both tables match.
        return new d0_2(null, true);
      }
    }, "82cd23da8bfc32a5d37b5f9db20384fa", "bcc853fd26b8e7eca3dbd71a6f97d962");
    final Context _context = config.context;
    final String _name = config.name;
    // Checked before the open-helper configuration is built, so a null context fails here with a
    // clear message.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final r2.d_2 _sqliteConfig = new r2.d_2(_context, _name, _openCallback, false, false);
    return config.sqliteOpenHelperFactory.c(_sqliteConfig);
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same two tables the callback creates. No shadow tables or views are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RaceDataTableNew","RaceWelnoLix");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread before any write starts.
    super.assertNotMainThread();
    final b_2 _db = super.getOpenHelper().q0();
    try {
      // Both DELETEs run in one transaction, so a failure in one does not leave only the other
      // table emptied.
      super.beginTransaction();
      _db.t("DELETE FROM `RaceDataTableNew`");
      _db.t("DELETE FROM `RaceWelnoLix`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction and the checkpoint run in finally, so they also run after a failed DELETE.
      // The result of s0 is closed right away.
      super.endTransaction();
      _db.s0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.R()) {
        _db.t("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public List<n2.a_2> getAutoMigrations(
      @NonNull final Map<Class<Object>, Object> autoMigrationSpecs) {
    // There are no auto migrations, and getRequiredAutoMigrationSpecs returns an empty set to
    // match.
    return Arrays.asList();
  }

  @Override
  @NonNull
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converters the DAO needs are declared under the DAO class.
    _typeConvertersMap.put(RaceDataDao.class, RaceDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public RaceDataDao getRaceDataDao() {
    // Double-checked lazy init. The volatile field lets the unlocked read see a fully built DAO,
    // and the second check under the lock keeps it to one instance.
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
