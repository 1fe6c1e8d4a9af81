/*
 * Handles search box input for three screens chosen by kind: 0 for BirdsHome, 1 for the raceinfoUI
 * RaceWelnoLixFragment, any other value for the races RaceWelnoLixFragment. Submitting collapses
 * the menu's action view and empties the query. Each text change refilters the screen's list and
 * hands it to its adapter, except in the last kind, which stores the query and lets the fragment
 * filter.
 */
package app.ui.handlers;

import android.view.MenuItem;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.birds.BirdsHome;
import com.dranolix.racemanager.datamodel.BirdInfoModel;
import com.dranolix.racemanager.datamodel.RacerModel;
import com.dranolix.racemanager.raceinfoUI.welnoLix.RaceWelnoLixFragment;

import adapters.RacerListAdapter;

import adapters.RaceListAdapter;

import java.util.ArrayList;
import java.util.List;

import app.text.StringUtils;

import app.collections.CollectionUtils;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    /**
     * Decides both the fragment cast and the branch taken; the fragment must be of the class this
     * kind names, or the cast throws.
     */
    public final int kind;
    public final Fragment fragment;
    public final MenuItem menuItem;

    public SearchQueryListener(MenuItem menuItem, Fragment fragment, int kind) {
        this.kind = kind;
        this.menuItem = menuItem;
        this.fragment = fragment;
    }

    /**
     * Returning true marks the submit as handled here, so SearchView skips its default submit
     * action.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        switch (kind) {
            case 0:
                this.menuItem.collapseActionView();
                SearchView birdsSearchView = ((BirdsHome) fragment).searchView;
                if (birdsSearchView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchView");
                }
                // Passing false sets the empty text without submitting it, so this does not
                // re-enter onQueryTextSubmit.
                birdsSearchView.setQuery((CharSequence) "", false);
                break;
            case 1:
                this.menuItem.collapseActionView();
                SearchView searchView = ((RaceWelnoLixFragment) fragment).searchBox();
                if (searchView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchView");
                }
                searchView.setQuery((CharSequence) "", false);
                break;
            default:

                this.menuItem.collapseActionView();
                searchView = ((com.dranolix.racemanager.races.welnoLix.RaceWelnoLixFragment) fragment).searchBox();
                if (searchView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchView");
                }
                searchView.setQuery((CharSequence) "", false);
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        ArrayList birdList;
        List racerList;
        switch (kind) {
            case 0:
                BirdsHome birdsHome = (BirdsHome) fragment;
                // A null or blank query keeps every original bird; otherwise a bird is kept when
                // its ring number contains the query, so "12" keeps "AB123" and drops "CD456".
                if (query != null && !StringUtils.isBlank(query)) {
                    ArrayList matches = new ArrayList();
                    for (Object bird : birdsHome.getOriginalBirds()) {
                        if (StringUtils.contains(((BirdInfoModel) bird).getRingno(), query, true)) {
                            matches.add(bird);
                        }
                    }
                    birdList = CollectionUtils.copyOf(matches);
                } else {
                    birdList = CollectionUtils.copyOf(birdsHome.getOriginalBirds());
                }

                // The same list is stored on the fragment and submitted to the adapter, which must
                // already be assigned or an UninitializedPropertyAccessException is thrown.
                birdsHome.setFilteredBirdsList(birdList);
                RaceListAdapter birdsAdaptor = birdsHome.adaptor;
                if (birdsAdaptor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adaptor");
                }

                birdsAdaptor.submitList(CollectionUtils.copyOf(birdList));
                break;
            case 1:
                RaceWelnoLixFragment welnoLixFragment = (RaceWelnoLixFragment) fragment;
                if (query != null && !StringUtils.isBlank(query)) {
                    ArrayList matches = new ArrayList();
                    for (Object element : (Iterable) welnoLixFragment.getRacers()) {
                        RacerModel racer = (RacerModel) element;
                        // A racer matches when either its username or its phone number contains
                        // the query; the two checks differ only in their third argument.
                        if (StringUtils.contains(racer.getUsername(), query, true) || StringUtils.contains(racer.getPhno(), query, false)) {
                            matches.add(element);
                        }
                    }

                    racerList = matches;
                } else {
                    // A null or blank query submits the fragment's racer list itself rather than a
                    // filtered list.
                    racerList = welnoLixFragment.getRacers();
                }

                RacerListAdapter racersAdaptor = welnoLixFragment.adapter;
                if (racersAdaptor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adaptor");
                }

                racersAdaptor.differ.submitList(racerList);
                break;
            default:

                com.dranolix.racemanager.races.welnoLix.RaceWelnoLixFragment raceFragment = (com.dranolix.racemanager.races.welnoLix.RaceWelnoLixFragment) fragment;
                // The query is stored before applyFilter runs, so the fragment filters with the
                // current text.
                raceFragment.setSearchQuery(query);
                raceFragment.applyFilter();
        }
        return true;
    }
}
