/*
 * Adapter for a list of result photos. Each ResultModel row shows its image or a no-upload
 * placeholder, a status word, and detail text with date, time and an optional velocity. Click and
 * long-click handlers are attached only when clickable is set, and decimals controls how the
 * velocity is printed.
 */
package adapters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.Objects;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.ResultModel;

import java.text.SimpleDateFormat;
import java.util.List;

import app.databinding.BaseUploadItemBinding;
import app.core.Dialers;
import app.dispatch2.TimeOffsets;
import app.ui.listeners.DispatchingClickListener;
import app.work.StringFormatter;
import pridevan.TagPhotoClickListener;

public final class ResultAdapter2 extends RecyclerView.Adapter {
    public final List items;
    public final TagPhotoClickListener clickListener;
    /**
     * When false, onBindViewHolder attaches no click or long-click listeners to the image.
     */
    public final boolean clickable;
    /**
     * Passed to Dialers.formatNumber as the decimal count for the velocity line.
     */
    public final int decimals;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Objects.requireNonNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseUploadItemBinding binding = (BaseUploadItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_tag_gallery, parent, false);

        Objects.requireNonNull(binding, "inflate(\n            Lay…          false\n        )");
        return new PrideVanViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PrideVanViewHolder holder = (PrideVanViewHolder)viewHolder;
        ResultModel model = (ResultModel)this.items.get(position);
        boolean hasImage;
        // Only an image string starting with "https:" counts as uploaded; an "http:" address or an
        // empty string shows the placeholder.
        if (model.getResult().getImage().startsWith("https:")) {
            hasImage = true;
        } else {
            hasImage = false;
        }

        BaseUploadItemBinding binding;
        if (hasImage) {
            binding = holder.binding;
            RequestBuilder request = Glide.with(binding.image).load(model.getResult().getImage());
            ImageView imageView = binding.image;
            request.into((ImageView)imageView);
            imageView = binding.image;
            imageView.setVisibility(View.VISIBLE);
            binding.noUpload.setVisibility(View.GONE);
        } else {
            binding = holder.binding;
            // INVISIBLE rather than GONE keeps the image's space in the layout while the
            // placeholder shows.
            binding.image.setVisibility(View.INVISIBLE);
            binding.noUpload.setVisibility(View.VISIBLE);
        }

        binding = holder.binding;
        DispatchingClickListener clickListener;
        MultiActionLongClickListener l;
        if (this.clickable) {
            clickListener = new DispatchingClickListener(10, this, model);
            binding.image.setOnClickListener(clickListener);

           l = new MultiActionLongClickListener(this, model, 2);
           binding.image.setOnLongClickListener(l);
        }

        String text = "";

        // accepted 2 shows ACCEPTED, 1 shows PENDING, and any other value, such as 0, shows
        // REJECTED.
        text= model.getResult().getAccepted()==2?"ACCEPTED"
                :model.getResult().getAccepted()==1?"PENDING":"REJECTED";
        binding.status.setText(text);
       // The finish time is unboxed here, so a null time throws.
       long time= model.getResult().getTimefinished();
        String stime = TimeOffsets.formatInTimeZone("Asia/Kolkata", new SimpleDateFormat("dd-MMM-yyyy"), time, "formater.format(calender.timeInMillis)");
        // Date and time are formatted separately, each with the Asia/Kolkata zone ID, and joined
        // as "Date:...\nTime:...".
        stime= "Date:"+stime+"\nTime:"+ TimeOffsets.formatInTimeZone("Asia/Kolkata",new SimpleDateFormat("HH:mm:ss"),model.getResult().getTimefinished(), "formater.format(calender.timeInMillis)");

        boolean noVelocity;
        // A velocity of exactly 0.0 counts as none, so a real zero velocity is never printed.
        if (model.getResult().getVelocity() == 0.0D) {
            noVelocity = true;
        } else {
            noVelocity = false;
        }
        if(!noVelocity) {
            stime=TimeOffsets.concat(stime,"\nVelocity:", Dialers.formatNumber(model.getResult().getVelocity(),decimals,8));
        }else {
            // With no velocity, only a line break is appended after the time.
            stime=StringFormatter.concat(stime,"\n");
        }

        binding.imageDetail.setText(stime);

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public ResultAdapter2(List items, TagPhotoClickListener clickListener, boolean clickable, int decimals) {
        Objects.requireNonNull(clickListener, "clickListener");
        this.items = items;
        this.clickListener = clickListener;
        this.clickable = clickable;
        this.decimals = decimals;
    }
}
