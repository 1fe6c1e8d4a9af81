/*
 * Holds typed references to the race info screen's views: the info card, the race and club text,
 * the combine switch, two recyclers and the submit button. The static inflate method inflates
 * fragment_add_fed_race_re_arrange with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class RaceInfoBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;
    /**
     * combineCat is stored as combineCatSwitch, and every other parameter goes into the field of
     * the same name, with zero observed fields given to the parent.
     */
    public RaceInfoBindingBase(Object _bindingComponent, View _root, CardView catInfoCard, TextView clubName, SwitchMaterial combineCat, TextView conveyor, RecyclerView fromRaceRecycle, TextView libDate, TextView raceLocation, TextView raceName, TextView racePoint, RecyclerView selfRaceRecycle, Button submitRaceInfo) {
        super(_bindingComponent, _root, 0);
        this.catInfoCard = catInfoCard;
        this.clubName = clubName;
        this.combineCatSwitch = combineCat;
        this.conveyor = conveyor;
        this.fromRaceRecycle = fromRaceRecycle;
        this.libDate = libDate;
        this.raceLocation = raceLocation;
        this.raceName = raceName;
        this.racePoint = racePoint;
        this.selfRaceRecycle = selfRaceRecycle;
        this.submitRaceInfo = submitRaceInfo;
    }

    public final CardView catInfoCard;
    public final TextView clubName;
    public final SwitchMaterial combineCatSwitch;
    public final TextView conveyor;
    public final RecyclerView fromRaceRecycle;
    public final TextView libDate;
    public final TextView raceLocation;
    public final TextView raceName;
    public final TextView racePoint;
    public final RecyclerView selfRaceRecycle;
    public final Button submitRaceInfo;

    /**
     * Inflates fragment_add_fed_race_re_arrange and returns its binding.
     */
    public static RaceInfoBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.dranolix.racemanager.R.layout.fragment_add_fed_race_re_arrange, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
