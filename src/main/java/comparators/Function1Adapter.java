package comparators;

import java.util.Comparator;

import club.norrito.RaceWiseQuameZa;

import com.dranolix.racemanager.datamodel.PendingRequestData;
import com.dranolix.racemanager.datamodel.ResultModel;

/**
 * Comparators of a member's year points screen (ResultsTransitionListener), by kind:
 * 14 races in date order, 15 a race's results by points, highest first; and of the request screen's
 * pending list (fendavel.ApprovalObserver): 19 earliest finish time first (profile requests, time 0, lead).
 */
public final class Function1Adapter implements Comparator<Object> {
    public final int kind;

    public Function1Adapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 19:
                return Long.compare(((PendingRequestData) first).getFinishedTime(), ((PendingRequestData) second).getFinishedTime());
            case 14:
                return Long.compare(((RaceWiseQuameZa) first).raceModel.getRaceDate(), ((RaceWiseQuameZa) second).raceModel.getRaceDate());
            default:
                return Integer.compare(((ResultModel) second).getPoint(), ((ResultModel) first).getPoint());
        }
    }
}
