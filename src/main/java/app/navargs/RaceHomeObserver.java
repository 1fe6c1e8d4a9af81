/*
 * Updates the race home screen when one of several LiveData values changes, choosing the handler
 * by the type code given at construction and casting the new value to that handler's expected
 * type. Most branches write into the fragment's binding, which must already be set or they throw.
 * Type 2 is the main handler. From a RaceModelNew it sets the toolbar title, the start layout's
 * visibility, message and click code, and the request and publish buttons, installing
 * RaceHomeClickListener instances whose codes pick the follow-up action. The other types refresh
 * the result list, distance text, race timer or club header.
 */
package app.navargs;

import android.view.View;
import android.graphics.drawable.Drawable;
import android.location.Location;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.ClubInfoModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RaceStopTimeModel;
import com.dranolix.racemanager.races.home.RaceHomeFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;
import com.dranolix.racemanager.R;

import app.databinding.RaceHomeBase;

public final class RaceHomeObserver implements Observer {
    /**
     * Chooses the branch in onChanged. Any code above 6 is treated as a ClubInfoModel update.
     */
    public final int type;
    public final RaceHomeFragment fragment;

    public RaceHomeObserver(RaceHomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        int i = this.type;
        RaceHomeFragment raceHomeFragment = this.fragment;
        switch (i) {
            // Controls the pending-request icon on the request button: true shows it at the left,
            // and false clears all four drawables. This is skipped when the race status is 4, so
            // the check icon that type 2 sets for that status is kept.
            case 0: {
                Boolean bool = (Boolean) t;
                int index = RaceHomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(raceHomeFragment, "this$0");
                // The race LiveData must already hold a value, even though the new value here is
                // only a Boolean.
                Object race = raceHomeFragment.getViewModel().raceLiveData.getValue();
                Intrinsics.checkNotNull(race);
                if (((RaceModelNew) race).getStatus() != 4) {
                    Intrinsics.checkNotNullExpressionValue(bool, "it");
                    if (bool.booleanValue()) {
                        RaceHomeBase raceHomeBase = raceHomeFragment.binding;
                        if (raceHomeBase != null) {
                            raceHomeBase.viewRequestButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(raceHomeFragment.requireContext(), R.drawable.ic_baseline_pending_actions_text_view), (Drawable) null, (Drawable) null, (Drawable) null);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    RaceHomeBase raceHomeBase = raceHomeFragment.binding;
                    if (raceHomeBase != null) {
                        raceHomeBase.viewRequestButton.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            // Re-renders from the current value of resultListLive rather than from the String
            // passed in. Any change to that string therefore refreshes the list.
            case 1: {
                String value = (String) t;
                int index = RaceHomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(raceHomeFragment, "this$0");
                raceHomeFragment.updateResultList((List) raceHomeFragment.getViewModel().resultListLive.getValue());
                return;
            }
            // Each RaceHomeBase below re-reads the same binding field. Every null check throws
            // UninitializedPropertyAccessException if the view binding is not yet set.
            case 2: {
                RaceModelNew raceModelNew = (RaceModelNew) t;
                int index = RaceHomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(raceHomeFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(raceModelNew, "it");
                RaceHomeBase toolbarBinding = raceHomeFragment.binding;
                if (toolbarBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                toolbarBinding.toolbarRaceName.setText(raceModelNew.getName());
                // At status 1, an admin always sees the start layout, and its step depends on the
                // liberation photo. A non-admin sees it only once isLoaded is true and the photo
                // is not yet accepted.
                if (raceModelNew.getStatus() == 1) {
                    if (raceHomeFragment.getViewModel().isAdmin) {
                        RaceHomeBase layoutBinding = raceHomeFragment.binding;
                        if (layoutBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        layoutBinding.startRaceLayout.setVisibility(View.VISIBLE);
                        // A non-empty libPhoto means a photo exists. An empty string falls to the
                        // branch that asks for one.
                        if (raceModelNew.getLibPhoto().length() > 0) {
                            // If the photo is taken but not accepted, the admin's button uses code
                            // 8, which opens the conveyor photo screen so the photo can be
                            // reviewed.
                            if (!raceModelNew.getLibPhotoAccepted()) {
                                RaceHomeBase messageBinding = raceHomeFragment.binding;
                                if (messageBinding != null) {
                                    messageBinding.messageText.setText("Conveyor taken Liberation Photo, Accept it");
                                    RaceHomeBase buttonBinding = raceHomeFragment.binding;
                                    if (buttonBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    buttonBinding.startButton.setOnClickListener(new RaceHomeClickListener(raceHomeFragment, 8));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                // If the photo is accepted, code 9 leads to liberation navigation
                                // to set the time.
                                RaceHomeBase buttonBinding = raceHomeFragment.binding;
                                if (buttonBinding != null) {
                                    buttonBinding.startButton.setOnClickListener(new RaceHomeClickListener(raceHomeFragment, 9));
                                    RaceHomeBase messageBinding = raceHomeFragment.binding;
                                    if (messageBinding != null) {
                                        messageBinding.messageText.setText("Set Liberation Time");
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            // If no photo exists yet, code 10 opens the conveyor photo screen to
                            // take one.
                            RaceHomeBase buttonBinding = raceHomeFragment.binding;
                            if (buttonBinding != null) {
                                buttonBinding.startButton.setOnClickListener(new RaceHomeClickListener(raceHomeFragment, 10));
                                RaceHomeBase messageBinding = raceHomeFragment.binding;
                                if (messageBinding != null) {
                                    messageBinding.messageText.setText("Take Photo of the Liberation Location");
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else if (raceHomeFragment.getViewModel().isLoaded) {
                        // For a non-admin after loading, code 11 opens the conveyor photo screen,
                        // and the message tells whether a photo is already waiting for approval.
                        // Once the photo is accepted, the layout is hidden.
                        if (!raceModelNew.getLibPhotoAccepted()) {
                            RaceHomeBase layoutBinding = raceHomeFragment.binding;
                            if (layoutBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            layoutBinding.startRaceLayout.setVisibility(View.VISIBLE);
                            RaceHomeBase buttonBinding = raceHomeFragment.binding;
                            if (buttonBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            buttonBinding.startButton.setOnClickListener(new RaceHomeClickListener(raceHomeFragment, 11));
                            if (raceModelNew.getLibPhoto().length() > 0) {
                                RaceHomeBase messageBinding = raceHomeFragment.binding;
                                if (messageBinding != null) {
                                    messageBinding.messageText.setText("Liberation photo taken, waiting for Admin approval");
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                RaceHomeBase messageBinding = raceHomeFragment.binding;
                                if (messageBinding != null) {
                                    messageBinding.messageText.setText("Take Photo of the Liberation Location");
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            RaceHomeBase layoutBinding = raceHomeFragment.binding;
                            if (layoutBinding != null) {
                                layoutBinding.startRaceLayout.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        // For a non-admin before isLoaded is true, the start layout stays hidden.
                        RaceHomeBase layoutBinding = raceHomeFragment.binding;
                        if (layoutBinding != null) {
                            layoutBinding.startRaceLayout.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else if (raceModelNew.getStatus() == 2 && raceHomeFragment.getViewModel().isAdmin) {
                    // At status 2 for an admin, only categories whose own status is 1 are kept, in
                    // map order. Example: categories with statuses 1, 2, 1 leave two entries, so
                    // the layout is shown with code 12. Statuses 2, 2 leave none, and the layout
                    // is hidden.
                    Map<String, CatModel> cat = raceModelNew.getCat();
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    for (Map.Entry<String, CatModel> entry : cat.entrySet()) {
                        if (entry.getValue().getStatus() == 1) {
                            linkedHashMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                    if (linkedHashMap.isEmpty()) {
                        RaceHomeBase layoutBinding = raceHomeFragment.binding;
                        if (layoutBinding != null) {
                            layoutBinding.startRaceLayout.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        RaceHomeBase layoutBinding = raceHomeFragment.binding;
                        if (layoutBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        layoutBinding.startRaceLayout.setVisibility(View.VISIBLE);
                        RaceHomeBase buttonBinding = raceHomeFragment.binding;
                        if (buttonBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Code 12 is not a named case in RaceHomeClickListener, so it falls to
                        // that listener's default liberation navigation.
                        buttonBinding.startButton.setOnClickListener(new RaceHomeClickListener(raceHomeFragment, 12));
                        RaceHomeBase messageBinding = raceHomeFragment.binding;
                        if (messageBinding != null) {
                            messageBinding.messageText.setText("Set Liberation Time");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    // Any status other than 1 that is not status 2 with an admin hides the start
                    // layout.
                    RaceHomeBase layoutBinding = raceHomeFragment.binding;
                    if (layoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    layoutBinding.startRaceLayout.setVisibility(View.GONE);
                }
                // INVISIBLE keeps the request button's space in the layout, whereas GONE
                // on the start layout removes it.
                if (raceModelNew.getStatus() == 4 || raceModelNew.getStatus() == 1) {
                    // Hides the request button for statuses 1 and 4. For an admin at status 4, the
                    // block at the end makes it visible again, so this block must stay before that
                    // one.
                    RaceHomeBase requestBinding = raceHomeFragment.binding;
                    if (requestBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    requestBinding.viewRequestButton.setVisibility(View.INVISIBLE);
                } else if (raceHomeFragment.getViewModel().isAdmin) {
                    // For statuses other than 1 and 4, the request button is visible only to
                    // admins.
                    RaceHomeBase requestBinding = raceHomeFragment.binding;
                    if (requestBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    requestBinding.viewRequestButton.setVisibility(View.VISIBLE);
                } else {
                    RaceHomeBase requestBinding = raceHomeFragment.binding;
                    if (requestBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    requestBinding.viewRequestButton.setVisibility(View.INVISIBLE);
                }
                // The publish button appears only for an admin at status 3, wired to code 5, which
                // asks for confirmation first. Example: an admin at status 3 gets the start layout
                // hidden, the request button visible with code 7, and the publish button visible.
                if (raceModelNew.getStatus() != 3 || !raceHomeFragment.getViewModel().isAdmin) {
                    RaceHomeBase publishBinding = raceHomeFragment.binding;
                    if (publishBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    publishBinding.publishButton.setVisibility(View.GONE);
                } else {
                    RaceHomeBase publishBinding = raceHomeFragment.binding;
                    if (publishBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    publishBinding.publishButton.setVisibility(View.VISIBLE);
                    RaceHomeBase publishClickBinding = raceHomeFragment.binding;
                    if (publishClickBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    publishClickBinding.publishButton.setOnClickListener(new RaceHomeClickListener(raceHomeFragment, 5));
                }
                // For an admin at status 4, the request button becomes View Report with a check
                // icon and code 6, which selects a category for the report. Case 0 skips status 4,
                // so later pending-request updates do not overwrite this icon.
                if (raceModelNew.getStatus() == 4 && raceHomeFragment.getViewModel().isAdmin) {
                    RaceHomeBase requestBinding = raceHomeFragment.binding;
                    if (requestBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    requestBinding.viewRequestButton.setVisibility(View.VISIBLE);
                    RaceHomeBase requestTextBinding = raceHomeFragment.binding;
                    if (requestTextBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    requestTextBinding.viewRequestButton.setText("View Report");
                    RaceHomeBase requestIconBinding = raceHomeFragment.binding;
                    if (requestIconBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    requestIconBinding.viewRequestButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(raceHomeFragment.requireContext(), R.drawable.ic_baseline_check_text_view), (Drawable) null, (Drawable) null, (Drawable) null);
                    RaceHomeBase requestClickBinding = raceHomeFragment.binding;
                    if (requestClickBinding != null) {
                        requestClickBinding.viewRequestButton.setOnClickListener(new RaceHomeClickListener(raceHomeFragment, 6));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // Every other state wires the request button to code 7, which opens fendaVel
                    // with a null resultModel. This runs even when the button was just made
                    // invisible.
                    RaceHomeBase requestClickBinding = raceHomeFragment.binding;
                    if (requestClickBinding != null) {
                        requestClickBinding.viewRequestButton.setOnClickListener(new RaceHomeClickListener(raceHomeFragment, 7));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
            // Passes the new list straight to updateResultList.
            case 3: {
                List list = (List) t;
                int index = RaceHomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(raceHomeFragment, "this$0");
                raceHomeFragment.updateResultList(list);
                return;
            }
            // Passes the new location straight to updateDistanceText.
            case 4: {
                Location location = (Location) t;
                int index = RaceHomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(raceHomeFragment, "this$0");
                raceHomeFragment.updateDistanceText(location);
                return;
            }
            // On true, restarts the race timer only if the current category has a stop model of
            // type 3. In every case, the distance text is refreshed with errorLive's current
            // value.
            case 5: {
                Boolean bool = (Boolean) t;
                int index = RaceHomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(raceHomeFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // catLiveData is tested for null before the cast chain, so a missing category
                // skips the timer update instead of throwing.
                if (bool.booleanValue() && raceHomeFragment.getViewModel().catLiveData.getValue() != null) {
                    Object cat = raceHomeFragment.getViewModel().catLiveData.getValue();
                    Intrinsics.checkNotNull(cat);
                    if (((CatModel) cat).getStopModel() != null) {
                        Object currentCat = raceHomeFragment.getViewModel().catLiveData.getValue();
                        Intrinsics.checkNotNull(currentCat);
                        RaceStopTimeModel stopModel = ((CatModel) currentCat).getStopModel();
                        Intrinsics.checkNotNull(stopModel);
                        if (stopModel.getType() == 3) {
                            raceHomeFragment.updateRaceTimer();
                        }
                    }
                }
                raceHomeFragment.updateDistanceText((Location) raceHomeFragment.getViewModel().errorLive.getValue());
                return;
            }
            // Any change of the category re-runs updateRaceTimer.
            case 6: {
                CatModel catModel = (CatModel) t;
                int index = RaceHomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(raceHomeFragment, "this$0");
                raceHomeFragment.updateRaceTimer();
                return;
            }
            // A null ClubInfoModel leaves the club header unchanged.
            default: {
                ClubInfoModel clubInfoModel = (ClubInfoModel) t;
                int index = RaceHomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(raceHomeFragment, "this$0");
                if (clubInfoModel != null) {
                    RaceHomeBase nameBinding = raceHomeFragment.binding;
                    if (nameBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nameBinding.includedBinding.clubName.setText(clubInfoModel.getName());
                    RaceHomeBase fullNameBinding = raceHomeFragment.binding;
                    if (fullNameBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fullNameBinding.includedBinding.clubNameFull.setText(clubInfoModel.getFullname());
                    // Glide loads the icon from getIcon with center cropping, tied to the
                    // fragment's lifecycle, into the header's clubIcon.
                    RequestBuilder requestBuilder = (RequestBuilder) Glide.with(raceHomeFragment).load(clubInfoModel.getIcon()).centerCrop();
                    RaceHomeBase iconBinding = raceHomeFragment.binding;
                    if (iconBinding != null) {
                        requestBuilder.into(iconBinding.includedBinding.clubIcon);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
        }
    }
}
