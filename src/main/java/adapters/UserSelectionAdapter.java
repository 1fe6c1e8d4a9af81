package adapters;

import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

import app.club.ui.MemberListHolder;
import app.databinding.SelectableUserItemBinding;
import app.parcel3.a2_2;

/**
 * Lists members for selection. Rows are diffed with ItemDiffCallback type 3, which matches members
 * by uid.
 */
public final class UserSelectionAdapter extends m2.t0_2 {

    /**
     * Fixed at true, so every bind shows the box checked whatever selectedMembers holds.
     */
    public final boolean selected = true;

    public final MemberListHolder clickListener;

    public UserSelectionAdapter(MemberListHolder clickListener) {
        super(new ItemDiffCallback(3));
        ce.s_2.j(clickListener, "clickListener");
        this.clickListener = clickListener;
    }

    @Override
    public final void d(a2_2 holder, int position) {
        UserSelectionViewHolder userSelectionViewHolder = (UserSelectionViewHolder) holder;
        RacerModelSmall racerModelSmall = (RacerModelSmall) g(position);
        ce.s_2.i(racerModelSmall, "item");
        MemberListHolder memberListHolder = this.clickListener;
        ce.s_2.j(memberListHolder, "clickListener");
        SelectableUserItemBinding selectableUserItemBinding = userSelectionViewHolder.binding;
        ((RequestBuilder) Glide.with(selectableUserItemBinding.userImage).load(racerModelSmall.getProfileimage()).b()).into(selectableUserItemBinding.userImage);
        selectableUserItemBinding.userName.setText(racerModelSmall.getUsername());
        selectableUserItemBinding.checkBox.setChecked(this.selected);
        // The row listener toggles the box itself, while the box listener reports its own toggle.
        // Both keep selectedMembers in step.
        selectableUserItemBinding.rootLayout.setOnClickListener(new MemberClickListener(userSelectionViewHolder, memberListHolder, racerModelSmall, 0));
        selectableUserItemBinding.checkBox.setOnClickListener(new MemberClickListener(userSelectionViewHolder, memberListHolder, racerModelSmall, 1));
    }

    @Override
    public final a2_2 e(RecyclerView parent, int viewType) {
        ce.s_2.j(parent, "parent");
        int viewTypeId = UserSelectionViewHolder.VIEW_TYPE;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int flags = SelectableUserItemBinding.DEFAULT_FLAGS;
        DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
        SelectableUserItemBinding binding = (SelectableUserItemBinding) androidx.databinding.e_2.q0(inflater, com.dranolix.racemanager.R.layout.user_in_race_selection, parent, false, null);
        ce.s_2.i(binding, "inflate(layoutInflater, parent, false)");
        return new UserSelectionViewHolder(binding);
    }
}
