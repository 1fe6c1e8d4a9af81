/*
 * One RecyclerView adapter serving three kinds of list, fixed by the constructor that built it:
 * colour strings (mode 0), RacerModelSmall participants (mode 1) and CatModel categories with a
 * stop-race button (mode 2). The mode lives in the viewType field and every adapter method
 * switches on it. The listener and extra fields are held as Object and cast to whatever the mode
 * expects. Clicks go to small listener objects that carry this adapter and the row's item.
 */
package adapters;

import android.view.View;
import com.bumptech.glide.Glide;

import java.util.Objects;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import app.databinding.CatalogItemBindingBase;
import app.databinding.CheckItemBase;
import app.databinding.SelectableUserItemBinding;
import app.ui.listeners.DispatchingClickListener;
import race.participants.ParticipantSelector;
import racestop.StopListener;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public final class RaceControlAdapter extends RecyclerView.Adapter {
   /**
    * Set by the constructor; this field, not the viewType argument RecyclerView passes in, decides
    * the holder type and the binding.
    */
   public final int viewType;
   public final List items;
   /**
    * Held as Object; in mode 1, RacerClickListener2 casts it back to ParticipantSelector.
    */
   public final Object listener;
   /**
    * Holds the chosen colour String in mode 0, the uid List in mode 1, or the Context used to load
    * drawables in mode 2.
    */
   public final Object extra;

   public RaceControlAdapter(List items, StopListener listener, Context context) {
      super();
      this.viewType = 2;

      // Rejecting a null listener here makes the failure happen at construction rather than at the
      // first click.
      Objects.requireNonNull(listener, "raceStopTimeClickListener");
      this.items = items;
      this.listener = listener;
      this.extra = context;
   }

   public RaceControlAdapter(List items, ValuePickedListener listener, String extra) {
      super();
      this.viewType = 0;

      Objects.requireNonNull(listener, "colorPickerClickListener");
      this.items = items;
      this.listener = listener;
      this.extra = extra;
   }

   public RaceControlAdapter(ArrayList items, ParticipantSelector listener, List extra) {
      super();
      this.viewType = 1;

      Objects.requireNonNull(listener, "editParticipantsClickListener");
      this.items = items;
      this.listener = listener;
      this.extra = extra;
   }

   @Override
   public int getItemCount() {
      int size;
      switch (this.viewType) {
         case 0:
            size = this.items.size();
            break;
         case 1:
            size = this.items.size();
            break;
         case 2:
         default:
            size = this.items.size();
      }

      return size;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder viewHolder;
      // The class does not override getItemViewType, so one adapter uses a single layout for all
      // its rows, chosen by the field.
      switch (this.viewType) {
         case 0:

            Objects.requireNonNull(parent, "parent");

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            CheckItemBase binding = (CheckItemBase) DataBindingUtil.inflate(inflater, R.layout.item_color_picker, parent, false);

            Objects.requireNonNull(binding, "inflate(\n            Lay…          false\n        )");


            viewHolder = new RowViewHolder(binding);
            break;
         case 1:
            Objects.requireNonNull(parent, "parent");

            LayoutInflater inflater2 = LayoutInflater.from(parent.getContext());
            SelectableUserItemBinding binding2 = (SelectableUserItemBinding)DataBindingUtil.inflate(inflater2, R.layout.user_in_race_selection, parent, false);

            Objects.requireNonNull(binding2, "inflate(\n            Lay…          false\n        )");

            viewHolder = new UserSelectionViewHolder2(binding2);
            break;
         default:
            Objects.requireNonNull(parent, "parent");

            LayoutInflater inflater3 = LayoutInflater.from(parent.getContext());
            CatalogItemBindingBase binding3 = (CatalogItemBindingBase)DataBindingUtil.inflate(inflater3, R.layout.item_liberation_time_cat, parent, false);


            Objects.requireNonNull(binding3, "inflate(\n            Lay…          false\n        )");


            viewHolder = new LiberationTimeViewHolder(binding3);
      }

      return viewHolder;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      boolean contains;
      MultiActionClickListener listener;
      RacerClickListener2 listener2;
      RacerClickListener2 listener3;
      DispatchingClickListener listener4;

      switch (this.viewType) {


         case 0:
            RowViewHolder holder = (RowViewHolder)viewHolder;
            Object item = this.items.get(position);

            String it = (String)item;
            CheckItemBase binding = holder.binding;
            // Each item must be a colour string that Color.parseColor accepts, such as "#3F51B5";
            // the row background is painted with it.
            binding.rootView.setBackgroundColor(Color.parseColor(it));


            // The check icon appears only on the row whose colour equals the one held in extra;
            // Objects.equals also copes with a null extra.
            contains = Objects.equals(it, (String) this.extra);
            AppCompatImageView checkIcon = binding.checkIcon;
            checkIcon.setVisibility(contains ? 0 : 8);
            // Luminance runs from 0 to 1. At or below 0.4 the tick gets the first colour constant,
            // above it the second. Example: "#000000" has luminance 0 and takes the first;
            // "#FFFFFF" has 1 and takes the second.
            Objects.requireNonNull(it, "color");
            // white tick on dark colours, black tick on light ones
            checkIcon.setColorFilter(ColorUtils.calculateLuminance(kotlin.text.StringsKt.isBlank(it) ? 0 : Color.parseColor(it)) <= 0.4 ? -1 : -16777216);
            // A new listener on each bind keeps the colour and position matched to the recycled
            // row's current item.
            listener = new MultiActionClickListener(this, it, position);
            binding.rootView.setOnClickListener(listener);

            break;
         case 1:
            UserSelectionViewHolder2 holder2 = (UserSelectionViewHolder2)viewHolder;
            Object item2 = this.items.get(position);

            RacerModelSmall it2 = (RacerModelSmall)item2;
            SelectableUserItemBinding binding2 = holder2.binding;
            Glide.with(binding2.userImage).load(it2.getProfileimage()).into(binding2.userImage);
            String userName = it2.getUsername();
            binding2.userName.setText((CharSequence)userName);
            // The checkbox is set on every bind from whether extra contains the racer's uid, so
            // recycled rows never keep a stale tick.
            contains = ((List)this.extra).contains(it2.getUid());
            binding2.checkbox.setChecked(contains);
            // The row (mode 0) and the checkbox (mode 1) both get listeners, so a tap on either
            // reaches the participant toggle.
            listener2 = new RacerClickListener2(this, it2, 0);
            binding2.rootLayout.setOnClickListener(listener2);
            listener3 = new RacerClickListener2(this, it2, 1);
            binding2.checkbox.setOnClickListener(listener3);
            break;
         case 2:
         default:
            LiberationTimeViewHolder holder3 = (LiberationTimeViewHolder)viewHolder;
            Object item3 = this.items.get(position);

            CatModel it3 = (CatModel)item3;
            CatalogItemBindingBase binding3 = holder3.binding;
            String name = it3.getName();
            boolean hasName;
            // An empty name shows the fallback title: "" becomes "OPEN Category".
            if (name.length() > 0) {
               hasName = true;
            } else {
               hasName = false;
            }

            String title;
            if (hasName) {
               title = it3.getName();
            } else {
               title = "OPEN Category";
            }

            binding3.catName.setText((CharSequence)title);

            listener4 = new DispatchingClickListener(9,this, it3);
            Button button = binding3.setTime;
            button.setOnClickListener(listener4);
            // Label, icon and hidden time fields are reset on every bind because rows are recycled
            // across categories.
            button.setText((CharSequence)"Stop Race");
            binding3.libTimeTime.setVisibility(View.GONE);
            binding3.delTime.setVisibility(View.GONE);
            button.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable((Context)this.extra, R.drawable.ic_baseline_stop_24),
                    null,
                    null,
                    null);

            TextView textView;
            // When status equals 3, the stop time is shown and the button hidden; raceCompleteTime
            // must then be non-null, or requireNonNull throws.
            if (it3.getStatus() == 3) {
               Long time = it3.getRaceCompleteTime();
               Objects.requireNonNull(time);
               long TimeToShow = time.longValue();
               textView = binding3.libDate;
               SimpleDateFormat formater = new SimpleDateFormat("dd-MM-yyyy,HH:mm:ss");
               // The zone is fixed regardless of the device's zone; for example 0 ms becomes
               // "Stopped at 01-01-1970,05:30:00".
               formater.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
               Calendar calender = Calendar.getInstance();
               calender.setTimeInMillis(TimeToShow);
               textView.setText((CharSequence)("Stopped at " + formater.format(calender.getTimeInMillis())));
               binding3.setTime.setVisibility(View.GONE);
            } else {
               // Both branches set the button's visibility, so a recycled row from a stopped
               // category does not keep its button hidden.
               binding3.libDate.setText((CharSequence)"Stop Race");
               binding3.setTime.setVisibility(View.VISIBLE);
            }
      }

   }
}
