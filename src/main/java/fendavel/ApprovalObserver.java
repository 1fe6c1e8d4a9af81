/*
 * Reacts to the LiveData streams behind the FendaVel approval screen, with one observer class
 * whose mode picks the reaction. Most branches read the fragment's binding and viewModelMain on
 * each change and throw if the fragment has not set them yet. Mode 2 does the main work: it
 * rebuilds the pending approval requests from the view model's racers, race and per-user final
 * results. It then sorts them, submits them to the fragment's adapter and toggles the list and
 * footer views to match. The other modes reload races, switch lists when the racer changes,
 * refresh the adapter, or show and hide views around loading and errors.
 */
package fendavel;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.FinalResultModel;
import com.dranolix.racemanager.datamodel.PendingRequestData;
import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.datamodel.RacerModel;
import com.dranolix.racemanager.raceinfoUI.request.FendaVel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.databinding.AbstractDetailBinding;

import collections.CollectionUtils;

import kotlin.collections.CollectionsKt;

import comparators.Function1Adapter;

import app.race2.RaceViewModel;

public final class ApprovalObserver implements Observer {
    /**
     * Picks the branch in onChanged; any value outside 0 to 5 falls to the error branch.
     */
    public final int mode;
    public final FendaVel approval;

    public ApprovalObserver(FendaVel approval, int mode) {
        this.mode = mode;
        this.approval = approval;
    }

    @Override
    public void onChanged(Object object) {
        switch(mode) {
            case 0: {
                Boolean success = (Boolean) object;
                Intrinsics.checkNotNullParameter(approval, "this$0");
                // Any change triggers a full reload of the races, whatever the observed value is.
                approval.reloadRaces();
                break;
            }
            case 1: {
                // The list must be non-null, since isEmpty is called on it directly.
                ArrayList<String> list = (ArrayList<String>) object;
                Intrinsics.checkNotNullParameter(approval, "this$0");
                // Show the empty view if the list has no items, otherwise hide it.
                if (list.isEmpty()) {
                    AbstractDetailBinding binding = approval.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.footerText.setVisibility(View.VISIBLE);
                } else {
                    AbstractDetailBinding binding2 = approval.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.footerText.setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                Boolean isRefreshing = (Boolean) object;
                Intrinsics.checkNotNullParameter(approval, "this$0");
                // The observed refresh value is not consulted. The request list is rebuilt from
                // scratch from the view model on each change, so a repeated change replaces the
                // list and doesn't add to it.
                RaceViewModel viewModel = approval.viewModelMain;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    throw null;
                }
                Map<String, RacerModel> racersMap = (Map<String, RacerModel>) viewModel.getRacersLiveData().getValue();
                // This list stays empty when no racers map is loaded, which leads to the
                // empty-state views below.
                ArrayList<PendingRequestData> pendingRequests = new ArrayList<PendingRequestData>();
                if (racersMap != null) {
                    for (Map.Entry<String, RacerModel> entry : racersMap.entrySet()) {
                        String userUid = entry.getKey();
                        RacerModel model = entry.getValue();
                        // A racer whose profile is not yet accepted yields one profile request. It
                        // carries "0" where result requests carry their result id, the false flag,
                        // and the loft location and image from the profile.
                        if (!model.getProfileaccepted()) {
                            PendingRequestData request = new PendingRequestData(
                                    model.getUsername(),
                                    model.getPhno(),
                                    model.getProfileimage(),
                                    model.getLoftlocationlat(),
                                    model.getLoftlocationlon(),
                                    model.getLoftimage(),
                                    model.getUid(),
                                    "0",
                                    model.getTimefinished(),
                                    false,
                                    model.getRequirelicense(),
                                    "",
                                    "",
                                    "",
                                    "");

                            // Racers who require a license also get true written to
                            // Users/<uid>/keyOut while the request is built, so this write repeats
                            // on each rebuild.
                            if (model.getRequirelicense()) {
                                viewModel.getDatabase().getReference("Users/" + model.getUid() + "/keyOut").setValue(true);
                            }
                            pendingRequests.add(request);
                        } else {
                            // Accepted racers add result requests only while the racer's race is
                            // not completed and the race is not published.
                            if (!model.getRacecompleted()) {
                                RaceModel race = (RaceModel) viewModel.getRaceLiveData().getValue();
                                // The race LiveData must be loaded at this point, otherwise
                                // checkNotNull throws and the rebuild stops.
                                Intrinsics.checkNotNull(race);
                                if (!race.getRacepublished()) {
                                    // Final results are looked up by the racer's uid; a racer with
                                    // no map or an empty map adds nothing.
                                    Map<String, FinalResultModel> userResults = (Map<String, FinalResultModel>) viewModel.getFinalResultsByUser().get(model.getUid());
                                    if (userResults != null && !userResults.isEmpty()) {

                                        for (Map.Entry<String, FinalResultModel> resultEntry : userResults.entrySet()) {
                                            String resultId = resultEntry.getKey();
                                            FinalResultModel result = resultEntry.getValue();
                                            // Each result not yet accepted becomes one request
                                            // with the result's own id, location, image, finish
                                            // time and its ir, or, bird id and category fields.
                                            // The true flag marks it as a result rather than a
                                            // profile.
                                            if (!result.getAccepted()) {
                                                PendingRequestData request2 = new PendingRequestData(
                                                        model.getUsername(),
                                                        model.getPhno(),
                                                        model.getProfileimage(),
                                                        result.getFinallocationlat(),
                                                        result.getFinallocationlon(),
                                                        result.getFinalimage(),
                                                        model.getUid(),
                                                        resultId,
                                                        result.getTimefinished(),
                                                        true,
                                                        false,
                                                        result.getIr(),
                                                        result.getOr(),
                                                        result.getBirdID(),
                                                        result.getCat());
                                                pendingRequests.add(request2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Sorting happens only in the branch where a racers map exists; the comparator
                    // comes from Function1Adapter built with the argument shown.
                    Function1Adapter newInstance = new Function1Adapter(19);
                    List sortedPendingRequests = CollectionUtils.sortedWith(pendingRequests, newInstance);
                    // The sorted result is copied back into an ArrayList, so the code below
                    // handles the sorted and the empty, unsorted list in the same way.
                    pendingRequests = new ArrayList<>((Collection) sortedPendingRequests);
                }
                // A non-empty list shows the RecyclerView and hides the footer; an empty one hides
                // the list and shows the footer.
                if (!pendingRequests.isEmpty()) {
                    AbstractDetailBinding binding3 = approval.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.footerText.setVisibility(View.GONE);
                    AbstractDetailBinding binding4 = approval.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.itemList.setVisibility(View.VISIBLE);

                } else {
                    AbstractDetailBinding binding5 = approval.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding5.itemList.setVisibility(View.GONE);
                    AbstractDetailBinding binding6 = approval.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding6.footerText.setVisibility(View.VISIBLE);
                }
                RequestAdapter raceAdapter = approval.adapter;
                if (raceAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adaptor");
                    throw null;
                }
                // A separate list copy is submitted, so the adapter's list is a distinct object
                // from pendingRequests.
                raceAdapter.submitList(CollectionsKt.toList(pendingRequests));
                break;
            }
            case 3: {
                Boolean loading = (Boolean) object;
                Intrinsics.checkNotNullParameter(approval, "this$0");
                // A null loading value throws here, before any view is touched.
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                // While loading, the avatar, title, empty text, subtitle and submit button are all
                // hidden.
                if (loading) {
                    AbstractDetailBinding binding6 = approval.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding6.avatarImage.setVisibility(View.GONE);
                    AbstractDetailBinding binding7 = approval.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding7.titleText.setVisibility(View.GONE);
                    AbstractDetailBinding binding8 = approval.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding8.emptyText.setVisibility(View.GONE);
                    AbstractDetailBinding binding9 = approval.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding9.subtitleText.setVisibility(View.GONE);
                    AbstractDetailBinding binding10 = approval.binding;
                    if (binding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding10.submitButton.setVisibility(View.GONE);
                } else {
                    // When loading ends, the avatar, subtitle and empty text are shown again. The
                    // submit button becomes INVISIBLE, which keeps its layout space, and the
                    // title's visibility is not changed here.
                    AbstractDetailBinding binding11 = approval.binding;
                    if (binding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding11.avatarImage.setVisibility(View.VISIBLE);
                    AbstractDetailBinding binding12 = approval.binding;
                    if (binding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding12.subtitleText.setVisibility(View.VISIBLE);
                    AbstractDetailBinding binding13 = approval.binding;
                    if (binding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding13.submitButton.setVisibility(View.INVISIBLE);
                    AbstractDetailBinding binding14 = approval.binding;
                    if (binding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding14.emptyText.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 4: {
                RacerModel racer = (RacerModel) object;
                Intrinsics.checkNotNullParameter(approval, "this$0");
                RaceViewModel viewModel = approval.viewModelMain;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    throw null;
                }
                // A null final results map is handled like an empty one and leads to the pending
                // branch.
                Map finalResults = (Map) viewModel.getFinalResultsLiveData().getValue();
                if (finalResults != null && !finalResults.isEmpty()) {

                    // If we have results, show the accepted ones
                    approval.loadAccepted();
                } else {
                    // Otherwise load pending unless still loading
                    RaceViewModel viewModel2 = approval.viewModelMain;
                    if (viewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }
                    Object isLoading = viewModel2.getLoadingLiveData().getValue();
                    // The loading LiveData must hold a value here, otherwise checkNotNull throws;
                    // while it is true, a racer change loads neither list.
                    Intrinsics.checkNotNull(isLoading);
                    if (!(Boolean) isLoading) {
                        approval.loadPending();
                    }
                }
                break;
            }
            case 5: {
                Map map = (Map) object;
                Intrinsics.checkNotNullParameter(approval, "this$0");
                // Any change to the observed map only redraws the adapter; the map itself is not
                // passed on.
                approval.refreshAdapter();
                break;
            }
            default: {
                Boolean isError = (Boolean) object;
                Intrinsics.checkNotNullParameter(approval, "this$0");
                RaceViewModel viewModel3 = approval.viewModelMain;
                if (viewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    throw null;
                }
                // Any set error value, true or false, hides the second progress indicator; a null
                // value leaves it as it is.
                if (viewModel3.getErrorLiveData().getValue() != null) {

                    AbstractDetailBinding binding15 = approval.binding;
                    if (binding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding15.progressTwo.setVisibility(View.GONE);

                    RaceViewModel viewModel4 = approval.viewModelMain;
                    if (viewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }
                    Object errorValue = viewModel4.getErrorLiveData().getValue();
                    Intrinsics.areEqual(errorValue, Boolean.TRUE);
                }
                break;
            }
        }
    }

}
