/*
 * Tells RecyclerView's DiffUtil when two list entries are the same item and when their shown
 * contents match. Both callbacks pick a helper by the old item's runtime class: f to j decide
 * identity and a to e decide contents. Each helper then switches on the type fixed at
 * construction, so one class serves several lists with different key rules. Entries of any other
 * class compare with Objects.equals in both checks.
 */
package adapters;

import java.util.Objects;
import androidx.recyclerview.widget.DiffUtil;

import com.dranolix.racemanager.datamodel.PendingRequestData;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RacerModel;
import com.dranolix.racemanager.datamodel.RacerModelSmall;
import com.dranolix.racemanager.datamodel.ResultModel;


public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {

    /**
     * Variant code chosen by the creating list. The branches name 1, 3, 4, 5, 6, 9 and 12; any
     * other value, such as the 0 and 7 of the shared constants, takes each helper's default
     * branch.
     */
    public final int type;

    public ItemDiffCallback(int i2) {
        this.type = i2;
    }

    /**
     * The typed a to j methods are picked by the items' model class; other models (birds) compare
     * with equals.
     */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Only the old item's class is tested and the new item is cast to the same class, so two
        // different model classes at one position throw ClassCastException here.
        if (oldItem instanceof PendingRequestData) return f((PendingRequestData) oldItem, (PendingRequestData) newItem);
        if (oldItem instanceof RaceModelNew) return g((RaceModelNew) oldItem, (RaceModelNew) newItem);
        if (oldItem instanceof RacerModel) return h((RacerModel) oldItem, (RacerModel) newItem);
        if (oldItem instanceof RacerModelSmall) return i((RacerModelSmall) oldItem, (RacerModelSmall) newItem);
        if (oldItem instanceof ResultModel) return j((ResultModel) oldItem, (ResultModel) newItem);
        // Objects.equals counts two nulls as equal and a null against a non-null as different.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        if (oldItem instanceof PendingRequestData) return a((PendingRequestData) oldItem, (PendingRequestData) newItem);
        if (oldItem instanceof RaceModelNew) return b((RaceModelNew) oldItem, (RaceModelNew) newItem);
        if (oldItem instanceof RacerModel) return c((RacerModel) oldItem, (RacerModel) newItem);
        if (oldItem instanceof RacerModelSmall) return d((RacerModelSmall) oldItem, (RacerModelSmall) newItem);
        if (oldItem instanceof ResultModel) return e((ResultModel) oldItem, (ResultModel) newItem);
        return Objects.equals(oldItem, newItem);
    }

    /**
     * Every branch of a to e defers to the model's own equals, so for contents the type never
     * changes the outcome; a row is redrawn exactly when equals reports a difference.
     */
    public final boolean a(PendingRequestData pendingRequestData, PendingRequestData pendingRequestData2) {
        switch (this.type) {
            case 4:
                return Objects.equals(pendingRequestData, pendingRequestData2);
            default:
                return Objects.equals(pendingRequestData, pendingRequestData2);
        }
    }

    public final boolean b(RaceModelNew raceModelNew, RaceModelNew raceModelNew2) {
        switch (this.type) {
            case 9:
                return Objects.equals(raceModelNew, raceModelNew2);
            default:
                return Objects.equals(raceModelNew, raceModelNew2);
        }
    }

    public final boolean c(RacerModel racerModel, RacerModel racerModel2) {
        switch (this.type) {
            case 12:
                return Objects.equals(racerModel, racerModel2);
            default:
                return Objects.equals(racerModel, racerModel2);
        }
    }

    public final boolean d(RacerModelSmall racerModelSmall, RacerModelSmall racerModelSmall2) {
        switch (this.type) {
            case 3:
                return Objects.equals(racerModelSmall, racerModelSmall2);
            case 6:
                return Objects.equals(racerModelSmall, racerModelSmall2);
            default:
                return Objects.equals(racerModelSmall, racerModelSmall2);
        }
    }

    public final boolean e(ResultModel resultModel, ResultModel resultModel2) {
        switch (this.type) {
            case 1:
                return Objects.equals(resultModel, resultModel2);
            case 5:
                return Objects.equals(resultModel, resultModel2);
            default:
                return Objects.equals(resultModel, resultModel2);
        }
    }

    /**
     * Type 4 keys a request by uid alone, while every other type needs index and uid both to
     * match. Example: same uid with index 2 before and 3 after gives true under type 4 but false
     * otherwise, so the row is handled as removed and inserted.
     */
    public final boolean f(PendingRequestData pendingRequestData, PendingRequestData pendingRequestData2) {
        switch (this.type) {
            case 4:
                return Objects.equals(pendingRequestData.getUid(), pendingRequestData2.getUid());
            default:
                return Objects.equals(pendingRequestData.getIndex(), pendingRequestData2.getIndex()) && Objects.equals(pendingRequestData.getUid(), pendingRequestData2.getUid());
        }
    }

    /**
     * Races are keyed by id under every type.
     */
    public final boolean g(RaceModelNew raceModelNew, RaceModelNew raceModelNew2) {
        switch (this.type) {
            case 9:
                return Objects.equals(raceModelNew.getId(), raceModelNew2.getId());
            default:
                return Objects.equals(raceModelNew.getId(), raceModelNew2.getId());
        }
    }

    /**
     * Type 12 keys racers by uid and the others by index, so under the default two different
     * racers at the same index count as one item and only c decides whether it is redrawn.
     */
    public final boolean h(RacerModel racerModel, RacerModel racerModel2) {
        switch (this.type) {
            case 12:
                return Objects.equals(racerModel.getUid(), racerModel2.getUid());
            default:
                return Objects.equals(racerModel.getIndex(), racerModel2.getIndex());
        }
    }

    public final boolean i(RacerModelSmall racerModelSmall, RacerModelSmall racerModelSmall2) {
        switch (this.type) {
            case 3:
                return Objects.equals(racerModelSmall.getUid(), racerModelSmall2.getUid());
            case 6:
                return Objects.equals(racerModelSmall.getUid(), racerModelSmall2.getUid());
            default:
                return Objects.equals(racerModelSmall.getUid(), racerModelSmall2.getUid());
        }
    }

    /**
     * Results are keyed by the id reference of their inner result object, which must be non-null
     * on both items or this throws NullPointerException.
     */
    public final boolean j(ResultModel resultModel, ResultModel resultModel2) {
        switch (this.type) {
            case 1:
                return Objects.equals(resultModel.getResult().getIdRef(), resultModel2.getResult().getIdRef());
            case 5:
                return Objects.equals(resultModel.getResult().getIdRef(), resultModel2.getResult().getIdRef());
            default:
                return Objects.equals(resultModel.getResult().getIdRef(), resultModel2.getResult().getIdRef());
        }
    }
}
