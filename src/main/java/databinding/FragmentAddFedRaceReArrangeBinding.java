package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.databinding.RaceInfoBindingBase;

import com.dranolix.racemanager.R;

/**
 * The views of fragment_add_fed_race_re_arrange (bound by app.databinding.RaceInfoBinding), with the
 * static inflate AddFedRaceReArrangeFragment calls; field names as in RaceInfoBindingBase.
 */
public final class FragmentAddFedRaceReArrangeBinding {
    public final RaceInfoBindingBase base;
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

    private FragmentAddFedRaceReArrangeBinding(RaceInfoBindingBase base) {
        this.base = base;
        this.catInfoCard = base.catInfoCard;
        this.clubName = base.clubName;
        this.combineCatSwitch = base.combineCatSwitch;
        this.conveyor = base.conveyor;
        this.fromRaceRecycle = base.fromRaceRecycle;
        this.libDate = base.libDate;
        this.raceLocation = base.raceLocation;
        this.raceName = base.raceName;
        this.racePoint = base.racePoint;
        this.selfRaceRecycle = base.selfRaceRecycle;
        this.submitRaceInfo = base.submitRaceInfo;
    }

    public View getRoot() {
        return base.getRoot();
    }

    public static FragmentAddFedRaceReArrangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        RaceInfoBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_fed_race_re_arrange, parent, attachToParent);
        return new FragmentAddFedRaceReArrangeBinding(binding);
    }
}
