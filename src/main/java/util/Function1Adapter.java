package util;

import com.dranolix.racemanager.datamodel.PendingRequestData;

import java.util.Comparator;

/**
 * Comparator of the request screen's pending list (fendavel.ApprovalObserver, kind 19): requests in
 * arrival order, earliest finish time first; profile requests (finish time 0) come first.
 */
public final class Function1Adapter implements Comparator<Object> {
    public final int kind;

    public Function1Adapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((PendingRequestData) first).getFinishedTime(), ((PendingRequestData) second).getFinishedTime());
    }
}
