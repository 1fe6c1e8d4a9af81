/*
 * Supplies an activity-scoped ViewModelProvider.Factory or ViewModelStore to a fragment on demand,
 * as a zero-argument Kotlin function. invoke() uses kind only to choose between the two getters.
 * Each getter then passes the fragment and a fixed label string to StringFormatter and returns
 * what it gives back. Both fields are final, so one instance always answers for the same fragment
 * with the same choice.
 */
package app.ui.birds;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.work.StringFormatter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelLambda extends Lambda implements Function0 {

    /**
     * Decides which getter invoke calls; inside the getters every case does the same thing.
     */
    public final int kind;
    public final Fragment fragment;

    public OwnerViewModelLambda(int kind, Fragment fragment)
    {
        // The 0 given to Lambda is the arity, matching invoke's empty parameter list and the
        // Function0 contract.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    // Even kinds supply the activity's factory, odd kinds its store
    @Override
    public final Object invoke()
    {
        // Kinds 0 through 13 alternate as the note above says; any other kind, including negatives
        // and odd values such as 15, takes the default and gets the factory, so an odd kind above
        // 13 does not yield a store.
        switch (kind) {
            case 0: return defaultViewModelFactory();
            case 1: return viewModelStore();
            case 2: return defaultViewModelFactory();
            case 3: return viewModelStore();
            case 4: return defaultViewModelFactory();
            case 5: return viewModelStore();
            case 6: return defaultViewModelFactory();
            case 7: return viewModelStore();
            case 8: return defaultViewModelFactory();
            case 9: return viewModelStore();
            case 10: return defaultViewModelFactory();
            case 11: return viewModelStore();
            case 12: return defaultViewModelFactory();
            case 13: return viewModelStore();
            default:
                return defaultViewModelFactory();
        }

    }

    /**
     * Every case and the fall-through make the identical call, so the result depends only on the
     * fragment and never on kind; a kind-based change here would have to edit each branch.
     */
    public final ViewModelProvider.Factory defaultViewModelFactory() {
        Fragment from;
        switch (kind) {
            case 0:
                from = fragment;
                return StringFormatter.activityViewModelFactory(from, "requireActivity().defaultViewModelProviderFactory");
            case 2:
                from = fragment;
                return StringFormatter.activityViewModelFactory(from, "requireActivity().defaultViewModelProviderFactory");
            case 4:
                from = fragment;
                return StringFormatter.activityViewModelFactory(from, "requireActivity().defaultViewModelProviderFactory");
            case 6:
                from = fragment;
                return StringFormatter.activityViewModelFactory(from, "requireActivity().defaultViewModelProviderFactory");
            case 8:
                from = fragment;
                return StringFormatter.activityViewModelFactory(from, "requireActivity().defaultViewModelProviderFactory");
            case 10:
                from = fragment;
                return StringFormatter.activityViewModelFactory(from, "requireActivity().defaultViewModelProviderFactory");
            case 12:
                from = fragment;
                return StringFormatter.activityViewModelFactory(from, "requireActivity().defaultViewModelProviderFactory");
        }
        from = fragment;
        return StringFormatter.activityViewModelFactory(from, "requireActivity().defaultViewModelProviderFactory");
    }

    /**
     * Mirrors the factory getter: all branches pass the fragment with the store label, so even an
     * even kind that calls this directly gets the store.
     */
    public final ViewModelStore viewModelStore() {
        Fragment from;
        switch (kind) {
            case 1:
                from = fragment;
                return StringFormatter.activityViewModelStore(from, "requireActivity().viewModelStore");
            case 3:
                from = fragment;
                return StringFormatter.activityViewModelStore(from, "requireActivity().viewModelStore");
            case 5:
                from = fragment;
                return StringFormatter.activityViewModelStore(from, "requireActivity().viewModelStore");
            case 7:
                from = fragment;
                return StringFormatter.activityViewModelStore(from, "requireActivity().viewModelStore");
            case 9:
                from = fragment;
                return StringFormatter.activityViewModelStore(from, "requireActivity().viewModelStore");
            case 11:
                from = fragment;
                return StringFormatter.activityViewModelStore(from, "requireActivity().viewModelStore");
         }
        from = fragment;
        return StringFormatter.activityViewModelStore(from, "requireActivity().viewModelStore");
    }

}
