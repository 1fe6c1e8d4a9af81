package adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.birds.BirdClickListener;
import app.club.ui.ClubApprovalHolder;
import app.dispatch2.TimeOffsets;
import app.ui.clicks.ClickDispatcher;
import app.ui.handlers.BindingViewModel;
import app.ui.handlers.HomeHolder;
import app.ui.listeners.DispatchingClickListener;
import app.work.StringFormatter;

import club.dortara.RaceActionCallbacks;

import com.dranolix.racemanager.datamodel.BirdInfoModel;
import com.dranolix.racemanager.datamodel.BirdInfoModelRace;
import com.dranolix.racemanager.datamodel.PendingRequestData;

import app.databinding.CardBindingBase;
import app.databinding.ProfileApprovalBindingBase;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.parcel3.a2_2;

/**
 * One adapter class serves three lists, and the constructor picks which one. listType 0 holds race
 * birds, 1 pending club requests, 2 home birds. Both Object fields are cast in d according to
 * listType.
 */
public final class RaceListAdapter extends m2.t0_2 {
    public final int listType;
    public final Object clickListener;
    /**
     * For types 0 and 2 this is the list of selected bird ids. For type 1 it holds a Context that
     * d never reads.
     */
    public final Object selectedData;

    public RaceListAdapter(RaceActionCallbacks callbacks, ArrayList selected) {
        super(new ItemDiffCallback(2));
        this.listType = 0;
        ce.s_2.j(callbacks, "clickListener");
        this.clickListener = callbacks;
        this.selectedData = selected;
    }

    @Override
    public final void d(a2_2 holder, int position) {
        int listType = this.listType;
        Object obj = this.selectedData;
        Object obj2 = this.clickListener;
        boolean z = true;
        switch (listType) {
            case 0:
                BirdItemViewHolder birdHolder = (BirdItemViewHolder) holder;
                BirdInfoModelRace birdInfoModelRace = (BirdInfoModelRace) g(position);
                ce.s_2.i(birdInfoModelRace, "item");
                BirdClickListener birdClickListener = (BirdClickListener) obj2;
                List list = (List) obj;
                ce.s_2.j(birdClickListener, "clickListener");
                ce.s_2.j(list, "selectedData");
                // The two-digit year comes from characters 2 and 3, e.g. 2023 gives "23". A year
                // with fewer than four digits makes substring throw
                // StringIndexOutOfBoundsException.
                String substring = String.valueOf(birdInfoModelRace.getYear()).substring(2, 4);
                ce.s_2.i(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                CardBindingBase cardBindingBase = birdHolder.binding;
                cardBindingBase.secondText.setText(substring);
                TextView firstText = cardBindingBase.firstText;
                firstText.setText(birdInfoModelRace.getRingno() + " / " + birdInfoModelRace.getYear());
                h1.o0_2.v(firstText, birdInfoModelRace.getId());
                View rootLayout = cardBindingBase.rootLayout;
                rootLayout.setOnClickListener(new ClickDispatcher(birdClickListener, birdInfoModelRace, birdHolder, 1));
                String str2 = "";
                // Builds the tag line from the or and ir values. For example, or "A1" and ir "B2"
                // give "or-A1,ir-B2".
                if (birdInfoModelRace.getOr().length() > 0) {
                    str2 = StringFormatter.concat("or-", birdInfoModelRace.getOr());
                }
                String str3 = str2;
                if (birdInfoModelRace.getIr().length() <= 0) {
                    z = false;
                }
                if (z) {
                    str3 = TimeOffsets.concat(str2, ",ir-", birdInfoModelRace.getIr());
                }
                // A non-empty tag line also switches the year badge to the tag-present background.
                if (str3.length() > 0) {
                    cardBindingBase.thirdText.setText(str3);
                    cardBindingBase.thirdText.setVisibility(0);
                    cardBindingBase.secondText.setBackgroundResource(com.dranolix.racemanager.R.drawable.circular_text_bird_tag_present);
                } else {
                    cardBindingBase.secondText.setBackgroundResource(com.dranolix.racemanager.R.drawable.circular_text);
                    cardBindingBase.thirdText.setVisibility(8);
                }
                // Rows are recycled, so both the selected and the unselected state set every view
                // they touch. A selected row hides the year badge with INVISIBLE (4), which keeps
                // its space, and shows iconImage instead.
                if (list.contains(birdInfoModelRace.getId())) {
                    cardBindingBase.secondText.setVisibility(4);
                    cardBindingBase.iconImage.setVisibility(0);
                    // ColorDrawable takes ARGB. 1718842227 is 0x66737373, grey at alpha 0x66, and
                    // 16777215 below is 0x00FFFFFF, alpha 0, so an unselected row is transparent.
                    rootLayout.setBackground(new ColorDrawable(1718842227));
                    return;
                }
                cardBindingBase.secondText.setVisibility(0);
                cardBindingBase.iconImage.setVisibility(4);
                rootLayout.setBackground(new ColorDrawable(16777215));
                return;
            case 1:
                PendingRequestViewHolder requestHolder = (PendingRequestViewHolder) holder;
                PendingRequestData pendingRequestData = (PendingRequestData) g(position);
                ce.s_2.i(pendingRequestData, "item");
                ClubApprovalHolder clubApprovalHolder = (ClubApprovalHolder) obj2;
                ce.s_2.j(clubApprovalHolder, "clickListener");
                ProfileApprovalBindingBase profileApprovalBindingBase = requestHolder.binding;
                // Request rows hide the title, secondary button and status, and always show the
                // close button.
                profileApprovalBindingBase.titleText.setVisibility(8);
                profileApprovalBindingBase.secondaryButton.setVisibility(8);
                profileApprovalBindingBase.statusText.setVisibility(8);
                profileApprovalBindingBase.closeButton.setVisibility(0);
                profileApprovalBindingBase.closeButton.setOnClickListener(new PendingRequestClickListener(requestHolder, clubApprovalHolder, pendingRequestData));
                profileApprovalBindingBase.avatarNameText.setText(pendingRequestData.getName());
                profileApprovalBindingBase.labelText.setText(pendingRequestData.getPhno());
                TextView textView = profileApprovalBindingBase.locationText;
                StringBuilder sb = new StringBuilder();
                sb.append("Lat- ");
                sb.append(pendingRequestData.getLocationlat());
                sb.append(" Lon- ");
                sb.append(pendingRequestData.getLocationlon());
                textView.setText(sb.toString());
                CircleImageView avatarImage = profileApprovalBindingBase.avatarImage;
                com.bumptech.glide.b_2.f(avatarImage).m(pendingRequestData.getProfilepic()).w(avatarImage);
                // Only this second load reports its state to LoadStateListener; the avatar load
                // has no listener.
                com.bumptech.glide.b_2.f(avatarImage).m(pendingRequestData.getShowImage()).y(new LoadStateListener(requestHolder, 0)).w(profileApprovalBindingBase.photoView);
                if (pendingRequestData.getReqLic()) {
                    profileApprovalBindingBase.infoText.setVisibility(0);
                }
                // The primary and action buttons use modes 1 and 2 of the same listener. The close
                // button uses the holder-first constructor.
                profileApprovalBindingBase.primaryButton.setOnClickListener(new PendingRequestClickListener(clubApprovalHolder, requestHolder, pendingRequestData, 1));
                profileApprovalBindingBase.actionButton.setOnClickListener(new PendingRequestClickListener(clubApprovalHolder, requestHolder, pendingRequestData, 2));
                textView.setOnClickListener(new DispatchingClickListener(6, clubApprovalHolder, pendingRequestData));
                return;
            default:
                BindingViewModel bindingViewModel = (BindingViewModel) holder;
                BirdInfoModel birdInfoModel = (BirdInfoModel) g(position);
                ce.s_2.i(birdInfoModel, "item");
                HomeHolder homeHolder = (HomeHolder) obj2;
                List list2 = (List) obj;
                ce.s_2.j(homeHolder, "clickListener");
                ce.s_2.j(list2, "selectedData");
                String substring2 = String.valueOf(birdInfoModel.getYear()).substring(2, 4);
                ce.s_2.i(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
                CardBindingBase cardBindingBase2 = bindingViewModel.binding;
                cardBindingBase2.secondText.setText(substring2);
                TextView firstText2 = cardBindingBase2.firstText;
                firstText2.setText(birdInfoModel.getRingno() + " / " + birdInfoModel.getYear());
                h1.o0_2.v(firstText2, birdInfoModel.getId());
                View rootLayout2 = cardBindingBase2.rootLayout;
                // Type 2 passes the holder to the click dispatcher rather than the item.
                rootLayout2.setOnClickListener(new DispatchingClickListener(11, homeHolder, bindingViewModel));
                // Home bird rows never show a tag line, unlike type 0.
                cardBindingBase2.thirdText.setVisibility(8);
                if (list2.contains(birdInfoModel.getId())) {
                    cardBindingBase2.secondText.setVisibility(4);
                    cardBindingBase2.iconImage.setVisibility(0);
                    rootLayout2.setBackground(new ColorDrawable(1718842227));
                    return;
                }
                cardBindingBase2.secondText.setVisibility(0);
                cardBindingBase2.iconImage.setVisibility(4);
                rootLayout2.setBackground(new ColorDrawable(16777215));
                return;
        }
    }

    @Override
    public final a2_2 e(RecyclerView recyclerView, int viewType) {
        // The layout is chosen by listType, not viewType. Types 0 and 2 inflate the same layout
        // but use different holder classes, and d casts to those.
        switch (this.listType) {
            case 0:
                ce.s_2.j(recyclerView, "parent");
                CardBindingBase inflate = (CardBindingBase) androidx.databinding.e_2.q0(LayoutInflater.from(recyclerView.getContext()), com.dranolix.racemanager.R.layout.item_birds_list, recyclerView, false, null);
                ce.s_2.i(inflate, "inflate(layoutInflater, parent, false)");
                return new BirdItemViewHolder(inflate);
            case 1:
                ce.s_2.j(recyclerView, "parent");
                ProfileApprovalBindingBase inflate2 = (ProfileApprovalBindingBase) androidx.databinding.e_2.q0(LayoutInflater.from(recyclerView.getContext()), com.dranolix.racemanager.R.layout.request_info, recyclerView, false, null);
                ce.s_2.i(inflate2, "inflate(layoutInflater, parent, false)");
                return new PendingRequestViewHolder(inflate2);
            default:
                ce.s_2.j(recyclerView, "parent");
                CardBindingBase inflate3 = (CardBindingBase) androidx.databinding.e_2.q0(LayoutInflater.from(recyclerView.getContext()), com.dranolix.racemanager.R.layout.item_birds_list, recyclerView, false, null);
                ce.s_2.i(inflate3, "inflate(layoutInflater, parent, false)");
                return new BindingViewModel(inflate3);
        }
    }

    /**
     * Creates listType 2; both arguments are checked.
     */
    public RaceListAdapter(HomeHolder homeHolder, List selected) {
        super(new ItemDiffCallback(10));
        this.listType = 2;
        ce.s_2.j(homeHolder, "clickListener");
        ce.s_2.j(selected, "selectedData");
        this.clickListener = homeHolder;
        this.selectedData = selected;
    }

    /**
     * Creates listType 1; the Context goes into selectedData.
     */
    public RaceListAdapter(ClubApprovalHolder clubApprovalHolder, Context context) {
        super(new ItemDiffCallback(4));
        this.listType = 1;
        ce.s_2.j(clubApprovalHolder, "clickListener");
        this.clickListener = clubApprovalHolder;
        this.selectedData = context;
    }
}
