/*
 * Supplies one of three values for ViewModel lookups: the captured fragment, a ViewModelStore or a
 * ViewModelProvider.Factory. Which one is chosen by an index fixed at construction. invoke is the
 * entry point, and it routes each index either to the fragment itself or to one of the two
 * helpers. Both helpers get their result through StringFormatter's activity helpers.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.work.StringFormatter;

import functions.Function0;
import lambdas.Lambda;

public final class FragmentViewModelProvider extends Lambda implements Function0 {
    public final int index;
    public final Fragment fragment;

    public FragmentViewModelProvider(int index, Fragment fragment) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * Every index reaches the same return, listed or not, so the result does not depend on index;
     * the listed cases match the indices that invoke sends here.
     */
    public final ViewModelProvider.Factory getDefaultFactory() {
        int i = this.index;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
            case 3:
            case 5:
            case 7:
            case 9:
            case 11:
            case 14:
            case 17:
            case 20:
            case 22:
            case 24:
            case 26:
            default:
                return StringFormatter.activityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
        }
    }

    /**
     * As with the factory helper, every index ends at the single return, so the store returned is
     * the same for all indices.
     */
    public final ViewModelStore getViewModelStore() {
        int i = this.index;
        Fragment fragment = this.fragment;
        switch (i) {
            case 2:
            case 4:
            case 6:
            case 8:
            case 10:
            case 13:
            case 16:
            case 19:
            case 21:
            case 23:
            case 25:
            case 27:
            default:
                return StringFormatter.activityViewModelStore(fragment, "requireActivity().viewModelStore");
        }
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Fragment fragment = this.fragment;
        // For example, index 28 returns the factory and 12 returns the fragment itself. Index 2,
        // or any unlisted value such as 29 or a negative number, falls to default and returns the
        // store.
        switch (i) {
            case 0:
            case 3:
            case 5:
            case 7:
            case 9:
            case 11:
            case 14:
            case 17:
            case 20:
            case 22:
            case 24:
            case 26:
            case 28:
                return getDefaultFactory();
            case 1:
            case 12:
            case 15:
            case 18:
                return fragment;
            case 2:
            case 4:
            case 6:
            case 8:
            case 10:
            case 13:
            case 16:
            case 19:
            case 21:
            case 23:
            case 25:
            case 27:
            default:
                return getViewModelStore();
        }
    }
}
