/*
 * One Observer class serves several LiveData values of the race birds page, and kind picks the
 * reaction. Kind 0 pushes a bird list into the fragment's adapter and shows or hides the no-birds
 * text. Kinds 1 and 2 re-run filterBirdsForRacer, and kind 2 does so only once a category is set.
 * Kind 3 and any other kind call filterBirdsByCat. Kind 3 passes the emitted list, while other
 * kinds pass the view model's infoLiveData value.
 */
package races.birds;

import android.view.View;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.races.birds.RaceBirdsPageFragment;

import java.util.Collection;
import java.util.List;

import adapters.RaceListAdapter;

import app.databinding.AbstractRaceBirdsBinding;

import collections.CollectionUtils;

public final class RaceBirdsObserver implements Observer {

    public final RaceBirdsPageFragment fragment;
    // Selects which observed value this instance handles
    public final int kind;

    /**
     * The kind must match what the observed LiveData emits. Kinds 0 and 3 cast the emitted value
     * to List, so another type there throws ClassCastException.
     */
    public RaceBirdsObserver(RaceBirdsPageFragment raceBirdsPageFragment, int i) {
        kind = i;
        fragment = raceBirdsPageFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int currentKind = kind;
        RaceBirdsPageFragment raceBirdsPageFragment = fragment;
        switch (currentKind) {
            case 0:
                List list = (List) obj;
                int listDefault = RaceBirdsPageFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(raceBirdsPageFragment, "this$0");
                // The fragment's adaptor and binding must both be set before the first list
                // arrives. A missing one throws an uninitialized-property exception.
                RaceListAdapter raceAdapter = raceBirdsPageFragment.adaptor;
                if (raceAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adaptor");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The adapter receives a list built from the emitted one. The emitted value must
                // be non-null, or the check above it throws.
                raceAdapter.submitList(CollectionUtils.copyOf((Collection) list));
                // An empty list shows the no-birds message; otherwise the message is hidden.
                if (list.isEmpty()) {
                    // For an empty list the text is both made visible and given its wording. Each
                    // binding read repeats the not-set check.
                    AbstractRaceBirdsBinding binding = raceBirdsPageFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.noBirdsText.setVisibility(View.VISIBLE);
                    AbstractRaceBirdsBinding emptyBinding = raceBirdsPageFragment.binding;
                    if (emptyBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    emptyBinding.noBirdsText.setText("No Birds Found\nAdd Some Birds");
                    return;
                }
                // A non-empty list only hides the message and leaves its text as it was.
                AbstractRaceBirdsBinding filledBinding = raceBirdsPageFragment.binding;
                if (filledBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                filledBinding.noBirdsText.setVisibility(View.GONE);
                return;
            // Kind 1 ignores the emitted value and just filters again for the racer.
            case 1:
                int mapDefault = RaceBirdsPageFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(raceBirdsPageFragment, "this$0");
                raceBirdsPageFragment.filterBirdsForRacer();
                return;
            case 2:
                int catDefault = RaceBirdsPageFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(raceBirdsPageFragment, "this$0");
                // Kind 2 also ignores the emitted value. It filters only when catLiveData holds a
                // category, and a null category makes it a no-op.
                if (raceBirdsPageFragment.getRaceViewModel()
                    .catLiveData.getValue() != null) {
                    raceBirdsPageFragment.filterBirdsForRacer();
                    return;
                }
                return;
            case 3:
                // Kind 3 hands the emitted list straight to filterBirdsByCat.
                List list2 = (List) obj;
                int birdsDefault = RaceBirdsPageFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(raceBirdsPageFragment, "this$0");
                raceBirdsPageFragment.filterBirdsByCat(list2);
                return;
            default:
                // Any kind above 3 ignores the emitted value and filters the current infoLiveData
                // list instead. It does nothing while that list is null.
                int selectedDefault = RaceBirdsPageFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(raceBirdsPageFragment, "this$0");
                if (raceBirdsPageFragment.getRaceViewModel().infoLiveData.getValue() != null) {
                    raceBirdsPageFragment.filterBirdsByCat((List) raceBirdsPageFragment.getRaceViewModel().infoLiveData.getValue());
                    return;
                }
                return;
        }
    }
}
