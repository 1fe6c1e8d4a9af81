/*
 * Keeps typed references to 13 dashboard views: the cards, the status and time views, the race
 * list and the empty-state animation. The constructor sets each one once from what the concrete
 * binding passes. The parent is told there are zero observed fields, so this binding watches no
 * data objects.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DashboardBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;
    /**
     * The parameters are in alphabetical order of field name, and each is stored unchanged in the
     * field of the same name.
     */
    public DashboardBindingBase(Object _bindingComponent, View _root, CardView clubCard, CardView globalRace, LinearLayout noActivity, LottieAnimationView noActivityAnimation, CardView pigeonCard, CircleImageView profileImage, RecyclerView raceListRecycle, TextView serverDate, TextView serverTime, TextView syncPending, ConstraintLayout timeLayout, ImageView userStatus, TextView viewAll) {
        super(_bindingComponent, _root, 0);
        this.clubCard = clubCard;
        this.globalRace = globalRace;
        this.noActivity = noActivity;
        this.noActivityAnimation = noActivityAnimation;
        this.pigeonCard = pigeonCard;
        this.profileImage = profileImage;
        this.raceListRecycle = raceListRecycle;
        this.serverDate = serverDate;
        this.serverTime = serverTime;
        this.syncPending = syncPending;
        this.timeLayout = timeLayout;
        this.userStatus = userStatus;
        this.viewAll = viewAll;
    }

    /**
     * These fields are final and assigned once in the constructor, so the references cannot be
     * replaced later, although the views themselves stay mutable.
     */
    public final CardView clubCard;
    public final CardView globalRace;
    public final LinearLayout noActivity;
    public final LottieAnimationView noActivityAnimation;
    public final CardView pigeonCard;
    public final CircleImageView profileImage;
    public final RecyclerView raceListRecycle;
    public final TextView serverDate;
    public final TextView serverTime;
    public final TextView syncPending;
    public final ConstraintLayout timeLayout;
    public final ImageView userStatus;
    public final TextView viewAll;
}
