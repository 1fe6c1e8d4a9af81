/*
 * Handles clicks on the result detail screen, with one listener class serving several views and
 * the constructor's action code picking the behaviour. Code 0 goes back, 1 toggles the tag panel,
 * 2 opens the result image with a shared-element transition, 3 validates and saves the tag and
 * bird details to the Firebase database, and any other code opens a birth-year picker dialog.
 * Every branch reads and writes through the fragment it holds: its view binding, view model,
 * result model and the chosen bird id kept in the fragment.
 */
package app.resultdetail;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.NumberPickerBaseBinding;
import app.ui.clicks.ClickDispatcher;

import com.google.firebase.database.DatabaseReference;
import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.BirdInfoModelRace;
import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.races.resultDetail.ResultDetailFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.collections.MapsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class ResultDetailClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick and stays fixed for the listener's lifetime.
     */
    public final int action;
    public final ResultDetailFragment fragment;

    public ResultDetailClickListener(ResultDetailFragment resultDetailFragment, int n10) {
        this.action = n10;
        this.fragment = resultDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ResultDetailFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }
            case 1: {
                // Read-only results ignore the tap entirely; the panel is toggled only when
                // tagging is enabled, and otherwise forced hidden.
                if (!fragment.getViewModel().readOnly) {
                    if (fragment.getTagPanelEnabled()) {
                        if (fragment.binding.tagPanel.getVisibility() == View.VISIBLE) {
                            fragment.binding.tagPanel.setVisibility(View.GONE);
                            fragment.binding.tagPanelActions.setVisibility(View.GONE);
                        } else {
                            fragment.binding.tagPanel.setVisibility(View.VISIBLE);
                            fragment.binding.tagPanelActions.setVisibility(View.VISIBLE);
                        }
                    } else {
                        fragment.binding.tagPanel.setVisibility(View.GONE);
                    }
                    // Called on every tap that is not read-only, whichever branch above ran.
                    fragment.refreshTagPanel();
                }
                return;
            }
            case 2: {
                if (!fragment.getViewModel().readOnly) {
                    // Shares the image with the next screen through its transition name.
                    LinkedHashMap<View, String> sharedElements = new LinkedHashMap<>();
                    ImageView image = fragment.binding.image;
                    String transitionName = ViewCompat.getTransitionName(fragment.binding.image);
                    // requireNonNull throws NullPointerException if the image view has no
                    // transition name, so one must be set before this click.
                    sharedElements.put(image, Objects.requireNonNull(transitionName));
                    FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder()
                            .addSharedElements(sharedElements)
                            .build();
                    NavController navController = NavHostFragment.findNavController(fragment);
                    ResultModel resultModel = fragment.resultModel;
                    String transName = ViewCompat.getTransitionName(fragment.binding.image);
                    Objects.requireNonNull(transName);
                    // The destination receives the result model and the same transition name used
                    // as the shared element key.
                    navController.navigate(new ResultDetailToImageDirections(resultModel, transName), extras);
                }
                return;
            }
            case 3: {
                // The labelled block lets any validation failure break out before anything is
                // written, while still reaching the save button line after it.
                save: {
                    // Fails only when both tags are empty; one filled tag is enough to continue.
                    if (String.valueOf(fragment.binding.tagDetail.outerTag.getText()).length() == 0
                            && String.valueOf(fragment.binding.tagDetail.innerTag.getText()).length() == 0) {
                        Toast.makeText(fragment.requireContext(), "Outer and Inner Tag number should not be empty",
                                Toast.LENGTH_SHORT).show();
                        fragment.binding.tagDetail.outerTag.setError("Empty");
                        fragment.binding.tagDetail.innerTag.setError("Empty");
                        break save;
                    }
                    // Collects the fields for two database writes, the bird node and the result
                    // node; only non-empty tags are added.
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    if (String.valueOf(fragment.binding.tagDetail.outerTag.getText()).length() > 0) {
                        map.put("or", String.valueOf(fragment.binding.tagDetail.outerTag.getText()));
                    }
                    if (String.valueOf(fragment.binding.tagDetail.innerTag.getText()).length() > 0) {
                        map.put("ir", String.valueOf(fragment.binding.tagDetail.innerTag.getText()));
                    }
                    CharSequence ringText = fragment.binding.tagDetail.ringNo.getText();
                    BirdInfoModelRace birdInfoModelRace;
                    // Bird details are built only when a ring number is given, and then colour and
                    // year are required. If either is missing, the error is marked and nothing
                    // is saved.
                    if (ringText != null && ringText.length() != 0) {
                        CharSequence colorText = fragment.binding.tagDetail.color.getText();
                        if (colorText == null || colorText.length() == 0) {
                            fragment.binding.tagDetail.color.setError("Can't be empty");
                            birdInfoModelRace = null;
                            break save;
                        } else {
                            CharSequence yearText = fragment.binding.tagDetail.year.getText();
                            if (yearText != null && yearText.length() != 0) {
                                // Backslashes are removed and the text trimmed, then the loop
                                // below drops punctuation: input " AB-12\3 " becomes "AB-123" and
                                // then "AB123".
                                String trimmed = StringsKt.trim(StringsKt.replace(
                                        String.valueOf(fragment.binding.tagDetail.ringNo.getText()), "\\", "", false))
                                        .toString();
                                // Keeps only letters, digits and whitespace of the ring number.
                                StringBuilder builder = new StringBuilder();
                                int length = trimmed.length();
                                for (int i = 0; i < length; i++) {
                                    char charAt = trimmed.charAt(i);
                                    if (Character.isLetterOrDigit(charAt) || CharsKt.isWhitespace(charAt)) {
                                        builder.append(charAt);
                                    }
                                }
                                String ringNo = builder.toString();
                                // The year field is parsed as a decimal integer, and the sex comes
                                // from the female checkbox, giving "M" when it is unchecked.
                                int year = Integer.parseInt(String.valueOf(fragment.binding.tagDetail.year.getText()));
                                String color = fragment.binding.tagDetail.color.getText().toString();
                                String sex = fragment.binding.tagDetail.female.isChecked() ? "F" : "M";
                                String cat = fragment.resultModel.getResult().getCat();
                                // Empty strings and 0L fill the fields not entered on this screen;
                                // the category is copied from the result.
                                birdInfoModelRace = new BirdInfoModelRace("", ringNo, color, sex, year, "", "", "",
                                        cat, 0L);
                            } else {
                                fragment.binding.tagDetail.year.setError("Can't be empty");
                                birdInfoModelRace = null;
                                break save;
                            }
                        }
                    } else {
                        birdInfoModelRace = null;
                    }
                    // Bird fields are added only when the entered bird differs from the fragment's
                    // current bird; an unchanged bird keeps the existing chip bird id.
                    if (birdInfoModelRace != null && !Objects.equals(fragment.getCurrentBird(), birdInfoModelRace)) {
                        List<BirdInfoModelRace> birds = fragment.getBirdList();
                        ArrayList<BirdInfoModelRace> matches;
                        if (birds != null) {
                            matches = new ArrayList<>();
                            for (BirdInfoModelRace existing : birds) {
                                // A bird matches when both ring number and year are equal; with
                                // several matches the first one is used.
                                if (Objects.equals(existing.getRingno(), birdInfoModelRace.getRingno())
                                        && existing.getYear() == birdInfoModelRace.getYear()) {
                                    matches.add(existing);
                                }
                            }
                        } else {
                            // A null bird list counts as no match, so a new bird id is created.
                            matches = null;
                        }
                        map.put("color", birdInfoModelRace.getColor());
                        map.put("sex", birdInfoModelRace.getSex());
                        map.put("cat", fragment.resultModel.getResult().getCat());
                        if (matches != null && !matches.isEmpty()) {
                            // Reuses the bird already stored with the same ring number and year.
                            birdInfoModelRace.setId(matches.get(0).getId());
                            fragment.setChipBirdId(birdInfoModelRace.getId());
                        } else {
                            DatabaseReference birdsRef = fragment.getViewModel().database.child("Birds");
                            // push() makes a new child key under Birds/<uid> locally without
                            // writing; the data goes there with the update below. A null key falls
                            // back to a random UUID.
                            String key = birdsRef.child(fragment.resultModel.getUser().getUid()).push().getKey();
                            if (key == null) {
                                key = UUID.randomUUID().toString();
                            }
                            fragment.setChipBirdId(key);
                            // Ring number and year are sent only for a new bird, since a matched
                            // bird already has the same values.
                            map.put("ringno", birdInfoModelRace.getRingno());
                            map.put("year", birdInfoModelRace.getYear());
                        }
                    }
                    String birdID = fragment.resultModel.getResult().getBirdID();
                    if (birdID != null && birdID.length() != 0) {
                        // When the result was linked to a different bird, that bird's resid is
                        // cleared before the new link is written.
                        if (!Objects.equals(fragment.resultModel.getResult().getBirdID(), fragment.getChipBirdId())) {
                            // Unlinks the previously assigned bird from this result.
                            DatabaseReference userBirds = fragment.getViewModel().database.child("Birds")
                                    .child(fragment.resultModel.getUser().getUid());
                            String previousBirdId = fragment.resultModel.getResult().getBirdID();
                            Objects.requireNonNull(previousBirdId);
                            userBirds.child(previousBirdId).child("resid").setValue(null);
                            map.put("birdID", fragment.getChipBirdId());
                        }
                    }
                    // An empty chip bird id skips the bird write, and the result then gets only
                    // the tag fields plus any birdID set above.
                    if (fragment.getChipBirdId().length() > 0) {
                        map.put("resid", fragment.resultModel.getResult().getIdRef());
                        DatabaseReference birdsRef = fragment.getViewModel().database.child("Birds");
                        // The bird node gets the tags, any bird details and resid pointing back at
                        // this result.
                        birdsRef.child(fragment.resultModel.getUser().getUid()).child(fragment.getChipBirdId()).updateChildren(map);
                        // The result only keeps the link to the bird.
                        map.remove("resid");
                        map.remove("cat");
                        map.remove("color");
                        map.remove("sex");
                        map.remove("ringno");
                        map.remove("year");
                        // For example, outer tag 12 with a new bird writes or, color, sex, cat,
                        // ringno, year and resid to the bird, then only or and birdID to the
                        // result.
                        map.put("birdID", fragment.getChipBirdId());
                    }
                    DatabaseReference resultRef = fragment.getViewModel().database.child("Result");
                    // The result write gets a copy of the remaining map, keyed by the result's
                    // idRef.
                    resultRef.child(fragment.resultModel.getResult().getIdRef()).updateChildren(MapsKt.toMap(map));
                    Toast.makeText(fragment.requireContext(), "Tag Detail updated", Toast.LENGTH_SHORT).show();
                    // Reached only after validation passes; the database writes are issued but not
                    // awaited before leaving the screen.
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                // Runs on both the success and the validation-failure paths, so the save button is
                // shown again either way.
                fragment.binding.tagDetail.saveButton.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                Context context = fragment.requireContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                NumberPickerBaseBinding pickerBinding = DataBindingUtil.inflate(fragment.getLayoutInflater(),
                        R.layout.number_picker, null, true);
                pickerBinding.title.setText("Select Birth Year");
                pickerBinding.secondaryPicker.setVisibility(View.GONE);
                pickerBinding.startLabel.setVisibility(View.GONE);
                pickerBinding.endLabel.setVisibility(View.GONE);
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                NumberPicker picker = pickerBinding.picker;
                // With current year Y the picker spans 2000 to Y+5, starting at the year already
                // entered, or at Y when the field is empty.
                picker.setMinValue(2000);
                picker.setMaxValue(currentYear + 5);
                CharSequence yearText = fragment.binding.tagDetail.year.getText();
                if (yearText == null || yearText.length() == 0) {
                    picker.setValue(currentYear);
                } else {
                    picker.setValue(Integer.parseInt(String.valueOf(fragment.binding.tagDetail.year.getText())));
                }
                builder.setView(pickerBinding.getRoot());
                AlertDialog dialog = builder.show();
                // The OK button's handling goes to ClickDispatcher, which is given the picker
                // binding, the fragment and the open dialog.
                ClickDispatcher clickDispatcher = new ClickDispatcher(pickerBinding, fragment, dialog, 13);
                pickerBinding.okButton.setOnClickListener(clickDispatcher);
                return;
            }
        }
    }
}
