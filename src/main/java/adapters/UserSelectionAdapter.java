/*
 * Lists members in rows showing an image, a name and a check box, and reports changes to the
 * fragment's selection through MemberClickListener. As a ListAdapter it takes its items from
 * submitted lists. These are diffed with ItemDiffCallback type 3, which matches members by uid and
 * redraws them when their equals differs.
 */
package adapters;

import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import java.util.Objects;
import androidx.recyclerview.widget.ListAdapter;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

import app.club.ui.MemberListHolder;
import app.databinding.SelectableUserItemBinding;

public final class UserSelectionAdapter extends ListAdapter {

    /**
     * Always true, so every bind shows the box checked whatever the fragment's selection holds for
     * that uid.
     */
    public final boolean selected = true;

    public final MemberListHolder clickListener;

    public UserSelectionAdapter(MemberListHolder clickListener) {
        super(new ItemDiffCallback(3));
        Objects.requireNonNull(clickListener, "clickListener");
        this.clickListener = clickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserSelectionViewHolder userSelectionViewHolder = (UserSelectionViewHolder) holder;
        RacerModelSmall racerModelSmall = (RacerModelSmall) getItem(position);
        Objects.requireNonNull(racerModelSmall, "item");
        MemberListHolder memberListHolder = this.clickListener;
        Objects.requireNonNull(memberListHolder, "clickListener");
        SelectableUserItemBinding selectableUserItemBinding = userSelectionViewHolder.binding;
        ((RequestBuilder) Glide.with(selectableUserItemBinding.userImage).load(racerModelSmall.getProfileimage()).centerCrop()).into(selectableUserItemBinding.userImage);
        selectableUserItemBinding.userName.setText(racerModelSmall.getUsername());
        selectableUserItemBinding.checkbox.setChecked(this.selected);
        // New listeners are built on each bind so they carry this row's member. The row listener
        // flips the box itself, and the box listener reads the state the box has already set.
        selectableUserItemBinding.rootLayout.setOnClickListener(new MemberClickListener(userSelectionViewHolder, memberListHolder, racerModelSmall, 0));
        selectableUserItemBinding.checkbox.setOnClickListener(new MemberClickListener(userSelectionViewHolder, memberListHolder, racerModelSmall, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Objects.requireNonNull(parent, "parent");
        int viewTypeId = UserSelectionViewHolder.VIEW_TYPE;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SelectableUserItemBinding binding = (SelectableUserItemBinding) DataBindingUtil.inflate(inflater, com.dranolix.racemanager.R.layout.user_in_race_selection, parent, false);
        Objects.requireNonNull(binding, "inflate(layoutInflater, parent, false)");
        return new UserSelectionViewHolder(binding);
    }
}
