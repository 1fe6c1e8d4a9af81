package adapters;

import android.view.View;
import android.widget.ImageView;

import app.navargs.RaceHomeRef;
import app.support2.FirebaseDatabaseHolder;
import app.ui.handlers.FirebaseResultCallback;

import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.races.home.RaceHomeFragment;

import app.databinding.ItemBindingBase;

/**
 * Mode 0 opens the result's profile image. Any other mode starts the row's work from the database
 * connection-state path.
 */
public final class ResultItemClickListener implements View.OnClickListener {
    public final int mode;
    public final RaceHomeRef clickListener;
    public final ResultModel item;
    public final ResultItemViewHolder holder;

    public ResultItemClickListener(RaceHomeRef raceHomeRef, ResultModel resultModel, ResultItemViewHolder resultItemViewHolder, int mode) {
        this.mode = mode;
        this.clickListener = raceHomeRef;
        this.item = resultModel;
        this.holder = resultItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ResultItemViewHolder holder = this.holder;
        ResultModel resultModel = this.item;
        RaceHomeRef raceHomeRef = this.clickListener;
        switch (mode) {
            case 0:
                ce.s_2.j(raceHomeRef, "$clickListener");
                ce.s_2.j(resultModel, "$item");
                ce.s_2.j(holder, "this$0");
                ImageView imageView = holder.binding.imageView;
                ce.s_2.i(imageView, "binding.image");
                // Any exception from the profile image handler is swallowed, so a failed open
                // leaves the click with no visible effect.
                try {
                    RaceHomeFragment.onProfileImageClick(raceHomeRef.fragment, resultModel, imageView);
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                ce.s_2.j(raceHomeRef, "$clickListener");
                ce.s_2.j(resultModel, "$item");
                ce.s_2.j(holder, "this$0");
                ItemBindingBase itemBindingBase = holder.binding;
                ce.s_2.j(itemBindingBase, "viewBinding");
                RaceHomeFragment fragment = raceHomeRef.fragment;
                // ".info/connected" is the Firebase Realtime Database path that reports the
                // client's connection state. The callback receives the row's binding and result to
                // act on it.
                FirebaseDatabaseHolder.database.a(".info/connected").b(new FirebaseResultCallback(fragment, itemBindingBase, resultModel, 2));
                return;
        }
    }
}
