/*
 * Immutable arguments for the camera fragment, read from a Bundle by fromBundle. It has value
 * equality over all five fields.
 */
package app.race.ui3;

import androidx.annotation.NonNull;

import com.dranolix.racemanager.datamodel.CatModel;

import java.util.Objects;

public final class ZalsaLixFragmentArgs {
    public final int type;
    public final String lat;
    /**
     * It is marked non-null in the constructor, and hashCode relies on that.
     */
    public final String lon;
    public final int dfl;
    /**
     * This may be null when the bundle has no catModel key.
     */
    public final CatModel catModel;

    public ZalsaLixFragmentArgs(int type, String lat, @NonNull String lon, int dfl, CatModel catModel) {

        this.type = type;
        this.lat = lat;
        this.lon = lon;
        this.dfl = dfl;
        this.catModel = catModel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ZalsaLixFragmentArgs)) {
            return false;
        } else {
            // Fields are compared in declaration order. lat, lon and catModel use Objects.equals,
            // so two nulls count as equal.
            ZalsaLixFragmentArgs other = (ZalsaLixFragmentArgs)o;
            if (this.type != other.type) {
                return false;
            } else if (!Objects.equals(this.lat, other.lat)) {
                return false;
            } else if (!Objects.equals(this.lon, other.lon)) {
                return false;
            } else if (this.dfl != other.dfl) {
                return false;
            } else {
                return Objects.equals(this.catModel, other.catModel);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.type;
        // Example: type 1 with a null lat gives 1, then 1 * 31 + 0 = 31 after this step. Null lat
        // and catModel add 0, matching Objects.equals in equals.
        result = result * 31 + (this.lat == null ? 0 : this.lat.hashCode());
        result = result * 31 + this.lon.hashCode();
        result = result * 31 + this.dfl;
        result = result * 31 + (this.catModel == null ? 0 : this.catModel.hashCode());
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        return "ZalsaLixFragmentArgs(type=" + this.type + ", lat=" + this.lat + ", lon=" + this.lon + ", dfl=" + this.dfl + ", catModel=" + this.catModel + ")";
    }

    /**
     * Reads the keys the callers put (type, lat, lon, dfl and, when given, catModel). type, lon and
     * dfl are required.
     */
    @NonNull
    public static ZalsaLixFragmentArgs fromBundle(@NonNull android.os.Bundle bundle) {
        // Setting the class loader lets getParcelable unmarshal CatModel.
        bundle.setClassLoader(ZalsaLixFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("type")) {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        // lat is never checked, so an absent key gives a null lat. lon must be both present and
        // non-null.
        if (!bundle.containsKey("lon") || bundle.getString("lon") == null) {
            throw new IllegalArgumentException("Argument \"lon\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("dfl")) {
            throw new IllegalArgumentException("Required argument \"dfl\" is missing and does not have an android:defaultValue");
        }
        // An absent catModel key yields null, which the capture path later replaces or rejects.
        CatModel catModel = bundle.containsKey("catModel") ? (CatModel) bundle.getParcelable("catModel") : null;
        return new ZalsaLixFragmentArgs(bundle.getInt("type"), bundle.getString("lat"), bundle.getString("lon"), bundle.getInt("dfl"), catModel);
    }
}
