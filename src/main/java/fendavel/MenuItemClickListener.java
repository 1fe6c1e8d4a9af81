package fendavel;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.o1_2;
import androidx.lifecycle.b0_2;

import ce.s_2;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.raceinfoUI.request.FendaVel;

import app.databinding.AbstractDetailBinding;
import app.databinding.ProfileApprovalBindingBase;
import app.race2.RaceResultCallback;
import app.race2.RaceViewModel;
import app.support2.ConditionalObserver;
import app.support2.FirebaseDatabaseHolder;

/**
 * Popup menu handler for an approval row. It returns true for every item id, so the popup always
 * treats the click as handled.
 */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final NosBirdLabelUpdater owner;
    public final ProfileApprovalBindingBase binding;
    public final String position;
    public final FendaVel approval;
    public final String uid;
    public final long timestamp;

    /**
     * Only owner, binding, position, approval, uid and timestamp are stored; the int and double
     * arguments are not kept.
     */
    public MenuItemClickListener(NosBirdLabelUpdater owner, int unusedIndex, double unusedDelay,
                                 ProfileApprovalBindingBase binding, String position,
                                 FendaVel approval, String uid, long timestamp) {
        this.owner = owner;
        this.binding = binding;
        this.position = position;
        this.approval = approval;
        this.uid = uid;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        long timestamp = this.timestamp;
        NosBirdLabelUpdater owner = this.owner;
        s_2.j(owner, "this$0");
        ProfileApprovalBindingBase binding1 = this.binding;
        s_2.j(binding1, "$binding1");
        String position = this.position;
        s_2.j(position, "$position");
        FendaVel approval = this.approval;
        s_2.j(approval, "this$1");
        String uid = this.uid;
        s_2.j(uid, "$uid");
        int itemId = item.getItemId();
        // Item ids other than approvaloptionnosbird and approvaloptionchgdir return true here with
        // no side effects.
        if (itemId != R.id.approvaloptionnosbird) {
            if (itemId != R.id.approvaloptionchgdir) {
                return true;
            }
            // approval.binding must already be set when the change-direction item is chosen. A
            // null value goes to s_2.V and then throws.
            AbstractDetailBinding abstractDetailBinding = approval.binding;
            if (abstractDetailBinding == null) {
                s_2.V("binding");
                throw null;
            }
            // 0 is View.VISIBLE. progressTwo is shown before the database request below starts.
            abstractDetailBinding.progressTwo.setVisibility(0);
            // viewModelMain is read four times in this branch. A null on any read goes to
            // s_2.V("viewModelMain") and then throws.
            RaceViewModel raceViewModel = approval.viewModelMain;
            if (raceViewModel != null) {
                raceViewModel.errorLiveData.k(null);
                RaceViewModel viewModelMain = approval.viewModelMain;
                if (viewModelMain != null) {
                    // Precondition: raceLiveData already holds a RaceModel. The value is cast
                    // without a type check, and the id and admin come from two separate reads.
                    Object value = viewModelMain.raceLiveData.d();
                    s_2.g(value);
                    String raceId = ((RaceModel) value).getId();
                    RaceViewModel viewModelMain2 = approval.viewModelMain;
                    if (viewModelMain2 != null) {
                        Object value2 = viewModelMain2.raceLiveData.d();
                        s_2.g(value2);
                        String admin = ((RaceModel) value2).getAdmin();
                        // The path comes from uid, so uid "u1" gives "UsersInRaces/u1" with the
                        // "active" key. The callback gets the race id, admin, position and
                        // timestamp of this click.
                        FirebaseDatabaseHolder.database.a("UsersInRaces/" + uid).k("active").g().b(new RaceResultCallback(approval, uid, admin, raceId, position, timestamp));
                        RaceViewModel raceViewModel2 = approval.viewModelMain;
                        if (raceViewModel2 != null) {
                            b0_2 errorLiveData = raceViewModel2.errorLiveData;
                            o1_2 viewLifecycleOwner = approval.A();
                            // A new ApprovalObserver (kind 6) and ConditionalObserver are built on
                            // every click of this item.
                            ApprovalObserver approvalObserver = new ApprovalObserver(approval, 6);
                            s_2.j(errorLiveData, "<this>");
                            errorLiveData.e(viewLifecycleOwner, new ConditionalObserver(approvalObserver, errorLiveData, 3));
                            return true;
                        }
                        s_2.V("viewModelMain");
                        throw null;
                    }
                    s_2.V("viewModelMain");
                    throw null;
                }
                s_2.V("viewModelMain");
                throw null;
            }
            s_2.V("viewModelMain");
            throw null;
        }
        return true;
    }
}
