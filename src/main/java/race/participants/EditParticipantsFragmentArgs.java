/*
 * Holds the navigation arguments for the participant editing screen: a required race id, an
 * optional club id and a fromRace flag. fromBundle builds an instance from a Bundle. It rejects a
 * missing or null raceID, and defaults clubID to an empty string and fromRace to false. equals,
 * hashCode and toString cover all three fields.
 */
package race.participants;

import app.work.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class EditParticipantsFragmentArgs {

    public EditParticipantsFragmentArgs(String raceID, String clubId, boolean fromRace) {
        this.raceID = raceID;
        this.clubID = clubId;
        this.fromRace = fromRace;
    }

    public final String raceID;
    public final String clubID;
    public final boolean fromRace;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EditParticipantsFragmentArgs)) {
            return false;
        } else {
            EditParticipantsFragmentArgs that = (EditParticipantsFragmentArgs)other;
            if (!Intrinsics.areEqual(this.raceID, that.raceID)) {
                return false;
            } else if (!Intrinsics.areEqual(this.clubID, that.clubID)) {
                return false;
            } else {
                return this.fromRace == that.fromRace;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Computes (raceID hash * 31 + clubID hash) * 31 + (1 if fromRace else 0). Both strings
        // must be non-null; fromBundle guarantees that, but the constructor does not check it.
        int result = this.raceID.hashCode() * 31;
        result = (result + this.clubID.hashCode()) * 31;
        return result + (fromRace ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("EditParticipantsFragmentArgs(raceID=");
        builder.append(this.raceID);
        builder.append(", clubID=");
        builder.append(this.clubID);
        builder.append(", fromRace=");
        return StringFormatter.concat(builder, this.fromRace, ")");
    }


    public static EditParticipantsFragmentArgs fromBundle(android.os.Bundle bundle) {
        // Sets the class loader on the bundle before any value is read from it.
        bundle.setClassLoader(EditParticipantsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("raceID")) {
            throw new IllegalArgumentException("Required argument \"raceID\" is missing and does not have an android:defaultValue");
        }
        String raceID = bundle.getString("raceID");
        if (raceID == null) {
            throw new IllegalArgumentException("Argument \"raceID\" is marked as non-null but was passed a null value.");
        }
        // An absent key and an explicit null both become an empty string.
        // EditParticipantsViewModel then treats this as having no club and skips the club query.
        String clubID = bundle.containsKey("clubID") ? bundle.getString("clubID") : "";
        if (clubID == null) {
            clubID = "";
        }
        // fromRace is false when the key is absent.
        boolean fromRace = bundle.containsKey("fromRace") && bundle.getBoolean("fromRace");
        return new EditParticipantsFragmentArgs(raceID, clubID, fromRace);
    }
}
