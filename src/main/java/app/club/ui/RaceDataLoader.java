package app.club.ui;

import com.dranolix.racemanager.database.RaceDataDao;

/**
 * Coroutine body that returns the stored race data for raceId from the view model's DAO.
 */
public final class RaceDataLoader extends ti.h_2 implements yi.c_2 {
    public final ClubViewModel viewModel;
    public final String raceId;

    public RaceDataLoader(ClubViewModel viewModel, String raceId, ri.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.raceId = raceId;
    }

    @Override
    public final ri.d_2 create(Object value, ri.d_2 continuation) {
        return new RaceDataLoader(this.viewModel, this.raceId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RaceDataLoader)this.create((ol.y_2)scope, (ri.d_2)continuation)).invokeSuspend(oi.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ol.z_2.E(result);
        RaceDataDao dao = this.viewModel.database;
        // database must be assigned before this runs. A null DAO ends in an exception, not an
        // empty result.
        if (dao == null) {
            ce.s_2.V("database");
            throw null;
        } else {
            return dao.getRaceDataNew(this.raceId);
        }
    }
}
