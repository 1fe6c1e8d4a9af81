package app.club.ui;

import java.util.ArrayList;

/**
 * Starts LoadRaceCoroutine for one club id in the view model's scope and returns right after.
 */
public final class UserTokenLoader extends ti.h_2 implements yi.c_2 {
    public final ClubViewModel viewModel;
    public final String clubId;
    public final ArrayList ids;

    public UserTokenLoader(ClubViewModel viewModel, String clubId, ArrayList ids, ri.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.clubId = clubId;
        this.ids = ids;
    }

    @Override
    public final ri.d_2 create(Object value, ri.d_2 continuation) {
        return new UserTokenLoader(this.viewModel, this.clubId, this.ids, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UserTokenLoader)this.create((ol.y_2)scope, (ri.d_2)continuation)).invokeSuspend(oi.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ol.z_2.E(result);
        ClubViewModel model = this.viewModel;
        kotlinx.coroutines.internal.c_2 scope = model.scope;
        yi.c_2 block = new LoadRaceCoroutine(model, this.clubId, this.ids, null);
        ol.z_2.p(scope, block);
        return oi.s_2.a;
    }
}
