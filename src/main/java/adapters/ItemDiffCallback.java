package adapters;

import com.dranolix.racemanager.datamodel.PendingRequestData;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RacerModel;
import com.dranolix.racemanager.datamodel.RacerModelSmall;
import com.dranolix.racemanager.datamodel.ResultModel;

import app.parcel3.t_2;

/**
 * Diff callback shared by several item models. Type only changes the outcome in f and h; every
 * other method does the same in all branches.
 */
public final class ItemDiffCallback extends t_2 {

    public final int type;

    public ItemDiffCallback(int i2) {
        this.type = i2;
    }

    /**
     * a to e pass the two items themselves to ce.s_2.b, while f to j pass only key fields.
     */
    public final boolean a(PendingRequestData pendingRequestData, PendingRequestData pendingRequestData2) {
        switch (this.type) {
            case 4:
                return ce.s_2.b(pendingRequestData, pendingRequestData2);
            default:
                return ce.s_2.b(pendingRequestData, pendingRequestData2);
        }
    }

    public final boolean b(RaceModelNew raceModelNew, RaceModelNew raceModelNew2) {
        switch (this.type) {
            case 9:
                return ce.s_2.b(raceModelNew, raceModelNew2);
            default:
                return ce.s_2.b(raceModelNew, raceModelNew2);
        }
    }

    public final boolean c(RacerModel racerModel, RacerModel racerModel2) {
        switch (this.type) {
            case 12:
                return ce.s_2.b(racerModel, racerModel2);
            default:
                return ce.s_2.b(racerModel, racerModel2);
        }
    }

    public final boolean d(RacerModelSmall racerModelSmall, RacerModelSmall racerModelSmall2) {
        switch (this.type) {
            case 3:
                return ce.s_2.b(racerModelSmall, racerModelSmall2);
            case 6:
                return ce.s_2.b(racerModelSmall, racerModelSmall2);
            default:
                return ce.s_2.b(racerModelSmall, racerModelSmall2);
        }
    }

    public final boolean e(ResultModel resultModel, ResultModel resultModel2) {
        switch (this.type) {
            case 1:
                return ce.s_2.b(resultModel, resultModel2);
            case 5:
                return ce.s_2.b(resultModel, resultModel2);
            default:
                return ce.s_2.b(resultModel, resultModel2);
        }
    }

    /**
     * Type 4 matches pending requests on uid alone. Every other type also requires an equal index,
     * so the same uid at a different index does not match.
     */
    public final boolean f(PendingRequestData pendingRequestData, PendingRequestData pendingRequestData2) {
        switch (this.type) {
            case 4:
                return ce.s_2.b(pendingRequestData.getUid(), pendingRequestData2.getUid());
            default:
                return ce.s_2.b(pendingRequestData.getIndex(), pendingRequestData2.getIndex()) && ce.s_2.b(pendingRequestData.getUid(), pendingRequestData2.getUid());
        }
    }

    public final boolean g(RaceModelNew raceModelNew, RaceModelNew raceModelNew2) {
        switch (this.type) {
            case 9:
                return ce.s_2.b(raceModelNew.getId(), raceModelNew2.getId());
            default:
                return ce.s_2.b(raceModelNew.getId(), raceModelNew2.getId());
        }
    }

    /**
     * Type 12 matches racers by uid. All other types match by index alone, so two racers with the
     * same index match even when their uids differ.
     */
    public final boolean h(RacerModel racerModel, RacerModel racerModel2) {
        switch (this.type) {
            case 12:
                return ce.s_2.b(racerModel.getUid(), racerModel2.getUid());
            default:
                return ce.s_2.b(racerModel.getIndex(), racerModel2.getIndex());
        }
    }

    public final boolean i(RacerModelSmall racerModelSmall, RacerModelSmall racerModelSmall2) {
        switch (this.type) {
            case 3:
                return ce.s_2.b(racerModelSmall.getUid(), racerModelSmall2.getUid());
            case 6:
                return ce.s_2.b(racerModelSmall.getUid(), racerModelSmall2.getUid());
            default:
                return ce.s_2.b(racerModelSmall.getUid(), racerModelSmall2.getUid());
        }
    }

    /**
     * Results match on the idRef of their inner result for every type.
     */
    public final boolean j(ResultModel resultModel, ResultModel resultModel2) {
        switch (this.type) {
            case 1:
                return ce.s_2.b(resultModel.getResult().getIdRef(), resultModel2.getResult().getIdRef());
            case 5:
                return ce.s_2.b(resultModel.getResult().getIdRef(), resultModel2.getResult().getIdRef());
            default:
                return ce.s_2.b(resultModel.getResult().getIdRef(), resultModel2.getResult().getIdRef());
        }
    }
}
