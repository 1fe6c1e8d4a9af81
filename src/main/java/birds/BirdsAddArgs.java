/*
 * Holds the navigation arguments for the bird-adding screen and gives them value semantics, with
 * equals, hashCode and toString covering all six fields.
 */
package birds;

import com.dranolix.racemanager.datamodel.CatModel;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class BirdsAddArgs {
    public final CatModel[] catList;
    public final boolean isAdminCalled;
    public final boolean isPublished;
    public final String raceID;
    public final String birdID;
    public final String uid;

    public BirdsAddArgs(String uid, String raceID, String birdID, boolean isAdminCalled, boolean isPublished, CatModel[] catList) {
        this.uid = uid;
        this.raceID = raceID;
        this.birdID = birdID;
        this.isAdminCalled = isAdminCalled;
        this.isPublished = isPublished;
        this.catList = catList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BirdsAddArgs)) {
            return false;
        }
        BirdsAddArgs birdsAddArgs = (BirdsAddArgs) obj;
        // catList is compared with Intrinsics.areEqual, which calls the array's own equals, so two
        // args with different arrays holding the same cats are not equal.
        return Intrinsics.areEqual(this.uid, birdsAddArgs.uid) && Intrinsics.areEqual(this.raceID, birdsAddArgs.raceID) && Intrinsics.areEqual(this.birdID, birdsAddArgs.birdID) && this.isAdminCalled == birdsAddArgs.isAdminCalled && this.isPublished == birdsAddArgs.isPublished && Intrinsics.areEqual(this.catList, birdsAddArgs.catList);
    }

    @Override
    public final int hashCode() {
        // uid and raceID are hashed without a null check, so hashCode needs both to be non-null;
        // birdID may be null and then adds 0.
        int hash = (this.uid.hashCode() * 31 + this.raceID.hashCode()) * 31;
        String birdID = this.birdID;
        int i = 0;
        if (birdID != null) {
            i = birdID.hashCode();
        }
        int withBirdID = (hash + i) * 31;
        // Each boolean adds 1 when true and 0 when false before the next multiply by 31.
        int withAdmin = (withBirdID + (this.isAdminCalled ? 1 : 0)) * 31;
        // catList is hashed by content with Arrays.hashCode, and a null catList gives 0.
        return ((withAdmin + (this.isPublished ? 1 : 0)) * 31) + Arrays.hashCode(this.catList);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the cats themselves, e.g. "catList=[a, b]", instead of the
        // array's identity hash.
        String arrays = Arrays.toString(this.catList);
        return "BirdsAddArgs(uid=" + this.uid + ", raceID=" + this.raceID + ", birdID=" + this.birdID + ", isAdminCalled=" + this.isAdminCalled + ", isPublished=" + this.isPublished + ", catList=" + arrays + ")";
    }
}
