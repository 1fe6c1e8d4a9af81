/*
 * Stores and reads race records and per-race participant data in a Room database. Two insertion
 * adapters are built once in the constructor. Each turns a RaceModelNew or RacePartiDatabase into
 * the bound arguments of an INSERT OR REPLACE, with converter fields flattening lists and maps to
 * text, and the two suspend-style add methods run those adapters inside a transaction.
 * getPartiData returns a LiveData that re-runs its query when its table changes, while
 * getRaceDataNew reads one race row synchronously and rebuilds the object column by column. The
 * same converter instances serve both writing and reading, so text written by saveList or saveMap
 * comes back through the matching restore call.
 */
package com.dranolix.racemanager.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.CoroutinesRoom;
import androidx.room.InvalidationTracker;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dranolix.racemanager.database.converters.CatMapConverter;
import com.dranolix.racemanager.database.converters.FlyingTimeListConverter;
import com.dranolix.racemanager.database.converters.IntListConverter;
import com.dranolix.racemanager.database.converters.RaceWelnoLixConverter;
import com.dranolix.racemanager.database.converters.StringListConverter;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.FlyingTimeDataModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RacePartiDatabase;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access object for two tables, RaceDataTableNew and RaceWelnoLix. Every field written by an
 * insertion adapter is read back by name in the matching query, so a new column must be added to
 * the insert text, the bind code and the read code together.
 */
public final class RaceDataDao_Impl implements RaceDataDao {
  /**
   * Shared by both adapters and all queries; it supplies the transaction calls, the invalidation
   * tracker and the database that each read queries.
   */
  private final RoomDatabase __db;

  /**
   * Writes RaceModelNew rows; it is created in the constructor because it needs __db.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRaceModelNew;

  /**
   * Turns the admins list into one text column and back; the same instance is used by bind and by
   * getRaceDataNew.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * Flattens the cat map to text for column 17 and restores it when reading.
   */
  private final CatMapConverter __catMapConverter = new CatMapConverter();

  /**
   * Handles the flyingTime list, column 19, in both directions.
   */
  private final FlyingTimeListConverter __flyingTimeListConverter = new FlyingTimeListConverter();

  /**
   * Handles the pointTable list, column 27, in both directions.
   */
  private final IntListConverter __intListConverter = new IntListConverter();

  private final EntityInsertionAdapter __insertionAdapterOfRacePartiDatabase;

  /**
   * Converts the welnoLix map for the RaceWelnoLix table, column 3, in both directions.
   */
  private final RaceWelnoLixConverter __raceWelnoLixConverter = new RaceWelnoLixConverter();

  /**
   * Builds both adapters once; each keeps its INSERT text and bind logic for reuse on every
   * insert.
   */
  public RaceDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRaceModelNew = new EntityInsertionAdapter<RaceModelNew>(__db) {
      @Override
      public String createQuery() {
        // Placeholders are numbered from 1 in the order of this column list, so the 29 names and
        // the 29 question marks must line up with the bind indexes below. OR REPLACE means a row
        // that clashes on a unique or primary key is deleted and the new one written in its place,
        // so saving a race twice with the same key overwrites it rather than failing.
        return "INSERT OR REPLACE INTO `RaceDataTableNew` (`id`,`clubName`,`clubID`,`name`,`raceDate`,`locationName`,`libLat`,`libLon`,`createdByUID`,`createdByName`,`admins`,`supervisorUID`,`supervisorName`,`link`,`dfl`,`points`,`cat`,`status`,`flyingTime`,`singleDevice`,`velocityUnit`,`resultType`,`partiVer`,`libPhoto`,`libPhotoAccepted`,`federationID`,`pointTable`,`globalVisible`,`fedRaceOverallOnly`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RaceModelNew value) {
        // Each nullable text field is tested first so a null property becomes SQL NULL; the other
        // branch binds the value as text.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getClubName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClubName());
        }
        if (value.getClubID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClubID());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // raceDate is a primitive long, so it is bound without a null check.
        stmt.bindLong(5, value.getRaceDate());
        if (value.getLocationName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocationName());
        }
        // Coordinates are bound as REAL doubles and have no null path.
        stmt.bindDouble(7, value.getLibLat());
        stmt.bindDouble(8, value.getLibLon());
        if (value.getCreatedByUID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedByUID());
        }
        if (value.getCreatedByName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedByName());
        }
        // The converter decides the text form of the admins list; if it returns null the column
        // gets NULL, which getRaceDataNew hands back to restoreList as null.
        final String _tmp;
        _tmp = __stringListConverter.saveList(value.getAdmins());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        if (value.getSupervisorUID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSupervisorUID());
        }
        if (value.getSupervisorName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSupervisorName());
        }
        if (value.getLink() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLink());
        }
        stmt.bindLong(15, value.getDfl());
        // points is the one nullable number here; keeping NULL lets a read tell missing points
        // apart from zero, and the int is widened to long for bindLong.
        if (value.getPoints() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getPoints());
        }
        final String _tmp_1;
        _tmp_1 = __catMapConverter.saveMap(value.getCat());
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
        // status, velocityUnit, resultType and partiVer are primitive ints bound as long with no
        // null path.
        stmt.bindLong(18, value.getStatus());
        final String _tmp_2;
        _tmp_2 = __flyingTimeListConverter.saveList(value.getFlyingTime());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        final int _tmp_3;
        // SQLite has no boolean type, so flags are stored as 1 or 0; getRaceDataNew reads any
        // nonzero value as true.
        _tmp_3 = value.getSingleDevice() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        stmt.bindLong(21, value.getVelocityUnit());
        stmt.bindLong(22, value.getResultType());
        stmt.bindLong(23, value.getPartiVer());
        if (value.getLibPhoto() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLibPhoto());
        }
        final int _tmp_4;
        _tmp_4 = value.getLibPhotoAccepted() ? 1 : 0;
        stmt.bindLong(25, _tmp_4);
        if (value.getFederationID() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getFederationID());
        }
        final String _tmp_5;
        _tmp_5 = __intListConverter.saveList(value.getPointTable());
        if (_tmp_5 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.getGlobalVisible() ? 1 : 0;
        stmt.bindLong(28, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getFedRaceOverallOnly() ? 1 : 0;
        stmt.bindLong(29, _tmp_7);
      }
    };
    // Participant lists are stored one row per race. The welnoLix map is flattened to a single
    // text column by the converter.
    this.__insertionAdapterOfRacePartiDatabase = new EntityInsertionAdapter<RacePartiDatabase>(__db) {
      @Override
      public String createQuery() {
        // Four placeholders, bound in the order raceID, rev, welnoLix, version.
        return "INSERT OR REPLACE INTO `RaceWelnoLix` (`raceID`,`rev`,`welnoLix`,`version`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RacePartiDatabase value) {
        // A null raceID is bound as NULL rather than skipped, so every placeholder still gets a
        // value.
        if (value.getRaceID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRaceID());
        }
        stmt.bindLong(2, value.getRev());
        final String _tmp;
        // The whole participant map becomes one string; a null result from the converter is stored
        // as NULL.
        _tmp = __raceWelnoLixConverter.saveList(value.getWelnoLix());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getVersion());
      }
    };
  }

  /**
   * Room asks the DAO for converter classes the database must supply; an empty list means none,
   * since each converter used here is created in its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object addRaceDataNew(final RaceModelNew raceData, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the insert back; the exception then reaches the caller's coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRaceModelNew.insert(raceData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object addWelnoLix(final RacePartiDatabase racePartiDatabase, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRacePartiDatabase.insert(racePartiDatabase);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<RacePartiDatabase> getPartiData(final String raceID) {
    // Only the first row is read below, so at most one RacePartiDatabase comes back per raceID.
    final String _sql = "SELECT * FROM RaceWelnoLix WHERE raceID = ?";
    // The statement comes from Room's shared pool with room for one argument; it is returned to
    // the pool only in finalize below, because every recompute of the LiveData reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null raceID binds NULL, and in SQL raceID = NULL is never true, so that query matches no
    // row and the LiveData emits null.
    if (raceID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, raceID);
    }
    // The LiveData recomputes whenever RaceWelnoLix is invalidated, so a write through
    // addWelnoLix refreshes observers of every raceID, not only the one changed.
    final InvalidationTracker _invalidationTracker = __db.getInvalidationTracker();
    final String[] _tableNames = new String[]{"RaceWelnoLix"};
    final Callable<RacePartiDatabase> _computeFunction = new Callable<RacePartiDatabase>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public RacePartiDatabase call() throws Exception {
        // Runs on each recompute with no cancellation signal; the false means the cursor is not
        // copied into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name since SELECT * gives no fixed column order;
          // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a column.
          final int _cursorIndexOfRaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "raceID");
          final int _cursorIndexOfRev = CursorUtil.getColumnIndexOrThrow(_cursor, "rev");
          final int _cursorIndexOfWelnoLix = CursorUtil.getColumnIndexOrThrow(_cursor, "welnoLix");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final RacePartiDatabase _result;
          // An empty result gives null instead of an exception, so observers have to handle a
          // missing row.
          if(_cursor.moveToFirst()) {
            final String _tmpRaceID;
            if (_cursor.isNull(_cursorIndexOfRaceID)) {
              _tmpRaceID = null;
            } else {
              _tmpRaceID = _cursor.getString(_cursorIndexOfRaceID);
            }
            final int _tmpRev;
            _tmpRev = _cursor.getInt(_cursorIndexOfRev);
            final Map<String, RacerModelSmall> _tmpWelnoLix;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWelnoLix)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWelnoLix);
            }
            // A NULL welnoLix column reaches restoreList as null; what that becomes is up to the
            // converter.
            _tmpWelnoLix = __raceWelnoLixConverter.restoreList(_tmp);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            _result = new RacePartiDatabase(_tmpRaceID,_tmpRev,_tmpWelnoLix,_tmpVersion);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor even if a converter throws; the statement stays bound for the next
          // recompute.
          _cursor.close();
        }
      }
    };
    // createLiveData checks every name against the tracker's tables (an unknown one throws
    // IllegalArgumentException) before the LiveData is built.
    return _invalidationTracker.createLiveData(_tableNames, false, _computeFunction);
  }

  @Override
  public RaceModelNew getRaceDataNew(final String id) {
    // SQLite matches table names without regard to case, so RACEDATATABLENEW reaches the
    // RaceDataTableNew table that the adapter writes.
    final String _sql = "SELECT * FROM RACEDATATABLENEW WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getPartiData, a null id binds NULL and matches no row, so the result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Room's check that this blocking call does not come from a coroutine context inherited from a
    // suspending transaction while running outside that transaction; in that case it throws
    // IllegalStateException instead of querying.
    __db.assertNotSuspendingTransaction();
    // Here the statement is used once, so it is released in the finally block below along with the
    // cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 29 columns are located by name before any value is read; the set must match the 29 the
      // insertion adapter writes, and a missing one throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClubName = CursorUtil.getColumnIndexOrThrow(_cursor, "clubName");
      final int _cursorIndexOfClubID = CursorUtil.getColumnIndexOrThrow(_cursor, "clubID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRaceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "raceDate");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
      final int _cursorIndexOfLibLat = CursorUtil.getColumnIndexOrThrow(_cursor, "libLat");
      final int _cursorIndexOfLibLon = CursorUtil.getColumnIndexOrThrow(_cursor, "libLon");
      final int _cursorIndexOfCreatedByUID = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUID");
      final int _cursorIndexOfCreatedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByName");
      final int _cursorIndexOfAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "admins");
      final int _cursorIndexOfSupervisorUID = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisorUID");
      final int _cursorIndexOfSupervisorName = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisorName");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfDfl = CursorUtil.getColumnIndexOrThrow(_cursor, "dfl");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfCat = CursorUtil.getColumnIndexOrThrow(_cursor, "cat");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFlyingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "flyingTime");
      final int _cursorIndexOfSingleDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "singleDevice");
      final int _cursorIndexOfVelocityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "velocityUnit");
      final int _cursorIndexOfResultType = CursorUtil.getColumnIndexOrThrow(_cursor, "resultType");
      final int _cursorIndexOfPartiVer = CursorUtil.getColumnIndexOrThrow(_cursor, "partiVer");
      final int _cursorIndexOfLibPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "libPhoto");
      final int _cursorIndexOfLibPhotoAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "libPhotoAccepted");
      final int _cursorIndexOfFederationID = CursorUtil.getColumnIndexOrThrow(_cursor, "federationID");
      final int _cursorIndexOfPointTable = CursorUtil.getColumnIndexOrThrow(_cursor, "pointTable");
      final int _cursorIndexOfGlobalVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "globalVisible");
      final int _cursorIndexOfFedRaceOverallOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "fedRaceOverallOnly");
      final RaceModelNew _result;
      // Only the first matching row is used; no row gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpClubName;
        if (_cursor.isNull(_cursorIndexOfClubName)) {
          _tmpClubName = null;
        } else {
          _tmpClubName = _cursor.getString(_cursorIndexOfClubName);
        }
        final String _tmpClubID;
        if (_cursor.isNull(_cursorIndexOfClubID)) {
          _tmpClubID = null;
        } else {
          _tmpClubID = _cursor.getString(_cursorIndexOfClubID);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpRaceDate;
        _tmpRaceDate = _cursor.getLong(_cursorIndexOfRaceDate);
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        } else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        final double _tmpLibLat;
        _tmpLibLat = _cursor.getDouble(_cursorIndexOfLibLat);
        final double _tmpLibLon;
        _tmpLibLon = _cursor.getDouble(_cursorIndexOfLibLon);
        final String _tmpCreatedByUID;
        if (_cursor.isNull(_cursorIndexOfCreatedByUID)) {
          _tmpCreatedByUID = null;
        } else {
          _tmpCreatedByUID = _cursor.getString(_cursorIndexOfCreatedByUID);
        }
        final String _tmpCreatedByName;
        if (_cursor.isNull(_cursorIndexOfCreatedByName)) {
          _tmpCreatedByName = null;
        } else {
          _tmpCreatedByName = _cursor.getString(_cursorIndexOfCreatedByName);
        }
        final List<String> _tmpAdmins;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAdmins)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdmins);
        }
        // NULL admins text is passed on as null, so the converter decides what an absent list
        // becomes.
        _tmpAdmins = __stringListConverter.restoreList(_tmp);
        final String _tmpSupervisorUID;
        if (_cursor.isNull(_cursorIndexOfSupervisorUID)) {
          _tmpSupervisorUID = null;
        } else {
          _tmpSupervisorUID = _cursor.getString(_cursorIndexOfSupervisorUID);
        }
        final String _tmpSupervisorName;
        if (_cursor.isNull(_cursorIndexOfSupervisorName)) {
          _tmpSupervisorName = null;
        } else {
          _tmpSupervisorName = _cursor.getString(_cursorIndexOfSupervisorName);
        }
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        final int _tmpDfl;
        _tmpDfl = _cursor.getInt(_cursorIndexOfDfl);
        // Boxed Integer so a NULL column stays null instead of becoming 0.
        final Integer _tmpPoints;
        if (_cursor.isNull(_cursorIndexOfPoints)) {
          _tmpPoints = null;
        } else {
          _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        }
        final Map<String, CatModel> _tmpCat;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCat)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCat);
        }
        _tmpCat = __catMapConverter.restoreMap(_tmp_1);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final List<FlyingTimeDataModel> _tmpFlyingTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFlyingTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfFlyingTime);
        }
        _tmpFlyingTime = __flyingTimeListConverter.restoreList(_tmp_2);
        final boolean _tmpSingleDevice;
        final int _tmp_3;
        // The 1 or 0 stored by bind is turned back into a boolean; any nonzero value counts as
        // true.
        _tmp_3 = _cursor.getInt(_cursorIndexOfSingleDevice);
        _tmpSingleDevice = _tmp_3 != 0;
        final int _tmpVelocityUnit;
        _tmpVelocityUnit = _cursor.getInt(_cursorIndexOfVelocityUnit);
        final int _tmpResultType;
        _tmpResultType = _cursor.getInt(_cursorIndexOfResultType);
        final int _tmpPartiVer;
        _tmpPartiVer = _cursor.getInt(_cursorIndexOfPartiVer);
        final String _tmpLibPhoto;
        if (_cursor.isNull(_cursorIndexOfLibPhoto)) {
          _tmpLibPhoto = null;
        } else {
          _tmpLibPhoto = _cursor.getString(_cursorIndexOfLibPhoto);
        }
        final boolean _tmpLibPhotoAccepted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfLibPhotoAccepted);
        _tmpLibPhotoAccepted = _tmp_4 != 0;
        final String _tmpFederationID;
        if (_cursor.isNull(_cursorIndexOfFederationID)) {
          _tmpFederationID = null;
        } else {
          _tmpFederationID = _cursor.getString(_cursorIndexOfFederationID);
        }
        final List<Integer> _tmpPointTable;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPointTable)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPointTable);
        }
        _tmpPointTable = __intListConverter.restoreList(_tmp_5);
        final boolean _tmpGlobalVisible;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfGlobalVisible);
        _tmpGlobalVisible = _tmp_6 != 0;
        final boolean _tmpFedRaceOverallOnly;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFedRaceOverallOnly);
        _tmpFedRaceOverallOnly = _tmp_7 != 0;
        // Arguments are passed by position in the model constructor's parameter order; two
        // neighbouring fields of the same type, such as libLat and libLon, would still compile if
        // swapped, so keep this order in step with the model.
        _result = new RaceModelNew(_tmpId,_tmpClubName,_tmpClubID,_tmpName,_tmpRaceDate,_tmpLocationName,_tmpLibLat,_tmpLibLon,_tmpCreatedByUID,_tmpCreatedByName,_tmpAdmins,_tmpSupervisorUID,_tmpSupervisorName,_tmpLink,_tmpDfl,_tmpPoints,_tmpCat,_tmpStatus,_tmpFlyingTime,_tmpSingleDevice,_tmpVelocityUnit,_tmpResultType,_tmpPartiVer,_tmpLibPhoto,_tmpLibPhotoAccepted,_tmpFederationID,_tmpPointTable,_tmpGlobalVisible,_tmpFedRaceOverallOnly);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the statement to the pool even when reading or a converter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
