/*
 * Navigation directions from the conveyor photo screen to the zalsaLix destination, carrying
 * latitude and longitude as strings plus a dfl number and an optional category. The type and
 * action id are fixed, so two instances can differ only by lat, lon, dfl and catModel.
 * getArguments packs these values into the Bundle that the navigation component reads when
 * navigate is called with this object.
 */
package app.race.ui;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.CatModel;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;

public final class ConveyorPhotoToZalsaLixAction implements NavDirections {

    public final int type;

    public final int dfl;

    public final CatModel catModel;

    public final String lat;

    public final String lon;

    public final int actionId;

    public ConveyorPhotoToZalsaLixAction(String str, String str2, int i, CatModel catModel2) {
        // Every instance of this action has type 2, whatever the constructor arguments.
        this.type = 2;
        this.lat = str;
        this.lon = str2;
        this.dfl = i;
        this.catModel = catModel2;
        this.actionId = R.id.action_conveyorPhotoFragment_to_zalsaLixFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", this.type);
        bundle.putString("lat", this.lat);
        bundle.putString("lon", this.lon);
        bundle.putInt("dfl", this.dfl);
        // CatModel is stored through whichever of Parcelable or Serializable it implements,
        // checking Parcelable first; if it implements neither, no catModel key is written.
        if (Parcelable.class.isAssignableFrom(CatModel.class)) {
            bundle.putParcelable("catModel", this.catModel);
        } else if (Serializable.class.isAssignableFrom(CatModel.class)) {
            bundle.putSerializable("catModel", (Serializable) (Object) this.catModel);
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConveyorPhotoToZalsaLixAction)) {
            return false;
        }
        ConveyorPhotoToZalsaLixAction conveyorPhotoToZalsaLixAction = (ConveyorPhotoToZalsaLixAction) obj;
        if (this.type != conveyorPhotoToZalsaLixAction.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lat, conveyorPhotoToZalsaLixAction.lat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lon, conveyorPhotoToZalsaLixAction.lon)) {
            return false;
        }
        if (this.dfl != conveyorPhotoToZalsaLixAction.dfl) {
            return false;
        }
        if (!Intrinsics.areEqual(this.catModel, conveyorPhotoToZalsaLixAction.catModel)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Chains the fields that equals compares with multiplier 31, so equal actions hash
        // equally; a null lat or catModel contributes 0.
        int i = this.type * 31;
        String str = this.lat;
        int i2 = (i + (str == null ? 0 : str.hashCode())) * 31;
        int i3 = (((i2 + this.lon.hashCode()) * 31) + this.dfl) * 31;
        CatModel catModel2 = this.catModel;
        return i3 + (catModel2 != null ? catModel2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ActionConveyorPhotoFragmentToZalsaLixFragment(type=" + this.type + ", lat=" + this.lat + ", lon=" + this.lon + ", dfl=" + this.dfl + ", catModel=" + this.catModel + ")";
    }
}
