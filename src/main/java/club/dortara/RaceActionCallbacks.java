/*
 * Handles list and menu callbacks for several fragment screens through one class. Each method
 * switches on kind and casts the stored fragment. Kind 0 casts to StopTimeCatListFragment for the
 * cat methods and to RaceMain for the racer methods; any other kind casts to TagColorFragment or
 * RaceWelnoLixFragment. The caller must pair kind with a matching fragment, or the first cast
 * throws ClassCastException. Dialogs and navigation are built here, while the actual deletes,
 * color changes and admin actions run in the handler objects passed to those dialogs.
 */
package club.dortara;

import adapters.CatItemListener;
import adapters.ClubItemListener;
import adapters.ParticipantListener;
import adapters.ParticipantMenuListener;
import adapters.RaceClickListener;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.birds.BirdClickListener;
import app.club.ui.DialogClickHandler;
import colorpicker.ColorPickerDialog;
import config.AppConfigHolder;
import app.core.SharedUtils;
import androidx.navigation.NavController;
import kotlin.text.StringsKt;
import app.race.nav.StopTimeDialogArgs;
import app.navargs.ColorSelectionListener;
import app.race.main.AdminDialogClickListener;
import race.ColorDialogFactory;
import app.race.main.RacerActionListener;
import app.race2.RaceViewModel;
import brivinia.CancelDialogListener;
import app.support2.DialogButtonListener;
import app.work.StringFormatter;
import androidx.navigation.fragment.NavHostFragment;

import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RaceStopTimeModel;
import com.dranolix.racemanager.datamodel.RacerModel;
import com.dranolix.racemanager.datamodel.RacerModelSmall;
import com.dranolix.racemanager.raceinfoUI.main.RaceMain;
import com.dranolix.racemanager.raceinfoUI.welnoLix.RaceWelnoLixFragment;
import com.dranolix.racemanager.races.stopTime.StopTimeCatListFragment;
import com.dranolix.racemanager.races.tagColorSet.TagColorFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Shared callbacks; kind 0 serves the first fragment type of each pair, any other kind the second. */
public final class RaceActionCallbacks implements ClubItemListener, CatItemListener, BirdClickListener, RacerActionListener, RaceClickListener, ParticipantListener, ParticipantMenuListener {

    /**
     * Selects the fragment cast and the branch in every method; only 0 is distinguished, and every
     * other value behaves identically.
     */
    public final int kind;

    /**
     * Kept as the base Fragment type so one class can serve both screens; each method casts it
     * according to kind.
     */
    public final Fragment fragment;

    public RaceActionCallbacks(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    /**
     * On Yes, DialogClickHandler receives the fragment and the model with code 20 for stop times
     * or 21 for colors. No uses CancelDialogListener, which takes no fragment.
     */
    public void confirmDelete(CatModel catModel) {
        switch (this.kind) {
            case 0:
                // Any status above 2 blocks the dialog. For example, status 3 only shows the
                // message and returns, while status 2 or lower reaches the confirmation.
                if (catModel.getStatus() > 2) {
                    SharedUtils.showMessageDialog((StopTimeCatListFragment) this.fragment, "You can't change stop model after manually stopping the race");
                    return;
                } else {
                    Fragment sVar = this.fragment;
                    new AlertDialog.Builder(((StopTimeCatListFragment) sVar).requireContext()).setTitle("Confirm Delete").setMessage("Do you want to delete this stop time?").setPositiveButton("Yes", new DialogClickHandler(20, (StopTimeCatListFragment) sVar, catModel)).setNegativeButton("No", new CancelDialogListener(2)).create().show();
                    return;
                }
            default:
                Fragment sVar2 = this.fragment;
                new AlertDialog.Builder(((TagColorFragment) sVar2).requireContext()).setTitle("Confirm Action").setMessage("Do you want to delete this color?").setPositiveButton("Yes", new DialogClickHandler(21, (TagColorFragment) sVar2, catModel)).setNegativeButton("No", new CancelDialogListener(3)).create().show();
                return;
        }
    }

    /**
     * Kind 0 navigates to the stop-time dialog; other kinds open a color picker for the tag color
     * of the given model.
     */
    public void editModel(CatModel catModel) {
        switch (this.kind) {
            case 0:
                if (catModel.getStatus() > 2) {
                    SharedUtils.showMessageDialog((StopTimeCatListFragment) this.fragment, "You can't set stop model after manually stopping the race");
                    return;
                }
                StopTimeCatListFragment stopTimeCatListFragment = (StopTimeCatListFragment) this.fragment;
                NavController navController = NavHostFragment.findNavController(stopTimeCatListFragment);
                Object raceModel = stopTimeCatListFragment.getViewModel().raceModel.getValue();
                // The race must already be loaded in the view model; otherwise
                // NullPointerException is thrown here before any navigation happens.
                Objects.requireNonNull(raceModel);
                RaceModelNew raceModelNew = (RaceModelNew) raceModel;
                RaceStopTimeModel stopModel = catModel.getStopModel();
                Object racers = stopTimeCatListFragment.getViewModel().racerMap.getValue();
                Objects.requireNonNull(racers);
                // Only the map's values are passed. Given a zero-length array, toArray allocates
                // one of the right size, so a map of 3 racers gives a RacerModelSmall[3].
                RacerModelSmall[] smalls = ((Map<?, ?>) racers).values().toArray(new RacerModelSmall[0]);
                navController.navigate(new StopTimeDialogArgs(raceModelNew, catModel, stopModel, smalls));
                return;
            default:
                TagColorFragment tagColorFragment = (TagColorFragment) this.fragment;
                ColorSelectionListener listener = new ColorSelectionListener(tagColorFragment, catModel, 1);
                String title = StringFormatter.concat("Select Color for ", catModel.getName());
                // Configured colors are separated by "?"; only parseable ones are offered
                List colors = java.util.Arrays.asList(AppConfigHolder.getInstance().getString("TagColor").split("\\?"));
                ArrayList<String> arrayList = new ArrayList<>();
                // Color.parseColor throws for any text it cannot parse, and the catch drops that
                // entry. For example, "#FF0000?red?x" keeps "#FF0000" and "red" and drops "x".
                for (String str : (List<String>) colors) {
                    try {
                        Color.parseColor(str);
                        arrayList.add(str);
                    } catch (Exception unused) {
                    }
                }
                String color = catModel.getColor();
                // A null current color is replaced by an empty string, so the factory always
                // receives a non-null string.
                ColorPickerDialog colorDialog = ColorDialogFactory.newInstance(title, color == null ? "" : color, arrayList);
                // The listener is set after creation and before show. ColorSelectionListener holds
                // the fragment and the edited model, so the chosen color is applied to that model.
                colorDialog.listener = listener;
                // Shown through the parent fragment manager with an empty tag.
                colorDialog.show(tagColorFragment.getParentFragmentManager(), "");
                return;
        }
    }

    /**
     * Both kinds pass the view model's raceId and the two arguments unchanged to the fragment's
     * showJoinDialog.
     */
    @Override
    public void demoteRacer(String str, String str2) {
        switch (this.kind) {
            case 0:
                RaceMain raceMain = (RaceMain) this.fragment;
                RaceViewModel raceViewModel = raceMain.viewModel;
                raceMain.showJoinDialog(raceViewModel.raceId, str, str2);
                return;
            default:
                RaceWelnoLixFragment raceWelnoLixFragment = (RaceWelnoLixFragment) this.fragment;
                raceWelnoLixFragment.showJoinDialog(raceWelnoLixFragment.getViewModel().raceId, str, str2);
                return;
        }
    }

    /**
     * Builds a four-item action menu for racer str named str2. The first item reads "Make Admin"
     * unless the racer is already an admin, in which case it reads "Remove Admin".
     */
    @Override
    public void promoteRacer(String str, String str2) {
        String str3 = "Make Admin";
        switch (this.kind) {
            case 0:
                RaceMain raceMain = (RaceMain) this.fragment;
                Object race = raceMain.viewModel.getRaceLiveData().getValue();
                Objects.requireNonNull(race);
                // The racer counts as admin when adminE contains str followed by '?', matched
                // case-sensitively, or when admin equals str. For example, adminE "u1?u2?" with
                // str "u2" gives Remove Admin; with str "u" the text "u?" is not found, so the
                // result is Make Admin unless admin is "u".
                if (!StringsKt.contains(((RaceModel) race).getAdminE(), str.concat("?"), false)) {
                    Object race2 = raceMain.viewModel.getRaceLiveData().getValue();
                    Objects.requireNonNull(race2);
                    // Objects.equals accepts a null admin value without throwing.
                    if (Objects.equals(((RaceModel) race2).getAdmin(), str)) {
                        str3 = "Remove Admin";
                    }
                } else {
                    str3 = "Remove Admin";
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(raceMain.requireContext());
                String[] datArray = {str3, "Make Conveyor", "Kick Out", "View TAG Gallery"};
                // The listener receives the first item's label, the racer id and the name; the
                // final 0 pairs it with RaceMain.
                builder.setTitle("What to do with " + str2 + "?").setItems(datArray, new AdminDialogClickListener(raceMain, str3, str, str2, 0));
                builder.create().show();
                return;
            default:
                // Same admin test and menu as kind 0, reading the race through
                // RaceWelnoLixFragment's getViewModel().
                RaceWelnoLixFragment raceWelnoLixFragment = (RaceWelnoLixFragment) this.fragment;
                Object race3 = raceWelnoLixFragment.getViewModel().getRaceLiveData().getValue();
                Objects.requireNonNull(race3);
                if (!StringsKt.contains(((RaceModel) race3).getAdminE(), str.concat("?"), false)) {
                    Object race4 = raceWelnoLixFragment.getViewModel().getRaceLiveData().getValue();
                    Objects.requireNonNull(race4);
                    if (Objects.equals(((RaceModel) race4).getAdmin(), str)) {
                        str3 = "Remove Admin";
                    }
                } else {
                    str3 = "Remove Admin";
                }
                AlertDialog.Builder builder2 = new AlertDialog.Builder(raceWelnoLixFragment.requireContext());
                String[] cars = {str3, "Make Conveyor", "Kick Out", "View TAG Gallery"};
                // The final argument 1 tells AdminDialogClickListener to treat the fragment as
                // RaceWelnoLixFragment.
                builder2.setTitle("What to do with " + str2 + "?").setItems(cars, new AdminDialogClickListener(raceWelnoLixFragment, str3, str, str2, 1));
                builder2.create().show();
                return;
        }
    }

    /**
     * Opens the racer's loft position in the Google Maps app. If starting the activity throws, for
     * instance because no matching app is installed, the coordinates are shown in a plain dialog
     * instead.
     */
    @Override
    public void showRacer(RacerModel racerModel) {
        switch (this.kind) {
            case 0:
                double loftlocationlat = racerModel.getLoftlocationlat();
                double loftlocationlon = racerModel.getLoftlocationlon();
                String username = racerModel.getUsername();
                RaceMain raceMain = (RaceMain) this.fragment;
                String geo = "geo:" + loftlocationlat + "," + loftlocationlon + "?q=";
                // With lat 51.5, lon -0.12 and user "Ann", this builds
                // "geo:51.5,-0.12?q=51.5%2C-0.12(Ann)&z=17". Uri.encode escapes the comma but
                // keeps the parentheses.
                Uri parse = Uri.parse(geo + Uri.encode(loftlocationlat + "," + loftlocationlon + "(" + username + ")") + "&z=17");
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                // Pinning the package skips the app chooser, so a missing Maps app ends in the
                // catch rather than in another viewer.
                intent.setPackage("com.google.android.apps.maps");
                try {
                    raceMain.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    // The fallback message prints the raw double values; its OK button uses
                    // DialogButtonListener code 7.
                    new AlertDialog.Builder(raceMain.requireActivity()).setTitle("Location").setMessage("Location of " + username + " is Lat-" + loftlocationlat + " Lon-" + loftlocationlon).setPositiveButton("Ok", new DialogButtonListener(7)).create().show();
                    return;
                }
            default:
                // This mirrors kind 0 for RaceWelnoLixFragment; only the DialogButtonListener
                // code differs.
                double loftlocationlat2 = racerModel.getLoftlocationlat();
                double loftlocationlon2 = racerModel.getLoftlocationlon();
                String username2 = racerModel.getUsername();
                RaceWelnoLixFragment raceWelnoLixFragment = (RaceWelnoLixFragment) this.fragment;
                String geo2 = "geo:" + loftlocationlat2 + "," + loftlocationlon2 + "?q=";
                Uri parse2 = Uri.parse(geo2 + Uri.encode(loftlocationlat2 + "," + loftlocationlon2 + "(" + username2 + ")") + "&z=17");
                Intent intent2 = new Intent("android.intent.action.VIEW", parse2);
                intent2.setPackage("com.google.android.apps.maps");
                try {
                    raceWelnoLixFragment.startActivity(intent2);
                    return;
                } catch (Exception unused2) {
                    new AlertDialog.Builder(raceWelnoLixFragment.requireActivity()).setTitle("Location").setMessage("Location of " + username2 + " is Lat-" + loftlocationlat2 + " Lon-" + loftlocationlon2).setPositiveButton("Ok", new DialogButtonListener(12)).create().show();
                    return;
                }
        }
    }

}
