/*
 * Handles taps on a race result row. Mode 0 opens the result's detail screen through
 * RaceHomeFragment.openResultDetails and passes the row's image view. Any other mode reads the
 * Realtime Database .info/connected value once and hands the fragment, the row binding and the
 * result to a FirebaseResultCallback.
 */
package adapters;

import java.util.Objects;

import android.view.View;
import android.widget.ImageView;

import app.navargs.RaceHomeRef;
import app.support2.FirebaseDatabaseHolder;
import app.ui.handlers.FirebaseResultCallback;

import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.races.home.RaceHomeFragment;

import app.databinding.ItemBindingBase;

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
                Objects.requireNonNull(raceHomeRef, "$clickListener");
                Objects.requireNonNull(resultModel, "$item");
                Objects.requireNonNull(holder, "this$0");
                ImageView imageView = holder.binding.imageView;
                Objects.requireNonNull(imageView, "binding.image");
                // Any exception from opening the details is swallowed, so a failed open leaves the
                // tap with no effect.
                try {
                    RaceHomeFragment.openResultDetails(raceHomeRef.fragment, resultModel, imageView);
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                Objects.requireNonNull(raceHomeRef, "$clickListener");
                Objects.requireNonNull(resultModel, "$item");
                Objects.requireNonNull(holder, "this$0");
                ItemBindingBase itemBindingBase = holder.binding;
                Objects.requireNonNull(itemBindingBase, "viewBinding");
                RaceHomeFragment fragment = raceHomeRef.fragment;
                // .info/connected holds the client's connection state, so the callback learns
                // whether the client is online. A single-value listener reads it once and then
                // detaches.
                FirebaseDatabaseHolder.database.getReference(".info/connected").addListenerForSingleValueEvent(new FirebaseResultCallback(fragment, itemBindingBase, resultModel, 2));
                return;
        }
    }
}
