/*
 * Reacts to LiveData updates for the conveyor photo screen, with the kind chosen at construction
 * deciding which stream it handles. Kind 0 takes device locations and hands each non-null one to
 * the fragment's fillCoordinates. Any other kind takes the current race and rebuilds the screen's
 * buttons from its photo state. The second action button either gets a DispatchingClickListener
 * carrying the race or the coordinate-entry listener, and an admin-only row wires
 * ConveyorPhotoClickListener kinds 1 and 2. Listeners are reassigned on every update, so after
 * each one the buttons carry the race from that update.
 */
package app.race.ui;

import android.view.View;
import android.location.Location;

import androidx.lifecycle.Observer;

import app.ui.listeners.DispatchingClickListener;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.races.liberation.conveyorPhoto.ConveyorPhotoFragment;

import app.databinding.FilterDialogBinding;

public final class ConveyorPhotoObserver implements Observer {

    // 0 observes the device location, anything else observes the current race
    public final int kind;

    /**
     * Fragment whose binding and shared view model the race branch updates; the location branch
     * only calls its fillCoordinates.
     */
    public final ConveyorPhotoFragment fragment;

    public ConveyorPhotoObserver(ConveyorPhotoFragment conveyorPhotoFragment, int i) {
        this.kind = i;
        this.fragment = conveyorPhotoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        ConveyorPhotoFragment conveyorPhotoFragment = this.fragment;
        switch (i) {
            case 0:
                Location location = (Location) obj;
                int i2 = ConveyorPhotoFragment.ZERO;
                Intrinsics.checkNotNullParameter(conveyorPhotoFragment, "this$0");
                // A null location is ignored, leaving any coordinates already filled in place.
                if (location != null) {
                    conveyorPhotoFragment.fillCoordinates(location, false);
                    return;
                }
                return;
            default:
                RaceModelNew raceModelNew = (RaceModelNew) obj;
                int i3 = ConveyorPhotoFragment.ZERO;
                Intrinsics.checkNotNullParameter(conveyorPhotoFragment, "this$0");
                // Only the length matters here: any non-empty libPhoto counts as a photo being
                // present.
                if (raceModelNew.getLibPhoto().length() > 0) {
                    FilterDialogBinding binding = conveyorPhotoFragment.binding;
                    if (binding != null) {
                        binding.secondAction.setText("View Photo");
                        FilterDialogBinding binding2 = conveyorPhotoFragment.binding;
                        if (binding2 != null) {
                            // The race from this update is captured in the new listener; the next
                            // update replaces it with a fresh one.
                            binding2.secondAction.setOnClickListener(new DispatchingClickListener(23, conveyorPhotoFragment, raceModelNew));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    FilterDialogBinding binding3 = conveyorPhotoFragment.binding;
                    if (binding3 != null) {
                        binding3.secondAction.setText("Take Photo");
                        FilterDialogBinding binding4 = conveyorPhotoFragment.binding;
                        if (binding4 != null) {
                            // Kind 0 makes the button parse the coordinate inputs and navigate, as
                            // in ConveyorPhotoClickListener's first branch.
                            binding4.secondAction.setOnClickListener(new ConveyorPhotoClickListener(conveyorPhotoFragment, 0));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // The accept/reset row is visible (0) only when the feature is enabled and an
                // unaccepted photo exists; otherwise it is GONE.
                if (conveyorPhotoFragment.getSharedViewModel().isAdmin && raceModelNew.getLibPhoto().length() > 0 && !raceModelNew.getLibPhotoAccepted()) {
                    FilterDialogBinding binding5 = conveyorPhotoFragment.binding;
                    if (binding5 != null) {
                        binding5.firstLayout.setVisibility(View.VISIBLE);
                        FilterDialogBinding binding6 = conveyorPhotoFragment.binding;
                        if (binding6 != null) {
                            // Kind 1 accepts the photo for this race and for the other races the
                            // location helper tracks.
                            binding6.firstButton.setOnClickListener(new ConveyorPhotoClickListener(conveyorPhotoFragment, 1));
                            FilterDialogBinding binding7 = conveyorPhotoFragment.binding;
                            if (binding7 != null) {
                                // Kind 2 falls into ConveyorPhotoClickListener's default branch,
                                // which clears the photo fields of this race and of the unaccepted
                                // others.
                                binding7.firstAction.setOnClickListener(new ConveyorPhotoClickListener(conveyorPhotoFragment, 2));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    FilterDialogBinding binding8 = conveyorPhotoFragment.binding;
                    if (binding8 != null) {
                        // The listeners set earlier stay attached, but a GONE view receives no
                        // clicks, so they cannot fire while the row is hidden.
                        binding8.firstLayout.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
        }
    }
}
