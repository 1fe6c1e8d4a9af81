package functions;

import com.dranolix.racemanager.datamodel.ResultModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator built from a selector lambda, chosen by kind. Kind 8 (MultiAdapter's race-wise
 * results) orders results by their category key; ChainedComparator then breaks ties by position.
 */
public final class Function1Adapter implements Comparator<Object> {
    public final int kind;

    public Function1Adapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            default:
                return ComparisonsKt.compareValues(((ResultModel) o1).getResult().getCat(), ((ResultModel) o2).getResult().getCat());
        }
    }
}
