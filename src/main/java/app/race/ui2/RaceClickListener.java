/*
 * Click listener that dispatches on an action code. The target is cast to the class that code
 * expects, and flag means something different for each code. Codes 0 to 3 act on a
 * FlyingTimeDialog: advancing its day counter, opening one of two time pickers for admins, or
 * dismissing the dialog and saving flying times to the Firebase Realtime Database. Any other code
 * removes a category from a CreateRace screen. A target of the wrong type fails at the cast.
 */
package app.race.ui2;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.database.SwitchedValueListener;
import app.race2.RaceViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.mainUI.CreateRace;
import com.dranolix.racemanager.raceinfoUI.main.dialogs.FlyingTimeDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public final class RaceClickListener implements View.OnClickListener {

    public final Object target;
    public final boolean flag;
    public final int action;

    public RaceClickListener(final int action, Object target, boolean flag) {
        super();
        this.action = action;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        final int action = this.action;
        final boolean flag = this.flag;
        final Object target = this.target;

        switch (action) {
            case 0: {
                final FlyingTimeDialog dialog = (FlyingTimeDialog) target;
                final int flyingFlag = FlyingTimeDialog.FLYING_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                final MutableLiveData countdown = dialog.countdown;

                // With flag false, the counter stops at the last index of the flying data. With 3
                // entries, lastDay is 2, so a counter at 2 shows a toast and returns. With flag
                // true no upper bound is checked.
                if (!flag) {
                    final int lastDay = dialog.getFlyingData().size() - 1;
                    final Object current = countdown.getValue();
                    // countdown must hold a number; a null value throws from checkNotNull.
                    Intrinsics.checkNotNull(current);
                    if (lastDay == ((Number) current).intValue()) {
                        Toast.makeText(dialog.requireContext(), "No more Day available", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                final Object value = countdown.getValue();
                Intrinsics.checkNotNull(value);
                // The value is read again here because current exists only on the flag-false path.
                countdown.setValue((((Number) value).intValue()) + 1);
                break;
            }
            case 1: {
                final FlyingTimeDialog dialog = (FlyingTimeDialog) target;
                final int flyingFlag = FlyingTimeDialog.FLYING_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");

                // flag false only shows the admin toast. With flag true, picker 1 opens only while
                // the race is unpublished; for a published race the click does nothing. The race
                // LiveData must hold a value.
                if (!flag) {
                    Toast.makeText(dialog.requireContext(), "Sorry Only Admin can change Time", Toast.LENGTH_LONG).show();
                } else {
                    final Object raceModel = dialog.getViewModelMain().getRaceLiveData().getValue();
                    Intrinsics.checkNotNull(raceModel);

                    if (!((RaceModel) raceModel).getRacepublished()) {
                        dialog.showTimePicker(1);
                    }
                }
                break;
            }
            case 2: {
                final FlyingTimeDialog dialog = (FlyingTimeDialog) target;
                final int flyingFlag = FlyingTimeDialog.FLYING_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");

                // Same rules as code 1, but opens picker 2.
                if (!flag) {
                    Toast.makeText(dialog.requireContext(), "Sorry Only Admin can change Time", Toast.LENGTH_LONG).show();
                } else {
                    final Object raceModel = dialog.getViewModelMain().getRaceLiveData().getValue();
                    Intrinsics.checkNotNull(raceModel);

                    if (!((RaceModel) raceModel).getRacepublished())
                        dialog.showTimePicker(2);
                }
                break;
            }
            case 3: {
                final FlyingTimeDialog dialog = (FlyingTimeDialog) target;
                final int flyingFlag = FlyingTimeDialog.FLYING_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");

                // The dialog is dismissed in both branches; with flag false nothing else happens.
                if (!flag) dialog.dismiss();
                else {
                    dialog.dismiss();

                    final RaceViewModel viewModelMain = dialog.getViewModelMain();
                    final Map data = dialog.getFlyingData();
                    final LiveData liveData = viewModelMain.getRaceLiveData();
                    final Object raceModelAgain = liveData.getValue();
                    Intrinsics.checkNotNull(raceModelAgain);
                    final boolean racePublished = ((RaceModel) raceModelAgain).getRacepublished();
                    // A published race or empty flying data saves nothing, although the dialog has
                    // already closed.
                    if (racePublished || data.isEmpty()) return;

                    final Map flyingnumberset = data;
                    final String asPathToRef = "Races/" + viewModelMain.getRaceId() + "/Info/flyingTime";
                    final FirebaseDatabase database = viewModelMain.getDatabase();
                    final DatabaseReference dbref = database.getReference(asPathToRef);
                    final Map map = new LinkedHashMap();
                    // Local view-model state is updated and resetRaceModel runs before the
                    // database write is issued.
                    viewModelMain.setFlyingTimeByMinute(data);
                    viewModelMain.resetRaceModel();
                    // Keys are read as Numbers and written as decimal strings; for example, key 90
                    // becomes child "90" under Info/flyingTime. Values are copied unchanged and
                    // must be non-null.
                    final Iterator flyingTimeIterator = flyingnumberset.keySet().iterator();

                    while (flyingTimeIterator.hasNext()) {
                        final int it = ((Number) flyingTimeIterator.next()).intValue();
                        final String flyingITimeMinToHHmm = String.valueOf(it);
                        final Object flyingTimeAtIt = flyingnumberset.get(it);
                        Intrinsics.checkNotNull(flyingTimeAtIt);
                        map.put(flyingITimeMinToHHmm, flyingTimeAtIt);
                    }

                    // updateChildren merges only these keys into flyingTime and leaves other
                    // children there in place.
                    dbref.updateChildren(new LinkedHashMap(map));
                    // The race model is read again after resetRaceModel, so the started check sees
                    // the state after that call.
                    final Object curretLiveRaceModel = liveData.getValue();
                    Intrinsics.checkNotNull(curretLiveRaceModel);
                    final boolean racestarted = ((RaceModel) curretLiveRaceModel).getRacestarted();
                    if (!racestarted) return;

                    // Only for a started race is the Result node read once and passed to
                    // SwitchedValueListener with code 6, the view model and this reference.
                    final DatabaseReference query = database.getReference("Races/" + viewModelMain.getRaceId() + "/Result");
                    query.addListenerForSingleValueEvent(new SwitchedValueListener(6, viewModelMain, query));
                }
                break;
            }
            default: {
                final CreateRace create = (CreateRace) target;
                final int defaultValue = CreateRace.defaultValue;
                Intrinsics.checkNotNullParameter(create, "this$0");

                // flag false removes the category equal to the clicked chip's tag and redraws the
                // chips. ArrayList.remove(Object) removes the first equal entry, and a tag not in
                // the list changes nothing. flag true only shows a message.
                if (!flag) {
                    final ArrayList categories = create.categories;
                    categories.remove(view.getTag());
                    create.refreshCategoryChips(false);
                } else {
                    create.showMessage("You can't remove");
                }
            }
        }
    }
}
