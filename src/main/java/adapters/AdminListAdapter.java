package adapters;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import club.dortara.RaceActionCallbacks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

import app.databinding.ParticipantBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.parcel3.a2_2;

/**
 * Rows come from the differ's list. adminList only marks which uids are admins.
 */
public final class AdminListAdapter extends m2.b1_2 {
    public final ResultOthersItemListener clickListener;
    public final boolean canEdit;
    public final List adminList;
    public final m2.g_2 differ;

    public AdminListAdapter(RaceActionCallbacks raceActionCallbacks, boolean canEdit, ArrayList arrayList) {
        ce.s_2.j(raceActionCallbacks, "clickListener");
        ce.s_2.j(arrayList, "adminList");
        this.clickListener = raceActionCallbacks;
        this.canEdit = canEdit;
        this.adminList = arrayList;
        this.differ = new m2.g_2(this, RacerDiffHolder.callback);
    }

    @Override
    public final int a() {
        // The count follows the differ, so the rows are whatever was last handed to it, not
        // adminList.
        return this.differ.f.size();
    }

    @Override
    public final void d(a2_2 holder, int position) {
        RacerModelSmall item = (RacerModelSmall) this.differ.f.get(position);
        UserInRaceViewHolder userHolder = (UserInRaceViewHolder) holder;
        ce.s_2.i(item, "item");
        ResultOthersItemListener clickListener = this.clickListener;
        ce.s_2.j(clickListener, "clickListener");
        List adminList = this.adminList;
        ce.s_2.j(adminList, "adminList");
        ParticipantBinding participantBinding = userHolder.binding;
        TextView textView = participantBinding.velocityText;
        CircleImageView circleImageView = participantBinding.userImage;
        textView.setText(item.getUsername());
        // An image load failure is recorded to Crashlytics and the row still binds.
        try {
            ((com.bumptech.glide.l_2) com.bumptech.glide.b_2.f(circleImageView).m(item.getProfileimage()).b()).w(circleImageView);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // canEdit is fixed per adapter, so either every row shows the phone number and opens the
        // actions dialog, or none does.
        if (this.canEdit) {
            participantBinding.numText.setText(item.getPhno());
            participantBinding.numText.setVisibility(0);
            participantBinding.rootLayout.setOnClickListener(new ClubMemberClickListener(clickListener, item, 0));
        } else {
            participantBinding.numText.setVisibility(8);
        }
        // The location click is wired on every row, whatever canEdit is.
        participantBinding.timeText.setOnClickListener(new ClubMemberClickListener(clickListener, item, 1));
        // Here distanceText serves as the admin marker, shown only for uids in adminList.
        if (adminList.contains(item.getUid())) {
            participantBinding.distanceText.setVisibility(0);
        } else {
            participantBinding.distanceText.setVisibility(8);
        }
    }

    @Override
    public final a2_2 e(RecyclerView recyclerView, int viewType) {
        ce.s_2.j(recyclerView, "parent");
        ParticipantBinding inflate = (ParticipantBinding) androidx.databinding.e_2.q0(LayoutInflater.from(recyclerView.getContext()), com.dranolix.racemanager.R.layout.user_in_race, recyclerView, false, null);
        ce.s_2.i(inflate, "inflate(layoutInflater, parent, false)");
        return new UserInRaceViewHolder(inflate);
    }
}
