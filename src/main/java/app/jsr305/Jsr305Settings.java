/*
 * Value object for JSR-305 reporting settings. It holds a global and a migration report level,
 * plus per-annotation levels fixed to DefaultMap.INSTANCE. equals, hashCode and toString all use
 * these three parts, while ignoreAll is derived once from the two levels.
 */
package app.jsr305;

import java.util.Map;

import ce.Intrinsics;

import collections.DefaultMap;

public final class Jsr305Settings {
    public final boolean ignoreAll;
    public final ReportLevel globalLevel;
    public final ReportLevel migrationLevel;
    public final Map userDefinedLevels = DefaultMap.INSTANCE;

    public Jsr305Settings(ReportLevel globalLevel, ReportLevel migrationLevel) {
        this.globalLevel = globalLevel;
        this.migrationLevel = migrationLevel;
        // True only when both levels are IGNORE; for example, IGNORE with a null migrationLevel
        // gives false.
        this.ignoreAll = globalLevel == ReportLevel.IGNORE && migrationLevel == ReportLevel.IGNORE;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Jsr305Settings)) {
            return false;
        }
        Jsr305Settings jsr305Settings = (Jsr305Settings) obj;
        if (this.globalLevel != jsr305Settings.globalLevel || this.migrationLevel != jsr305Settings.migrationLevel) {
            return false;
        }
        return Intrinsics.areEqual(this.userDefinedLevels, jsr305Settings.userDefinedLevels);
    }

    public final int hashCode() {
        // globalLevel must be non-null here, while a null migrationLevel hashes as 0.
        int iHashCode = this.globalLevel.hashCode() * 31;
        ReportLevel reportLevel = this.migrationLevel;
        return this.userDefinedLevels.hashCode() + ((iHashCode + (reportLevel == null ? 0 : reportLevel.hashCode())) * 31);
    }

    public final String toString() {
        return "Jsr305Settings(globalLevel=" + this.globalLevel + ", migrationLevel=" + this.migrationLevel + ", userDefinedLevelForSpecificAnnotation=" + this.userDefinedLevels + ')';
    }
}
