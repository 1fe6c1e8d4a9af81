package app.ui.support;

/** Focus listener shared by several screens; the kind selects the owner's reaction. */
public final class FocusChangeHandler implements android.view.View.OnFocusChangeListener {
    public final int kind;
    public final java.lang.Object owner;

    public FocusChangeHandler(java.lang.Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(android.view.View v, boolean hasFocus) {
        int currentKind = this.kind;
        java.lang.Object currentOwner = this.owner;
        // Kinds 2, 3 and the default each cast the owner to a fixed type, so a handler built
        // with the wrong owner throws ClassCastException on the first focus change.
        switch (currentKind) {
            // Kinds 0 and 1 were R8-merged Material text-field code (end-icon delegates), selected only
            // by that library's own classes.
            case 2:
                com.dranolix.racemanager.birds.add.BirdsAdd birdsAdd = (com.dranolix.racemanager.birds.add.BirdsAdd) currentOwner;
                // Throws NullPointerException if the handler was built with a null owner.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(birdsAdd, "this$0");
                // The dropdown opens only when focus is gained; losing focus does nothing here.
                if (hasFocus) {
                    birdsAdd.getBinding().textLayoutColor.showDropDown();
                }
                return;
            case 3:
                com.dranolix.racemanager.raceinfoUI.birds.RaceBirds raceBirds = (com.dranolix.racemanager.raceinfoUI.birds.RaceBirds) currentOwner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(raceBirds, "this$0");
                if (hasFocus) {
                    app.databinding.BaseFendaVelBinding baseFendaVelBinding = raceBirds.binding;
                    // If focus arrives before binding is set, the Kotlin uninitialized-property
                    // exception is thrown rather than a NullPointerException; throw null only ends
                    // the branch, since the call before it always throws.
                    if (baseFendaVelBinding != null) {
                        baseFendaVelBinding.locationDropdown.showDropDown();
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                com.dranolix.racemanager.races.birds.RaceBirdsPageFragment raceBirdsPageFragment = (com.dranolix.racemanager.races.birds.RaceBirdsPageFragment) currentOwner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(raceBirdsPageFragment, "this$0");
                if (hasFocus) {
                    app.databinding.AbstractRaceBirdsBinding raceBirdsBinding = raceBirdsPageFragment.binding;
                    if (raceBirdsBinding != null) {
                        raceBirdsBinding.userSearch.showDropDown();
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
        }
    }
}
