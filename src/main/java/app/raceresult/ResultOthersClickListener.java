/*
 * Handles the clicks of the result editing screen, with the action code chosen at construction
 * picking the behavior: 0 goes back, 1 toggles the edit panel, 2 validates and saves tag and bird
 * details, and any other code does nothing. It reads and writes state held by the ResultOthers
 * fragment: its binding, args, current bird and selectedBirdId. Saving writes the bird's fields
 * under Races/<raceid>/Birds/<uid>/<birdId> and the tags and bird link under
 * Races/<raceid>/Result/<index>, then leaves the screen.
 */
package app.raceresult;

import android.view.View;
import android.widget.Toast;

import com.dranolix.racemanager.datamodel.BirdInfoModelRace;
import com.dranolix.racemanager.raceinfoUI.result.ResultOthers;

import app.support2.FirebaseDatabaseHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.UUID;

import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;
import com.google.firebase.database.FirebaseDatabase;
import kotlin.text.CharsKt;
import androidx.navigation.fragment.NavHostFragment;

public final class ResultOthersClickListener implements View.OnClickListener {
    public final ResultOthers resultOthers;
    public final int action;

    public ResultOthersClickListener(ResultOthers resultOthers, int action) {
        this.action = action;
        this.resultOthers = resultOthers;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Go back
                NavHostFragment.findNavController(resultOthers).popBackStack();
                break;
            }
            case 1: {
                // Toggle the edit panel
                if (resultOthers.getCanEdit()) {
                    if (resultOthers.binding.editPanel.getVisibility() == View.VISIBLE) {
                        resultOthers.binding.editPanel.setVisibility(View.GONE);
                        resultOthers.binding.editPanelDivider.setVisibility(View.GONE);
                    } else {
                        resultOthers.binding.editPanel.setVisibility(View.VISIBLE);
                        resultOthers.binding.editPanelDivider.setVisibility(View.VISIBLE);
                    }
                } else {
                    resultOthers.binding.editPanel.setVisibility(View.GONE);
                }
                resultOthers.updateViews();
                break;
            }
            case 2: {
                // Save the tag and bird details
                if (String.valueOf(resultOthers.binding.editForm.outerTag.getText()).length() == 0
                        && String.valueOf(resultOthers.binding.editForm.innerTag.getText()).length() == 0) {
                    Toast.makeText(resultOthers.requireContext(), "Outer and Inner Tag number should not be empty",
                            Toast.LENGTH_SHORT).show();
                    resultOthers.binding.editForm.outerTag.setError("Empty");
                    resultOthers.binding.editForm.innerTag.setError("Empty");
                } else {
                    saveTagDetails();
                }
                // The update button is made visible on both paths, including when saveTagDetails
                // returns early on a missing color or year.
                resultOthers.binding.editForm.updateButton.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                break;
            }
        }
    }

    private void saveTagDetails() {
        // Accumulates the fields written to Firebase; the tag keys or and ir are present only when
        // their fields have text, so an empty field leaves the stored value untouched by
        // updateChildren.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        if (String.valueOf(resultOthers.binding.editForm.outerTag.getText()).length() > 0) {
            map.put("or", String.valueOf(resultOthers.binding.editForm.outerTag.getText()));
        }
        if (String.valueOf(resultOthers.binding.editForm.innerTag.getText()).length() > 0) {
            map.put("ir", String.valueOf(resultOthers.binding.editForm.innerTag.getText()));
        }
        FirebaseDatabase database = FirebaseDatabaseHolder.database;
        CharSequence ringText = resultOthers.binding.editForm.ringNumber.getText();
        BirdInfoModelRace race;
        // Bird details are built only when ring, color and year are all filled. Color is checked
        // before year, so only one error shows at a time, and a missing color or year stops the
        // save. With no ring number, race stays null and only the tags are saved.
        if (ringText != null && ringText.length() != 0) {
            CharSequence colorText = resultOthers.binding.editForm.color.getText();
            if (colorText == null || colorText.length() == 0) {
                resultOthers.binding.editForm.color.setError("Can't be empty");
                race = null;
                return;
            } else {
                CharSequence yearText = resultOthers.binding.editForm.year.getText();
                if (yearText != null && yearText.length() != 0) {
                    // Backslashes are removed, the ends trimmed, then every character that is not
                    // a letter, digit or whitespace dropped: AB\12-34 with outer spaces becomes
                    // AB1234, while inner spaces survive.
                    String cleaned = StringsKt.trim((CharSequence) StringsKt.replace(
                            String.valueOf(resultOthers.binding.editForm.ringNumber.getText()), "\\", "", false))
                            .toString();
                    // Keep only letters, digits and whitespace of the ring number
                    StringBuilder builder = new StringBuilder();
                    int length = cleaned.length();
                    for (int i = 0; i < length; i++) {
                        char charAt = cleaned.charAt(i);
                        if (Character.isLetterOrDigit(charAt) || CharsKt.isWhitespace(charAt)) {
                            builder.append(charAt);
                        }
                    }
                    String ringno = builder.toString();
                    // The year field must hold an integer; any other text makes parseInt throw
                    // NumberFormatException.
                    int year = Integer.parseInt(String.valueOf(resultOthers.binding.editForm.year.getText()));
                    String color = resultOthers.binding.editForm.color.getText().toString();
                    String sex = resultOthers.binding.editForm.female.isChecked() ? "F" : "M";
                    String cat = resultOthers.args.racerModel.getCat();
                    // The category comes from the racer, not the form, and the empty id is
                    // replaced only when a matching bird is found below.
                    race = new BirdInfoModelRace("", ringno, color, sex, year, "", "", "", cat,
                            0L);
                } else {
                    resultOthers.binding.editForm.year.setError("Can't be empty");
                    race = null;
                    return;
                }
            }
        } else {
            race = null;
        }
        // Bird fields are written only when the form produced a bird that differs from the
        // fragment's current one; otherwise selectedBirdId keeps its existing value.
        if (race != null && !Objects.equals(resultOthers.bird, race)) {
            BirdInfoModelRace[] birds = resultOthers.args.birdList;
            ArrayList<BirdInfoModelRace> matches;
            if (birds != null) {
                matches = new ArrayList<>();
                for (BirdInfoModelRace bird : birds) {
                    // A bird matches when both ring number and year are equal; with several
                    // matches the first in birdList is used.
                    if (Objects.equals(bird.getRingno(), race.getRingno())
                            && bird.getYear() == race.getYear()) {
                        matches.add(bird);
                    }
                }
            } else {
                matches = null;
            }
            map.put("color", race.getColor());
            map.put("sex", race.getSex());
            // The category is written only when the racer has a non-empty one.
            if (resultOthers.args.racerModel.getCat().length() > 0) {
                map.put("cat", resultOthers.args.racerModel.getCat());
            }
            if (matches != null && !matches.isEmpty()) {
                // Reuse the id of an existing bird with the same ring number and year
                race.setId(matches.get(0).getId());
                resultOthers.selectedBirdId = race.getId();
            } else {
                // No match means a new bird: push() creates a new unique child key locally, with a
                // random UUID as fallback if it is null, and ring number and year are added since
                // only a new node needs them.
                String uid = resultOthers.args.racerModel.getUid();
                String key = database.getReference("Races/" + resultOthers.args.raceid + "/Birds/" + uid).push().getKey();
                if (key == null) {
                    key = UUID.randomUUID().toString();
                }
                resultOthers.selectedBirdId = key;
                map.put("ringno", race.getRingno());
                map.put("year", race.getYear());
            }
        }
        String birdID = resultOthers.args.racerModel.getBirdID();
        // Runs only when the result already has a bird id that differs from selectedBirdId;
        // setValue(null) deletes resid on the old bird node, and the result's birdID is switched
        // to the new id.
        if (birdID != null && birdID.length() != 0) {
            if (!Objects.equals(resultOthers.args.racerModel.getBirdID(), resultOthers.selectedBirdId)) {
                // Unlink the previously assigned bird from this result
                String uid = resultOthers.args.racerModel.getUid();
                String oldBirdId = resultOthers.args.racerModel.getBirdID();
                database.getReference("Races/" + resultOthers.args.raceid + "/Birds/" + uid + "/" + oldBirdId + "/resid")
                        .setValue(null);
                map.put("birdID", resultOthers.selectedBirdId);
            }
        }
        // With a bird selected, its node gets the fields plus resid, the result index, through
        // updateChildren, which only touches the given keys. The bird-only keys are then removed
        // so the result node below receives just the tags and birdID.
        if (resultOthers.selectedBirdId.length() > 0) {
            map.put("resid", resultOthers.args.racerModel.getIndex());
            String uid = resultOthers.args.racerModel.getUid();
            String birdId = resultOthers.selectedBirdId;
            database.getReference("Races/" + resultOthers.args.raceid + "/Birds/" + uid + "/" + birdId).updateChildren(MapsKt.toMap(map));
            map.remove("resid");
            map.remove("cat");
            map.remove("color");
            map.remove("sex");
            map.remove("ringno");
            map.remove("year");
            map.put("birdID", resultOthers.selectedBirdId);
        }
        String index = resultOthers.args.racerModel.getIndex();
        // The result node is updated even with no bird selected; it then gets only the tags, plus
        // birdID when set above.
        database.getReference("Races/" + resultOthers.args.raceid + "/Result/" + index).updateChildren(MapsKt.toMap(map));
        Toast.makeText(resultOthers.requireContext(), "Tag Detail updated", Toast.LENGTH_SHORT).show();
        // The screen is left right after the writes are issued; the Tasks they return are not
        // awaited.
        NavHostFragment.findNavController(resultOthers).popBackStack();
    }
}
