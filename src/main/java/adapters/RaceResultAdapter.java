package adapters;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.clicks.ClickDispatcher;
import app.databinding.ItemBaseBinding;
import app.databinding.ItemBindingBase;
import app.parcel3.a2_2;
import app.parcel3.b1_2;
import app.parcel3.g_2;
import app.navargs.RaceHomeRef;
import text.Strings;
import time.TimeSync;
import app.dispatch2.TimeOffsets;
import w0.j_2;

import com.bumptech.glide.Glide;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.ResultModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Adapter for race results with two row kinds: results of the current user and results of other
 * racers. It also supplies the date text for the fast-scroller popup.
 */
public final class RaceResultAdapter extends b1_2 implements RecyclerViewFastScroller.OnPopupTextUpdate {

    public final String currentUser;
    public final RaceHomeRef clickListener;
    public final Context context;
    public final boolean showLongClick;
    public final RaceModelNew raceModel;
    public final g_2 differ;

    public RaceResultAdapter(String currentUser, RaceHomeRef clickListener,Context context,  RaceModelNew raceModelNew, boolean longClick) {
        ce.s_2.j(currentUser, "currentUser");
        ce.s_2.j(clickListener, "clickListener");
        this.currentUser = currentUser;
        this.clickListener = clickListener;
        this.context = context;
        this.raceModel = raceModelNew;
        this.showLongClick = longClick;
        // Every row lookup in this adapter goes through differ, which is built with the one shared
        // callback from DiffCallbacks.
        differ = new g_2(this, DiffCallbacks.diffCallback);


    }


    @Override
    public int c(int position) {
        // Layout resource ids double as view types. A result whose uid equals currentUser gets the
        // self layout; every other result gets the others layout.
        ResultModel item = (ResultModel)differ.f.get(position);

        return ce.s_2.b(item.getResult().getUid(), currentUser)?
                R.layout.item_race_images_self : R.layout.item_race_images_others;
    }

    @Override
    public a2_2 e(RecyclerView parent,int viewType) {
        ce.s_2.j(parent, "parent");
        a2_2 viewHolder;
        // viewType is the layout id returned by c(), so this comparison picks the binding class
        // that matches that layout.
        if (viewType == R.layout.item_race_images_self) {

            ItemBindingBase binding =
                    (ItemBindingBase) androidx.databinding.e_2.q0(LayoutInflater.from(parent.getContext()),
                            R.layout.item_race_images_self, parent, false, null);
            viewHolder = new ResultItemViewHolder(binding);
        }
        else {

            ItemBaseBinding binding =
                    (ItemBaseBinding) androidx.databinding.e_2.q0(LayoutInflater.from(parent.getContext()),
                            R.layout.item_race_images_others, parent, false, null);

            viewHolder = new CatItemViewHolder(binding);
        }
        return viewHolder;
    }


    @Override
    public void d(a2_2 viewHolder, int position) {
        // The holder class, fixed when the row was created from its layout, decides which branch
        // binds the row.
        ResultModel item = (ResultModel)differ.f.get(position);

        if (viewHolder instanceof ResultItemViewHolder) {
            ResultItemViewHolder holder = (ResultItemViewHolder) viewHolder;
            ItemBindingBase binding = holder.binding;
            Glide.with(binding.image).load(item.getResult().getImage()).into(binding.image);
            // Results with accepted state 3 are drawn at half opacity here; every other state is
            // opaque.
            binding.image.setAlpha(item.getResult().getAccepted() == 3 ? 0.5F : 1.0F);

            Calendar calender = Calendar.getInstance();
            calender.setTimeInMillis(item.getResult().getTimefinished());
            SimpleDateFormat formater = new SimpleDateFormat("HH:mm:ss");
            // The zone is fixed, so a finish time reads the same on every device whatever its
            // local zone is.
            formater.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            binding.timeText.setText(formater.format(calender.getTimeInMillis()));

            // When the image value passes the check against "https:", the row counts as uploaded.
            // Anything else shows the pending view.
            if (ml.m_2.m1(item.getResult().getImage(), "https:", false)) {
                binding.pendingView.setVisibility(View.GONE);
                binding.timeText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        j_2.getDrawable(context, R.drawable.ic_baseline_check_text_view), null);
            } else {
                binding.pendingView.setVisibility(View.VISIBLE);
                // The age is measured from the finish time, using the clock plus the synced
                // offset.
                long offset = TimeOffsets.toMillis(TimeSync.getOffset());
                long elapsed = SystemClock.elapsedRealtime() + offset - item.getResult().getTimefinished();
                // image still not uploaded more than two minutes after finishing
                if (elapsed > 120000L) {
                    binding.timeoutView.setVisibility(View.VISIBLE);
                    binding.waitingView.setVisibility(View.GONE);
                } else {
                    binding.timeoutView.setVisibility(View.GONE);
                    binding.waitingView.setVisibility(View.VISIBLE);
                }
                binding.timeText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        j_2.getDrawable(context, R.drawable.ic_baseline_pending_actions_text_view), null);
            }
            RaceImageViewHolder.bindCategory(item, binding.category, raceModel);
            RaceImageViewHolder.bindResultStatus(binding.resultStatus, item, context);
            // The last argument selects the action the listener runs, so the image and the timeout
            // view trigger different actions.
            binding.image.setOnClickListener(new ResultImageClickListener(clickListener, item, holder, 0));
            binding.timeoutView.setOnClickListener(new ResultImageClickListener(clickListener, item, holder, 1));
            RaceImageViewHolder.bindVelocity(item, binding.velocity, raceModel);
        }
        else if (viewHolder instanceof CatItemViewHolder) {
            CatItemViewHolder holder = (CatItemViewHolder) viewHolder;
            ItemBaseBinding binding = holder.binding;
            // Java string concatenation prints a null username or phone as "null" rather than
            // failing.
            binding.userInfo.setText(item.getUser().getUsername() + ", " + item.getUser().getPhno());
            h1.o0_2.v(binding.image, Strings.concat("ResultImage", item.getResult().getIdRef()));
            if (ml.m_2.m1(item.getResult().getImage(), "https:", false)) {
                Glide.with(binding.image).load(item.getResult().getImage()).into(binding.image);
                binding.image.setVisibility(View.VISIBLE);
                binding.pendingView.setVisibility(View.GONE);
                binding.image.setOnClickListener(new ClickDispatcher(clickListener, item, holder, 2));
            } else {
                binding.image.setVisibility(View.INVISIBLE);
                binding.pendingView.setVisibility(View.VISIBLE);
                // This overwrites any image handler left from an earlier bind of this view, so a
                // pending row does not open the uploaded-image action.
                binding.image.setOnClickListener(new PlaceholderClickListener(0));
            }
            // Rows of other racers with accepted state 3 are dimmed less (0.7) than the user's own
            // rows (0.5).
            binding.image.setAlpha(item.getResult().getAccepted() == 3 ? 0.7F : 1.0F);
            RaceImageViewHolder.bindCategory(item, binding.category, raceModel);
            RaceImageViewHolder.bindResultStatus(binding.resultStatus, item, context);
            binding.userInfo.setOnClickListener(new ResultClickListener(clickListener, item, 0));
            // The flag is fixed for the whole adapter, so either every row gets the long-click
            // handler or none does.
            if (showLongClick) {
                binding.userInfo.setOnLongClickListener(new ResultLongClickListener(clickListener, item, 0));
            }

            Calendar calender = Calendar.getInstance();
            calender.setTimeInMillis(item.getResult().getTimefinished());
            SimpleDateFormat formater = new SimpleDateFormat("HH:mm:ss");
            formater.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            binding.timeText.setText(formater.format(calender.getTimeInMillis()));

            // Action 1 needs the long-click flag, a race status other than 4 and accepted state 1.
            // Accepted state 2 shows action 2 whatever the flag is. Every other case hides the
            // button.
            if (showLongClick && raceModel.getStatus() != 4 && item.getResult().getAccepted() == 1) {
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.actionButton.setOnClickListener(new ResultClickListener(clickListener, item, 1));
            } else if (item.getResult().getAccepted() == 2) {
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.actionButton.setOnClickListener(new ResultClickListener(clickListener, item, 2));
            } else {
                binding.actionButton.setVisibility(View.GONE);
            }
            RaceImageViewHolder.bindVelocity(item, binding.velocity, raceModel);
        }

    }

    @Override
    public int a() {
        return differ.f.size();
    }

    /**
     * Popup text for the fast scroller. It shows the finish date and time in the same fixed zone
     * as the rows, e.g. "05/03/24 14:07".
     */
    @Override
    public CharSequence onChange(int position) {
        ResultModel item = (ResultModel)differ.f.get(position);
        Calendar calender = Calendar.getInstance();
        calender.setTimeInMillis(item.getResult().getTimefinished());
        SimpleDateFormat formater = new SimpleDateFormat("dd/MM/yy HH:mm");
        formater.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return formater.format(calender.getTimeInMillis());
    }

}
