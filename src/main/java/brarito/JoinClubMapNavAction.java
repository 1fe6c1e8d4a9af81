/*
 * Carries the navigation action from the join-club map screen and packs its coordinates, the dfl
 * value and an optional CatModel into an argument Bundle. equals, hashCode and toString make two
 * actions with the same values interchangeable.
 */
package brarito;

import android.os.Bundle;
import android.os.Parcelable;

import app.runtime.KotlinChecks;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.CatModel;

import androidx.navigation.NavDirections;

import java.io.Serializable;

public final class JoinClubMapNavAction implements NavDirections {
    public final int type;

    public final String lat;
    public final String lon;
    public final int dfl;
    public final CatModel catModel;

    public final int actionId;

    public JoinClubMapNavAction(String lat, String lon, int dfl, CatModel catModel) {
        // Fixed at 3 for every instance, yet still sent as the type argument.
        this.type = 3;
        this.lat=lat;
        this.lon = lon;
        this.dfl = dfl;
        this.catModel = catModel;
        this.actionId = R.id.action_joinClubMapFragment_to_zalsaLixFragment2;
    }

    /** Join-club map button (SwitchClickListener kind 6): no distance and no category yet. */
    public JoinClubMapNavAction(String lat, String lon) {
        // Delegates with dfl 0 and a null catModel, so the Bundle then holds a null catModel
        // entry.
        this(lat, lon, 0, null);
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();

        bundle.putInt("type", type);

        bundle.putString("lat", lat);
        bundle.putString("lon", lon);
        bundle.putInt("dfl", dfl);

        // Picks the storage method by CatModel's class, checking Parcelable first and Serializable
        // second; if CatModel is neither, no catModel key is written.
        if (Parcelable.class.isAssignableFrom(CatModel.class)) {
            bundle.putParcelable("catModel", (Parcelable) this.catModel);
        } else if (Serializable.class.isAssignableFrom(CatModel.class)) {
            bundle.putSerializable("catModel", (Serializable) (Object) this.catModel);
        }

        return bundle;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JoinClubMapNavAction)) return false;

        JoinClubMapNavAction other = (JoinClubMapNavAction) o;
        if (this.type != other.type) return false;
        if (!KotlinChecks.areEqual(this.lat, other.lat)) return false;
        if (!KotlinChecks.areEqual(this.lon, other.lon)) return false;
        if (this.dfl != other.dfl) return false;
        if (!KotlinChecks.areEqual(this.catModel, other.catModel)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals, in the same order, with the usual multiply-by-31
        // scheme, so equal actions hash alike.
        int result = type;
        result = 31 * result + (lat == null ? 0 : lat.hashCode());
        result = 31 * result + lon.hashCode();
        result = 31 * result + (dfl);
        result = 31 * result + (catModel == null ? 0 : catModel.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ActionJoinClubMapFragmentToZalsaLixFragment2(type="+type+", lat="+lat+", lon="+lon+", dfl="+dfl+", catModel="+catModel+")";
    }


}
