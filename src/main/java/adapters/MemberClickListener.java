/*
 * Handles clicks on a selectable member row, keeping the fragment's selected-users collection in
 * step with the row's check box. A checked box puts the member's uid with TRUE, and an unchecked
 * one removes it. The listener is built twice per bind, type 0 for the whole row and any other
 * value for the box itself. Both paths read the same holder, member data and fragment reference.
 */
package adapters;

import java.util.Objects;

import android.view.View;

import com.dranolix.racemanager.club.ClubMemberListFragment;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

import app.club.ui.MemberListHolder;
import app.databinding.SelectableUserItemBinding;

public final class MemberClickListener implements View.OnClickListener {

    public final MemberListHolder clickListener;

    public final RacerModelSmall data;

    public final UserSelectionViewHolder holder;

    public MemberClickListener(UserSelectionViewHolder userSelectionViewHolder, MemberListHolder clickListener, RacerModelSmall data, int i2) {
        this.type = i2;
        this.holder = userSelectionViewHolder;
        this.clickListener = clickListener;
        this.data = data;
    }

    // 0: click on the row toggles the check box, otherwise the check box itself was clicked
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // A tap on the row does not reach the box, so this branch flips the check state
            // itself. Example: box checked and row tapped gives z false, so the box is cleared and
            // the uid removed.
            case 0:
                UserSelectionViewHolder userSelectionViewHolder = this.holder;
                // Each requireNonNull fails fast with the named field if the listener was built
                // with a null.
                Objects.requireNonNull(userSelectionViewHolder, "this$0");
                MemberListHolder memberListHolder = this.clickListener;
                Objects.requireNonNull(memberListHolder, "$clickListener");
                RacerModelSmall racerModelSmall = this.data;
                Objects.requireNonNull(racerModelSmall, "$data");
                SelectableUserItemBinding selectableUserItemBinding = userSelectionViewHolder.binding;
                boolean z = selectableUserItemBinding.checkbox.isChecked() ^ true;
                selectableUserItemBinding.checkbox.setChecked(z);
                String uid = racerModelSmall.getUid();
                // The selection is keyed by uid, so a null uid throws NullPointerException before
                // the collection is touched.
                Objects.requireNonNull(uid, "uid");
                ClubMemberListFragment clubMemberListFragment = memberListHolder.fragment;
                if (z) {
                    clubMemberListFragment.getSelectedUsers().put(uid, Boolean.TRUE);
                    return;
                } else {
                    clubMemberListFragment.getSelectedUsers().remove(uid);
                    return;
                }
            // A CheckBox toggles itself before its click listener runs, so isChecked already gives
            // the new state and this branch only mirrors it into the selection.
            default:
                UserSelectionViewHolder userSelectionViewHolder2 = this.holder;
                Objects.requireNonNull(userSelectionViewHolder2, "this$0");
                MemberListHolder memberListHolder2 = this.clickListener;
                Objects.requireNonNull(memberListHolder2, "$clickListener");
                RacerModelSmall racerModelSmall2 = this.data;
                Objects.requireNonNull(racerModelSmall2, "$data");
                boolean isChecked = userSelectionViewHolder2.binding.checkbox.isChecked();
                String uid2 = racerModelSmall2.getUid();
                Objects.requireNonNull(uid2, "uid");
                ClubMemberListFragment clubMemberListFragment2 = memberListHolder2.fragment;
                if (isChecked) {
                    clubMemberListFragment2.getSelectedUsers().put(uid2, Boolean.TRUE);
                    return;
                } else {
                    clubMemberListFragment2.getSelectedUsers().remove(uid2);
                    return;
                }
        }
    }
}
