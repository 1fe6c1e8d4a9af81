/*
 * Handles the three button actions of the conveyor photo screen, with the kind fixed at
 * construction choosing the behaviour. Kind 0 reads two text inputs as coordinates and navigates
 * onward with them. Kind 1 marks the photo accepted in the Races tree of the Firebase database,
 * for the current race and for every other race the location helper holds, then navigates to the
 * liberation screen. Any other kind clears the photo fields instead. Every branch reads the
 * fragment's binding or view model and throws if they are not yet set, so clicks must only arrive
 * after the fragment has initialised them.
 */
package app.race.ui;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;

import app.core.SharedUtils;

import app.databinding.FilterDialogBinding;

import location.LocationHelper;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.model.LatLng;
import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.races.liberation.conveyorPhoto.ConveyorPhotoFragment;
import com.google.firebase.database.FirebaseDatabase;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

public final class ConveyorPhotoClickListener implements View.OnClickListener {

    // 0 opens the camera, 1 accepts the photo, anything else resets it
    public final int kind;

    /**
     * Held by reference, so each click sees whatever binding, view model and shared race the
     * fragment holds at that moment, not at construction.
     */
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
                Intrinsics.checkNotNullParameter(conveyorPhotoFragment, "this$0");
                FilterDialogBinding binding = conveyorPhotoFragment.binding;
                if (binding != null) {
                    Double parseDouble = StringsKt.toDoubleOrNull(String.valueOf(binding.firstInput.getText()));
                    FilterDialogBinding binding2 = conveyorPhotoFragment.binding;
                    if (binding2 != null) {
                        Double parseDouble2 = StringsKt.toDoubleOrNull(String.valueOf(binding2.secondInput.getText()));
                        // Both values must parse: inputs "12.5" and "" give a null second value,
                        // so the dialog is shown and no navigation happens.
                        if (parseDouble != null && parseDouble2 != null) {
                            if (conveyorPhotoFragment.viewModel != null) {
                                new LatLng(parseDouble, parseDouble2);
                                // Coordinates travel as strings rendered from the parsed Double,
                                // so an input of "12" arrives as "12.0"; dfl is 0 and no category
                                // is passed.
                                NavHostFragment.findNavController(conveyorPhotoFragment).navigate(new ConveyorPhotoToZalsaLixAction(parseDouble.toString(), parseDouble2.toString(), 0, null));
                                return;
                            } else {
                                // Valid inputs still throw here if the fragment's view model was
                                // never assigned.
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            SharedUtils.showMessageDialog(conveyorPhotoFragment, "Lat or Lon is not correct");
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                int i4 = ConveyorPhotoFragment.ZERO;
                Intrinsics.checkNotNullParameter(conveyorPhotoFragment, "this$0");
                ConveyorPhotoViewModel viewModel = conveyorPhotoFragment.viewModel;
                if (viewModel != null) {
                    // The race LiveData must already hold a race, since its value is cast and
                    // dereferenced without a null check.
                    String id = ((RaceModelNew) conveyorPhotoFragment.getSharedViewModel().raceLiveData.getValue()).getId();
                    LocationHelper locationHelper = conveyorPhotoFragment.locationHelper;
                    LiveData races;
                    // If the helper or its LiveData is absent, list stays null and only the
                    // current race is updated.
                    if (!(locationHelper == null || (races = locationHelper.locations) == null)) {
                        list = (List<RaceModelNew>) races.getValue();
                    }
                    Intrinsics.checkNotNullParameter(id, "raceId");
                    // The write is started but not awaited, so the navigation below happens
                    // whether or not it succeeds.
                    viewModel.database.getReference("Races").child(id).child("Info").child("libPhotoAccepted").setValue(Boolean.TRUE);
                    if (list != null && !list.isEmpty()) {
                        for (RaceModelNew raceModelNew : list) {
                            // The current race was already written above, so it is skipped here to
                            // avoid a second write.
                            if (!Intrinsics.areEqual(raceModelNew.getId(), id)) {
                                viewModel.database.getReference("Races").child(raceModelNew.getId()).child("Info").child("libPhotoAccepted").setValue(Boolean.TRUE);
                            }
                        }
                    }
                    NavHostFragment.findNavController(conveyorPhotoFragment).navigate(R.id.action_conveyorPhotoFragment_to_liberationFragment, null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                int i5 = ConveyorPhotoFragment.ZERO;
                Intrinsics.checkNotNullParameter(conveyorPhotoFragment, "this$0");
                ConveyorPhotoViewModel viewModel2 = conveyorPhotoFragment.viewModel;
                if (viewModel2 != null) {
                    String id2 = ((RaceModelNew) conveyorPhotoFragment.getSharedViewModel().raceLiveData.getValue()).getId();
                    LocationHelper locationHelper2 = conveyorPhotoFragment.locationHelper;
                    if (locationHelper2 != null) {
                        LiveData locations = locationHelper2.locations;
                        if (locations != null) {
                            list = (List<RaceModelNew>) locations.getValue();
                        }
                    }
                    Intrinsics.checkNotNullParameter(id2, "raceId");
                    // updateChildren writes these four keys under Info in one call and leaves the
                    // other Info children as they are.
                    Map values = new LinkedHashMap();
                    values.put("libLat", Double.valueOf(0.0d));
                    values.put("libLon", Double.valueOf(0.0d));
                    values.put("libPhoto", "");
                    values.put("libPhotoAccepted", Boolean.FALSE);
                    FirebaseDatabase database = viewModel2.database;
                    database.getReference("Races").child(id2).child("Info").updateChildren(values);
                    if (!(list == null || list.isEmpty())) {
                        for (RaceModelNew raceModelNew2 : list) {
                            // Races already accepted keep their data. Example: with A current, B
                            // accepted and C not, A and C are reset and B is untouched.
                            if (!Intrinsics.areEqual(raceModelNew2.getId(), id2) && !raceModelNew2.getLibPhotoAccepted()) {
                                database.getReference("Races").child(raceModelNew2.getId()).child("Info").updateChildren(values);
                            }
                        }
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
