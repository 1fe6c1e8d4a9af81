/*
 * Shows race results held by an AsyncListDiffer. The current user's own results use
 * item_race_images_self and everyone else's use item_race_images_others. getItemViewType returns
 * the layout id by comparing the result's uid with currentUser. onCreateViewHolder maps that id to
 * a ResultItemViewHolder or a CatItemViewHolder, and onBindViewHolder branches on the holder
 * class. Both branches show the finish time in a fixed zone and delegate category, status icon and
 * velocity text to ResultBindings. Both also attach click listeners that carry the RaceHomeRef and
 * the item. The adapter also supplies the fast scroller's popup text for a position.
 */
package adapters;

import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.core.view.ViewCompat;

import java.util.Objects;
import androidx.recyclerview.widget.AsyncListDiffer;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.clicks.ClickDispatcher;
import app.databinding.ItemBaseBinding;
import app.databinding.ItemBindingBase;
import app.navargs.RaceHomeRef;
import app.dispatch2.TimeOffsets;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.ResultModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public final class RaceResultAdapter extends RecyclerView.Adapter implements RecyclerViewFastScroller.OnPopupTextUpdate {

    public final String currentUser;
    public final RaceHomeRef clickListener;
    public final Context context;
    public final boolean showLongClick;
    public final RaceModelNew raceModel;
    /**
     * The single data source: every position lookup reads differ.getCurrentList(), so the rows
     * show whatever list this differ last applied.
     */
    public final AsyncListDiffer differ;

    public RaceResultAdapter(String currentUser, RaceHomeRef clickListener,Context context,  RaceModelNew raceModelNew, boolean longClick) {
        Objects.requireNonNull(currentUser, "currentUser");
        Objects.requireNonNull(clickListener, "clickListener");
        this.currentUser = currentUser;
        this.clickListener = clickListener;
        this.context = context;
        this.raceModel = raceModelNew;
        this.showLongClick = longClick;
        // The differ uses this adapter as its update target and compares items with the shared
        // DiffCallbacks instance.
        differ = new AsyncListDiffer(this, DiffCallbacks.diffCallback);


    }


    @Override
    public int getItemViewType(int position) {
        ResultModel item = (ResultModel)differ.getCurrentList().get(position);

        return Objects.equals(item.getResult().getUid(), currentUser)?
                R.layout.item_race_images_self : R.layout.item_race_images_others;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        Objects.requireNonNull(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than the self layout falls through to the others layout.
        if (viewType == R.layout.item_race_images_self) {

            ItemBindingBase binding =
                    (ItemBindingBase) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.item_race_images_self, parent, false);
            viewHolder = new ResultItemViewHolder(binding);
        }
        else {

            ItemBaseBinding binding =
                    (ItemBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.item_race_images_others, parent, false);

            viewHolder = new CatItemViewHolder(binding);
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ResultModel item = (ResultModel)differ.getCurrentList().get(position);

        if (viewHolder instanceof ResultItemViewHolder) {
            ResultItemViewHolder holder = (ResultItemViewHolder) viewHolder;
            ItemBindingBase binding = holder.binding;
            Glide.with(binding.imageView).load(item.getResult().getImage()).into(binding.imageView);
            // An accepted code of 3 dims the image to half opacity; the other-users branch uses
            // 0.7 for the same code.
            binding.imageView.setAlpha(item.getResult().getAccepted() == 3 ? 0.5F : 1.0F);

            Calendar calender = Calendar.getInstance();
            calender.setTimeInMillis(item.getResult().getTimefinished());
            SimpleDateFormat formater = new SimpleDateFormat("HH:mm:ss");
            formater.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            binding.categoryText.setText(formater.format(calender.getTimeInMillis()));

            // An image path starting with https: hides the content area and shows the check icon.
            // Any other path shows the content area with either the action button or the loading
            // bar, plus the pending icon.
            if (item.getResult().getImage().startsWith("https:")) {
                binding.contentLayout.setVisibility(View.GONE);
                binding.categoryText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(context, R.drawable.ic_baseline_check_text_view), null);
            } else {
                binding.contentLayout.setVisibility(View.VISIBLE);
                // Elapsed time adds the TimeOffsets offset to the device's elapsed-realtime clock
                // and subtracts the finish time. For example, 150,000 ms shows the action button,
                // while 90,000 ms keeps the loading bar. The test runs only at bind time, so the
                // row switches only when it is rebound.
                long offset = TimeOffsets.getTimeOffset(context);
                long elapsed = SystemClock.elapsedRealtime() + offset - item.getResult().getTimefinished();
                // image still not uploaded more than two minutes after finishing
                if (elapsed > 120000L) {
                    binding.actionButton.setVisibility(View.VISIBLE);
                    binding.loadingBar.setVisibility(View.GONE);
                } else {
                    binding.actionButton.setVisibility(View.GONE);
                    binding.loadingBar.setVisibility(View.VISIBLE);
                }
                binding.categoryText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(context, R.drawable.ic_baseline_pending_actions_text_view), null);
            }
            ResultBindings.bindCategory(item, binding.resultStatusText, raceModel);
            ResultBindings.bindResultIcon(binding.noUploadIcon, item, context);
            // Image clicks pass code 0 and action button clicks pass code 1 to
            // ResultItemClickListener, both with this holder.
            binding.imageView.setOnClickListener(new ResultItemClickListener(clickListener, item, holder, 0));
            binding.actionButton.setOnClickListener(new ResultItemClickListener(clickListener, item, holder, 1));
            ResultBindings.bindVelocity(item, binding.velocityText, raceModel);
        }
        else if (viewHolder instanceof CatItemViewHolder) {
            CatItemViewHolder holder = (CatItemViewHolder) viewHolder;
            ItemBaseBinding binding = holder.binding;
            binding.nameText.setText(item.getUser().getUsername() + ", " + item.getUser().getPhno());
            // The transition name is unique per result id, as the shared-element transition APIs
            // require for finding this image.
            ViewCompat.setTransitionName(binding.imageView, "ResultImage" + item.getResult().getIdRef());
            if (item.getResult().getImage().startsWith("https:")) {
                Glide.with(binding.imageView).load(item.getResult().getImage()).into(binding.imageView);
                binding.imageView.setVisibility(View.VISIBLE);
                binding.itemLayout.setVisibility(View.GONE);
                // Only rows with an https: image get the ClickDispatcher with code 2. Other rows
                // get PlaceholderClickListener(0), which replaces any dispatcher left on a
                // recycled view.
                binding.imageView.setOnClickListener(new ClickDispatcher(clickListener, item, holder, 2));
            } else {
                // INVISIBLE keeps the image's space in the layout while itemLayout is shown.
                binding.imageView.setVisibility(View.INVISIBLE);
                binding.itemLayout.setVisibility(View.VISIBLE);
                binding.imageView.setOnClickListener(new PlaceholderClickListener(0));
            }
            binding.imageView.setAlpha(item.getResult().getAccepted() == 3 ? 0.7F : 1.0F);
            ResultBindings.bindCategory(item, binding.titleText, raceModel);
            ResultBindings.bindResultIcon(binding.arrowView, item, context);
            binding.nameText.setOnClickListener(new ResultClickListener(clickListener, item, 0));
            // Long clicks on the name are wired only when the adapter was built with longClick
            // true.
            if (showLongClick) {
                binding.nameText.setOnLongClickListener(new MultiActionLongClickListener(clickListener, item, 0));
            }

            Calendar calender = Calendar.getInstance();
            calender.setTimeInMillis(item.getResult().getTimefinished());
            SimpleDateFormat formater = new SimpleDateFormat("HH:mm:ss");
            formater.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            binding.subtitleText.setText(formater.format(calender.getTimeInMillis()));

            // Accepted code 1 shows the icon with action 1, but only when showLongClick is set and
            // the race status is not 4. Code 2 shows it with action 2 regardless of those.
            // Anything else hides it, so accepted 1 with status 4 hides the icon.
            if (showLongClick && raceModel.getStatus() != 4 && item.getResult().getAccepted() == 1) {
                binding.iconView.setVisibility(View.VISIBLE);
                binding.iconView.setOnClickListener(new ResultClickListener(clickListener, item, 1));
            } else if (item.getResult().getAccepted() == 2) {
                binding.iconView.setVisibility(View.VISIBLE);
                binding.iconView.setOnClickListener(new ResultClickListener(clickListener, item, 2));
            } else {
                binding.iconView.setVisibility(View.GONE);
            }
            ResultBindings.bindVelocity(item, binding.detailText, raceModel);
        }

    }

    @Override
    public int getItemCount() {
        // Counts the differ's current list, so the count changes only after the differ applies a
        // submitted list.
        return differ.getCurrentList().size();
    }

    @Override
    public CharSequence onChange(int position) {
        // Popup text for the fast scroller: the finish time at that position as day/month/year
        // hours:minutes, in the same fixed zone as the rows.
        ResultModel item = (ResultModel)differ.getCurrentList().get(position);
        Calendar calender = Calendar.getInstance();
        calender.setTimeInMillis(item.getResult().getTimefinished());
        SimpleDateFormat formater = new SimpleDateFormat("dd/MM/yy HH:mm");
        formater.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return formater.format(calender.getTimeInMillis());
    }

}
