package app.race.ui;

import android.view.View;

import androidx.lifecycle.z_2;

import app.core.SharedUtils;

import app.databinding.FilterDialogBinding;

import app.location.LocationHelper;

import ce.s_2;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.datepicker.f_2;
import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.races.liberation.conveyorPhoto.ConveyorPhotoFragment;

import java.util.List;
import java.util.Map;

import ml.k_2;

import oi.g_2;

import pi.x_2;

import app.database.h_2;

import z.o_2;

public final class ConveyorPhotoClickListener implements View.OnClickListener {

    // 0 opens the camera, 1 accepts the photo, anything else resets it
    public final int kind;

    public final ConveyorPhotoFragment fragment;

    public ConveyorPhotoClickListener(ConveyorPhotoFragment conveyorPhotoFragment, int i) {
        this.kind = i;
        this.fragment = conveyorPhotoFragment;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.kind;
        List<RaceModelNew> list = null;
        ConveyorPhotoFragment conveyorPhotoFragment = this.fragment;
        switch (i2) {
            case 0:
                int i3 = ConveyorPhotoFragment.ZERO;
                s_2.j(conveyorPhotoFragment, "this$0");
                FilterDialogBinding binding = conveyorPhotoFragment.binding;
                if (binding != null) {
                    // Both fields are parsed before anything else; a null from either parse shows
                    // the message dialog and navigates nowhere.
                    Double parseDouble = k_2.k1(String.valueOf(binding.firstInput.getText()));
                    FilterDialogBinding binding2 = conveyorPhotoFragment.binding;
                    if (binding2 != null) {
                        Double parseDouble2 = k_2.k1(String.valueOf(binding2.secondInput.getText()));
                        if (parseDouble != null && parseDouble2 != null) {
                            if (conveyorPhotoFragment.viewModel != null) {
                                new LatLng(parseDouble, parseDouble2);
                                // The coordinates travel as Double.toString text, so 51.5 becomes
                                // "51.5". dfl is 0 and catModel is null for this route.
                                o_2.n(conveyorPhotoFragment).m(new ConveyorPhotoToZalsaLixAction(parseDouble.toString(), parseDouble2.toString(), 0, null));
                                return;
                            } else {
                                s_2.V("viewModel");
                                throw null;
                            }
                        } else {
                            SharedUtils.showMessageDialog(conveyorPhotoFragment, "Lat or Lon is not correct");
                            return;
                        }
                    } else {
                        s_2.V("binding");
                        throw null;
                    }
                } else {
                    s_2.V("binding");
                    throw null;
                }
            case 1:
                int i4 = ConveyorPhotoFragment.ZERO;
                s_2.j(conveyorPhotoFragment, "this$0");
                ConveyorPhotoViewModel viewModel = conveyorPhotoFragment.viewModel;
                if (viewModel != null) {
                    // This assumes the current race has already been emitted; a null value fails
                    // on getId().
                    String id = ((RaceModelNew) conveyorPhotoFragment.getViewModel().currentRaceLiveData.d()).getId();
                    LocationHelper locationHelper = conveyorPhotoFragment.locationHelper;
                    z_2 races;
                    // The list stays null when there is no location helper or no locations
                    // LiveData, and then only the current race is written.
                    if (!(locationHelper == null || (races = locationHelper.locations) == null)) {
                        list = (List<RaceModelNew>) races.d();
                    }
                    s_2.j(id, "raceId");
                    // The current race is marked accepted first. The loop below skips its id so it
                    // is not written twice.
                    viewModel.database.a("Races").t(id).t("Info").t("libPhotoAccepted").x(Boolean.TRUE);
                    if (list != null && !list.isEmpty()) {
                        for (RaceModelNew raceModelNew : list) {
                            if (!s_2.b(raceModelNew.getId(), id)) {
                                viewModel.database.a("Races").t(raceModelNew.getId()).t("Info").t("libPhotoAccepted").x(Boolean.TRUE);
                            }
                        }
                    }
                    // Navigation to the liberation screen follows the writes in the same click.
                    f_2.n(o_2.n(conveyorPhotoFragment), R.id.action_conveyorPhotoFragment_to_liberationFragment, null);
                    return;
                }
                s_2.V("viewModel");
                throw null;
            default:
                int i5 = ConveyorPhotoFragment.ZERO;
                s_2.j(conveyorPhotoFragment, "this$0");
                ConveyorPhotoViewModel viewModel2 = conveyorPhotoFragment.viewModel;
                if (viewModel2 != null) {
                    // As with accept, this needs a current race value, or getId() fails.
                    String id2 = ((RaceModelNew) conveyorPhotoFragment.getViewModel().currentRaceLiveData.d()).getId();
                    LocationHelper locationHelper2 = conveyorPhotoFragment.locationHelper;
                    if (locationHelper2 != null) {
                        z_2 locations = locationHelper2.locations;
                        if (locations != null) {
                            list = (List<RaceModelNew>) locations.d();
                        }
                    }
                    s_2.j(id2, "raceId");
                    // Reset values are zero coordinates, an empty photo and not accepted. One map
                    // is reused for every race written below.
                    g_2[] pairArr = {new g_2("libLat", Double.valueOf(0.0d)), new g_2("libLon", Double.valueOf(0.0d)), new g_2("libPhoto", ""), new g_2("libPhotoAccepted", Boolean.FALSE)};
                    Map values = x_2.f1(pairArr);
                    h_2 database = viewModel2.database;
                    database.a("Races").t(id2).t("Info").y(values);
                    if (!(list == null || list.isEmpty())) {
                        for (RaceModelNew raceModelNew2 : list) {
                            // Other races are reset only while unaccepted, so an accepted photo
                            // elsewhere survives. The current race is always reset.
                            if (!s_2.b(raceModelNew2.getId(), id2) && !raceModelNew2.getLibPhotoAccepted()) {
                                database.a("Races").t(raceModelNew2.getId()).t("Info").y(values);
                            }
                        }
                        return;
                    }
                    return;
                }
                s_2.V("viewModel");
                throw null;
        }
    }
}
