/*
 * Navigation action that carries seven arguments from the approval screen to a details
 * destination. It stores them at construction, fixes the action id, and writes them into a new
 * Bundle each time getArguments is called. Some bundle keys differ from the field names ("raceid",
 * "resultID"), so the receiving side must read those exact keys. equals, hashCode and toString
 * work field by field over all seven arguments.
 */
package fendavel;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.BirdInfoModelRace;

import androidx.navigation.NavDirections;

import app.dispatch2.TimeOffsets;
import app.work.StringFormatter;

import java.util.Arrays;

public final class ActionFendaVelToCaltaNoDetails implements NavDirections {
    /**
     * Must be non-null: hashCode calls uid.hashCode() directly, while every other field is
     * null-checked there.
     */
    public final String uid;
    public final String raceId;
    /**
     * The cast in getArguments requires BirdInfoModelRace elements to be Parcelable; a null array
     * is allowed.
     */
    public final BirdInfoModelRace[] birdList;
    public final String resultId;
    public final String innerTag;
    public final String outerTag;
    public final String selectedBird;
    public final int actionId;

    public ActionFendaVelToCaltaNoDetails(String uid, String raceId,
                                              BirdInfoModelRace[] birdList, String resultId,
                                              String innerTag, String outerTag, String selectedBird) {
        this.uid = uid;
        this.raceId = raceId;
        this.birdList = birdList;
        this.resultId = resultId;
        this.innerTag = innerTag;
        this.outerTag = outerTag;
        this.selectedBird = selectedBird;
        // The id is fixed rather than passed in, so every instance navigates along the same graph
        // action.
        this.actionId = R.id.action_fendaVel1_to_caltaNoDetails;
    }

    @Override
    public final Bundle getArguments() {
        // Null values are stored as they are; a null string or array still appears under its key.
        Bundle bundle = new Bundle();
        bundle.putString("raceid", this.raceId);
        bundle.putParcelableArray("birdList", (Parcelable[]) this.birdList);
        bundle.putString("resultID", this.resultId);
        bundle.putString("uid", this.uid);
        bundle.putString("innerTag", this.innerTag);
        bundle.putString("outerTag", this.outerTag);
        bundle.putString("selectedBird", this.selectedBird);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionFendaVelToCaltaNoDetails)) {
            return false;
        }
        ActionFendaVelToCaltaNoDetails that = (ActionFendaVelToCaltaNoDetails) obj;
        String otherUid = that.uid;
        if (!Intrinsics.areEqual(this.uid, otherUid)) {
            return false;
        }
        String otherRaceId = that.raceId;
        if (!Intrinsics.areEqual(this.raceId, otherRaceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birdList, that.birdList)) {
            return false;
        }
        String otherResultId = that.resultId;
        if (!Intrinsics.areEqual(this.resultId, otherResultId)) {
            return false;
        }
        String otherInnerTag = that.innerTag;
        if (!Intrinsics.areEqual(this.innerTag, otherInnerTag)) {
            return false;
        }
        String otherOuterTag = that.outerTag;
        if (!Intrinsics.areEqual(this.outerTag, otherOuterTag)) {
            return false;
        }
        return Intrinsics.areEqual(this.selectedBird, that.selectedBird);
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash (0 for null) and multiplies by 31, in declaration
        // order. If uid hashes to u and every other field is null, the result is u*31^6, with int
        // overflow wrapping.
        int uidHash = this.uid.hashCode() * 31;
        String raceId = this.raceId;
        int raceIdHash = (uidHash + (raceId == null ? 0 : raceId.hashCode())) * 31;
        BirdInfoModelRace[] userBirds = this.birdList;
        // Arrays.hashCode makes this part depend on the elements' contents.
        int birdListHash = (raceIdHash + (userBirds == null ? 0 : Arrays.hashCode(userBirds))) * 31;
        String resultId = this.resultId;
        int resultIdHash = (birdListHash + (resultId == null ? 0 : resultId.hashCode())) * 31;
        String innerTag = this.innerTag;
        int innerTagHash = (resultIdHash + (innerTag == null ? 0 : innerTag.hashCode())) * 31;
        String outerTag = this.outerTag;
        int outerTagHash = (innerTagHash + (outerTag == null ? 0 : outerTag.hashCode())) * 31;
        String selectedBird = this.selectedBird;
        return outerTagHash + (selectedBird != null ? selectedBird.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the elements in order and gives "null" for a null array.
        String listUserBirds = Arrays.toString(this.birdList);
        StringBuilder builder = new StringBuilder("ActionFendaVel1ToCaltaNoDetails(uid=");
        builder.append(this.uid);
        builder.append(", raceid=");
        TimeOffsets.j(builder, this.raceId, ", birdList=", listUserBirds, ", resultID=");
        String selectedBird = this.selectedBird;
        return StringFormatter.n(builder.append(this.resultId).append(", innerTag=")
                .append(this.innerTag).append(", outerTag=").append(this.outerTag)
                .append(", selectedBird="), selectedBird, ")");
    }
}
