/*
 * One ListAdapter class serves three lists, chosen by the constructor used: bird cards for a race
 * (listType 0), pending club join requests (1) and bird cards on a home screen (2). listType fixes
 * both the layout and holder made in onCreateViewHolder and the branch taken in onBindViewHolder,
 * so the two must stay matched. clickListener and selectedData are untyped fields whose real types
 * differ per list, and each bind branch casts them back. In the bird lists a row is marked
 * selected when selectedData contains its id.
 */
package adapters;

import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import androidx.core.view.ViewCompat;

import java.util.Objects;
import androidx.recyclerview.widget.ListAdapter;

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


public final class RaceListAdapter extends ListAdapter {
    /**
     * Set once per constructor: 0 race birds, 1 join requests, 2 home birds.
     */
    public final int listType;
    /**
     * A RaceActionCallbacks, ClubApprovalHolder or HomeHolder, depending on listType.
     */
    public final Object clickListener;
    /**
     * A List of selected bird ids for types 0 and 2, and a Context for type 1.
     */
    public final Object selectedData;

    public RaceListAdapter(RaceActionCallbacks callbacks, ArrayList selected) {
        // The ItemDiffCallback argument differs per list type: 2 here, 4 for requests and 10 for
        // home birds.
        super(new ItemDiffCallback(2));
        this.listType = 0;
        Objects.requireNonNull(callbacks, "clickListener");
        this.clickListener = callbacks;
        // Not null-checked here, but the type-0 bind requires it to be non-null.
        this.selectedData = selected;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int listType = this.listType;
        Object obj = this.selectedData;
        Object obj2 = this.clickListener;
        boolean z = true;
        switch (listType) {
            case 0:
                BirdItemViewHolder birdHolder = (BirdItemViewHolder) holder;
                BirdInfoModelRace birdInfoModelRace = (BirdInfoModelRace) getItem(position);
                Objects.requireNonNull(birdInfoModelRace, "item");
                // The callbacks given to the type-0 constructor must also be a BirdClickListener,
                // or this cast throws ClassCastException.
                BirdClickListener birdClickListener = (BirdClickListener) obj2;
                List list = (List) obj;
                Objects.requireNonNull(birdClickListener, "clickListener");
                Objects.requireNonNull(list, "selectedData");
                // Year badge: characters 2 and 3 of the year, so 2023 shows 23. A year of fewer
                // than four digits throws StringIndexOutOfBoundsException.
                String substring = String.valueOf(birdInfoModelRace.getYear()).substring(2, 4);
                Objects.requireNonNull(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                CardBindingBase cardBindingBase = birdHolder.binding;
                cardBindingBase.secondText.setText(substring);
                TextView firstText = cardBindingBase.firstText;
                firstText.setText(birdInfoModelRace.getRingno() + " / " + birdInfoModelRace.getYear());
                // The transition name is the bird id, so a shared-element transition can match
                // this title view.
                ViewCompat.setTransitionName(firstText, birdInfoModelRace.getId());
                View rootLayout = cardBindingBase.rootLayout;
                // ClickDispatcher mode 1 also gets the holder, so the handler can reach this row's
                // views.
                rootLayout.setOnClickListener(new ClickDispatcher(birdClickListener, birdInfoModelRace, birdHolder, 1));
                // Tag line: the or part first, then the ir part added with the ,ir- separator.
                // With both empty it stays empty and is hidden below.
                String str2 = "";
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
                if (str3.length() > 0) {
                    cardBindingBase.thirdText.setText(str3);
                    cardBindingBase.thirdText.setVisibility(View.VISIBLE);
                    // A tagged bird gets the tag-present circle behind its year and an untagged
                    // one the plain circle.
                    cardBindingBase.secondText.setBackgroundResource(com.dranolix.racemanager.R.drawable.circular_text_bird_tag_present);
                } else {
                    cardBindingBase.secondText.setBackgroundResource(com.dranolix.racemanager.R.drawable.circular_text);
                    cardBindingBase.thirdText.setVisibility(View.GONE);
                }
                // Rows are recycled, so both the selected and the unselected state set every view
                // they touch. A selected row hides the year badge with INVISIBLE, which keeps
                // its space, and shows iconImage instead.
                if (list.contains(birdInfoModelRace.getId())) {
                    cardBindingBase.secondText.setVisibility(View.INVISIBLE);
                    cardBindingBase.iconImage.setVisibility(View.VISIBLE);
                    // Selected rows get the selection colour. Unselected rows below reset to the
                    // other colour, since a recycled view keeps its last background.
                    rootLayout.setBackground(new ColorDrawable(1718842227));
                    return;
                }
                cardBindingBase.secondText.setVisibility(View.VISIBLE);
                cardBindingBase.iconImage.setVisibility(View.INVISIBLE);
                rootLayout.setBackground(new ColorDrawable(16777215));
                return;
            case 1:
                // Type 1: a pending join request row with the applicant's details and accept and
                // reject buttons.
                PendingRequestViewHolder requestHolder = (PendingRequestViewHolder) holder;
                PendingRequestData pendingRequestData = (PendingRequestData) getItem(position);
                Objects.requireNonNull(pendingRequestData, "item");
                ClubApprovalHolder clubApprovalHolder = (ClubApprovalHolder) obj2;
                Objects.requireNonNull(clubApprovalHolder, "clickListener");
                ProfileApprovalBindingBase profileApprovalBindingBase = requestHolder.binding;
                // The header, the select-all button and the variant accept text are hidden on
                // every request row, while the reject button is shown.
                profileApprovalBindingBase.headApp.setVisibility(View.GONE);
                profileApprovalBindingBase.imageApprovalSelectAllButton.setVisibility(View.GONE);
                profileApprovalBindingBase.variantAcceptTextApp.setVisibility(View.GONE);
                profileApprovalBindingBase.imageApprovalRejectAll.setVisibility(View.VISIBLE);
                // The reject listener takes the holder first, unlike the two accept listeners
                // below, which pass the holder second with modes 1 and 2.
                profileApprovalBindingBase.imageApprovalRejectAll.setOnClickListener(new PendingRequestClickListener(requestHolder, clubApprovalHolder, pendingRequestData));
                profileApprovalBindingBase.textImageName.setText(pendingRequestData.getName());
                profileApprovalBindingBase.textApproval.setText(pendingRequestData.getPhno());
                TextView textView = profileApprovalBindingBase.textApprovalHn;
                StringBuilder sb = new StringBuilder();
                sb.append("Lat- ");
                sb.append(pendingRequestData.getLocationlat());
                sb.append(" Lon- ");
                sb.append(pendingRequestData.getLocationlon());
                textView.setText(sb.toString());
                CircleImageView avatarImage = profileApprovalBindingBase.textImage;
                // Two loads: the profile picture into the small avatar, then the request's
                // showImage into the large image with LoadStateListener.
                Glide.with(avatarImage).load(pendingRequestData.getProfilepic()).into(avatarImage);
                Glide.with(avatarImage).load(pendingRequestData.getShowImage()).listener(new LoadStateListener(requestHolder, 0)).into(profileApprovalBindingBase.imageViewApprovalLarge);
                // infoApp shows only when getReqLic() is true.
                if (pendingRequestData.getReqLic()) {
                    profileApprovalBindingBase.infoApp.setVisibility(View.VISIBLE);
                } else {
                    profileApprovalBindingBase.infoApp.setVisibility(View.GONE);
                }
                profileApprovalBindingBase.buttonAcceptApp.setOnClickListener(new PendingRequestClickListener(clubApprovalHolder, requestHolder, pendingRequestData, 1));
                profileApprovalBindingBase.variantAcceptButtonApp.setOnClickListener(new PendingRequestClickListener(clubApprovalHolder, requestHolder, pendingRequestData, 2));
                // A tap on the Lat/Lon text goes through DispatchingClickListener with the holder
                // and the request.
                textView.setOnClickListener(new DispatchingClickListener(6, clubApprovalHolder, pendingRequestData));
                return;
            default:
                // Any other listType (2): home bird cards, the same card as type 0 but with no tag
                // line and with taps routed through DispatchingClickListener 11 with the holder.
                BindingViewModel bindingViewModel = (BindingViewModel) holder;
                BirdInfoModel birdInfoModel = (BirdInfoModel) getItem(position);
                Objects.requireNonNull(birdInfoModel, "item");
                HomeHolder homeHolder = (HomeHolder) obj2;
                List list2 = (List) obj;
                Objects.requireNonNull(homeHolder, "clickListener");
                Objects.requireNonNull(list2, "selectedData");
                String substring2 = String.valueOf(birdInfoModel.getYear()).substring(2, 4);
                Objects.requireNonNull(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
                CardBindingBase cardBindingBase2 = bindingViewModel.binding;
                cardBindingBase2.secondText.setText(substring2);
                TextView firstText2 = cardBindingBase2.firstText;
                firstText2.setText(birdInfoModel.getRingno() + " / " + birdInfoModel.getYear());
                ViewCompat.setTransitionName(firstText2, birdInfoModel.getId());
                View rootLayout2 = cardBindingBase2.rootLayout;
                rootLayout2.setOnClickListener(new DispatchingClickListener(11, homeHolder, bindingViewModel));
                cardBindingBase2.thirdText.setVisibility(View.GONE);
                if (list2.contains(birdInfoModel.getId())) {
                    cardBindingBase2.secondText.setVisibility(View.INVISIBLE);
                    cardBindingBase2.iconImage.setVisibility(View.VISIBLE);
                    rootLayout2.setBackground(new ColorDrawable(1718842227));
                    return;
                }
                cardBindingBase2.secondText.setVisibility(View.VISIBLE);
                cardBindingBase2.iconImage.setVisibility(View.INVISIBLE);
                rootLayout2.setBackground(new ColorDrawable(16777215));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Switches on listType, not viewType, so each adapter makes one holder class. Types 0 and
        // 2 inflate the same item_birds_list layout but need different holders, because their bind
        // branches cast to BirdItemViewHolder and BindingViewModel.
        switch (this.listType) {
            case 0:
                Objects.requireNonNull(recyclerView, "parent");
                CardBindingBase inflate = (CardBindingBase) DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), com.dranolix.racemanager.R.layout.item_birds_list, recyclerView, false);
                Objects.requireNonNull(inflate, "inflate(layoutInflater, parent, false)");
                return new BirdItemViewHolder(inflate);
            case 1:
                Objects.requireNonNull(recyclerView, "parent");
                ProfileApprovalBindingBase inflate2 = (ProfileApprovalBindingBase) DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), com.dranolix.racemanager.R.layout.request_info, recyclerView, false);
                Objects.requireNonNull(inflate2, "inflate(layoutInflater, parent, false)");
                return new PendingRequestViewHolder(inflate2);
            default:
                Objects.requireNonNull(recyclerView, "parent");
                CardBindingBase inflate3 = (CardBindingBase) DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), com.dranolix.racemanager.R.layout.item_birds_list, recyclerView, false);
                Objects.requireNonNull(inflate3, "inflate(layoutInflater, parent, false)");
                return new BindingViewModel(inflate3);
        }
    }

    /**
     * Home list: listType 2, with both the listener and the selection list required non-null.
     */
    public RaceListAdapter(HomeHolder homeHolder, List selected) {
        super(new ItemDiffCallback(10));
        this.listType = 2;
        Objects.requireNonNull(homeHolder, "clickListener");
        Objects.requireNonNull(selected, "selectedData");
        this.clickListener = homeHolder;
        this.selectedData = selected;
    }

    /**
     * Request list: listType 1, with the context stored in selectedData.
     */
    public RaceListAdapter(ClubApprovalHolder clubApprovalHolder, Context context) {
        super(new ItemDiffCallback(4));
        this.listType = 1;
        Objects.requireNonNull(clubApprovalHolder, "clickListener");
        this.clickListener = clubApprovalHolder;
        this.selectedData = context;
    }
}
