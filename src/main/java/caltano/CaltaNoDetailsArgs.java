/*
 * Carries the navigation arguments of the CaltaNoDetails screen. fromBundle rebuilds them from a
 * Bundle, and equals, hashCode and toString give the seven fields value semantics. birdList
 * travels as a Parcelable array and is copied into a typed array on the way in.
 */
package caltano;

import com.dranolix.racemanager.datamodel.BirdInfoModelRace;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class CaltaNoDetailsArgs {
    public final BirdInfoModelRace[] birdList;
    public final String innerTag;
    public final String outerTag;
    public final String raceid;
    public final String resultID;
    public final String uid;

    public final String selectedBird;

    public CaltaNoDetailsArgs(String uid, String raceid, BirdInfoModelRace[] birdList, String resultID, String innerTag, String outerTag, String selectedBird) {
        this.uid = uid;
        this.raceid = raceid;
        this.birdList = birdList;
        this.resultID = resultID;
        this.innerTag = innerTag;
        this.outerTag = outerTag;
        this.selectedBird = selectedBird;
    }

    /**
     * Reads the arguments ActionFendaVelToCaltaNoDetails puts: uid, raceid, birdList (parcelable
     * array of BirdInfoModelRace), resultID, innerTag, outerTag, selectedBird. Missing keys are null.
     */
    public static CaltaNoDetailsArgs fromBundle(android.os.Bundle bundle) {
        // Sets the class loader so the Parcelable entries can be unmarshalled into the app's
        // BirdInfoModelRace class.
        bundle.setClassLoader(CaltaNoDetailsArgs.class.getClassLoader());
        BirdInfoModelRace[] birds = null;
        android.os.Parcelable[] parcelables = bundle.getParcelableArray("birdList");
        // Without a birdList entry, birds stays null rather than becoming an empty array.
        if (parcelables != null) {
            birds = new BirdInfoModelRace[parcelables.length];
            // Copies element by element into the typed array; an element that is not a
            // BirdInfoModelRace makes arraycopy throw ArrayStoreException.
            System.arraycopy(parcelables, 0, birds, 0, parcelables.length);
        }
        return new CaltaNoDetailsArgs(bundle.getString("uid"), bundle.getString("raceid"), birds,
                bundle.getString("resultID"), bundle.getString("innerTag"), bundle.getString("outerTag"),
                bundle.getString("selectedBird"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaltaNoDetailsArgs)) {
            return false;
        }
        CaltaNoDetailsArgs caltaNoDetailsArgs = (CaltaNoDetailsArgs) obj;
        // birdList is compared by array identity through Intrinsics.areEqual, while hashCode uses
        // its contents.
        return Intrinsics.areEqual(this.uid, caltaNoDetailsArgs.uid) && Intrinsics.areEqual(this.raceid, caltaNoDetailsArgs.raceid) && Intrinsics.areEqual(this.birdList, caltaNoDetailsArgs.birdList) && Intrinsics.areEqual(this.resultID, caltaNoDetailsArgs.resultID) && Intrinsics.areEqual(this.innerTag, caltaNoDetailsArgs.innerTag) && Intrinsics.areEqual(this.outerTag, caltaNoDetailsArgs.outerTag) && Intrinsics.areEqual(this.selectedBird, caltaNoDetailsArgs.selectedBird);
    }

    @Override
    public final int hashCode() {
        // uid is the only field hashed without a null check, so hashCode needs a non-null uid;
        // fromBundle passes null when the key is absent.
        int hashCode = this.uid.hashCode() * 31;
        String raceid = this.raceid;
        int i = 0;
        // Every other field adds 0 when null, and the running value is multiplied by 31 before
        // each next field. For example, uid hash u and a null raceid give u*31*31 before birdList
        // is added.
        int hashCode2 = (hashCode + (raceid == null ? 0 : raceid.hashCode())) * 31;
        BirdInfoModelRace[] birds = this.birdList;
        int hashCode3 = (hashCode2 + (birds == null ? 0 : Arrays.hashCode(birds))) * 31;
        String resultID = this.resultID;
        int hashCode4 = (hashCode3 + (resultID == null ? 0 : resultID.hashCode())) * 31;
        String innerTag = this.innerTag;
        int hashCode5 = (hashCode4 + (innerTag == null ? 0 : innerTag.hashCode())) * 31;
        String outerTag = this.outerTag;
        int hashCode6 = (hashCode5 + (outerTag == null ? 0 : outerTag.hashCode())) * 31;
        String selectedBird = this.selectedBird;
        if (selectedBird != null) {
            i = selectedBird.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public final String toString() {
        // Prints the birds' contents with Arrays.toString, or "null" for a missing list.
        String arrays = Arrays.toString(this.birdList);
        return "CaltaNoDetailsArgs(uid=" + this.uid + ", raceid=" + this.raceid + ", birdList=" + arrays + ", resultID=" + this.resultID + ", innerTag=" + this.innerTag + ", outerTag=" + this.outerTag + ", selectedBird=" + this.selectedBird + ")";
    }
}
