package b3;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * One Room migration of the race cache (RaceDataDatabase), chosen by index. The shrinker merged the
 * app's eight Migration objects into this class; app.support2.TypeAdapters builds indices 7 to 14.
 * RaceDataDatabase_Impl opens the schema at version 19, so index n migrates version n + 4 to
 * n + 5 (7: 11 to 12, ..., 14: 18 to 19) and the chain ends at the current schema. The older
 * layouts are not known, and the tables only cache data read from the server, so every step
 * rebuilds both tables empty in the current layout (the same statements as createAllTables).
 * Versions below 11 still take the builder's destructive fallback.
 */
public final class IndexedAdapter extends Migration {
    public final int index;

    public IndexedAdapter(int index) {
        super(index + 4, index + 5);
        this.index = index;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `RaceDataTableNew`");
        db.execSQL("DROP TABLE IF EXISTS `RaceWelnoLix`");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RaceDataTableNew` (`id` TEXT NOT NULL, `clubName` TEXT NOT NULL, `clubID` TEXT NOT NULL, `name` TEXT NOT NULL, `raceDate` INTEGER NOT NULL, `locationName` TEXT NOT NULL, `libLat` REAL NOT NULL, `libLon` REAL NOT NULL, `createdByUID` TEXT NOT NULL, `createdByName` TEXT NOT NULL, `admins` TEXT NOT NULL, `supervisorUID` TEXT NOT NULL, `supervisorName` TEXT NOT NULL, `link` TEXT NOT NULL, `dfl` INTEGER NOT NULL, `points` INTEGER, `cat` TEXT NOT NULL, `status` INTEGER NOT NULL, `flyingTime` TEXT NOT NULL, `singleDevice` INTEGER NOT NULL, `velocityUnit` INTEGER NOT NULL, `resultType` INTEGER NOT NULL, `partiVer` INTEGER NOT NULL, `libPhoto` TEXT NOT NULL, `libPhotoAccepted` INTEGER NOT NULL, `federationID` TEXT, `pointTable` TEXT, `globalVisible` INTEGER NOT NULL, `fedRaceOverallOnly` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RaceWelnoLix` (`raceID` TEXT NOT NULL, `rev` INTEGER NOT NULL, `welnoLix` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`raceID`))");
    }
}
