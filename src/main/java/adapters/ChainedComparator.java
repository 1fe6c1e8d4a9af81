/*
 * Comparator that runs a wrapped primary comparator and, only when it reports a tie, breaks the
 * tie with a field chosen by mode. Modes 0, 5, 6, 8 and any unknown value read ResultModel (the
 * position for 0, the result's finish time otherwise). Mode 1 reads the FinalResultModelNew finish
 * time, modes 2 and 4 the RacerModel finish time, and modes 3 and 7 the PointsModel username.
 * Elements must be the type their mode expects, because the casts run only on a tie.
 */
package adapters;

import com.dranolix.racemanager.datamodel.FinalResultModelNew;
import com.dranolix.racemanager.datamodel.PointsModel;
import com.dranolix.racemanager.datamodel.RacerModel;
import com.dranolix.racemanager.datamodel.ResultModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ChainedComparator implements Comparator {
    public final int mode;
    /**
     * Primary ordering; any non-zero result it gives is returned unchanged, so it alone decides
     * every pair it can tell apart.
     */
    public final Comparator comparator;

    public ChainedComparator(Comparator comparator, int mode) {
        this.mode = mode;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int v;
        switch (mode) {
            case 0:
                // Only a tie of 0 reaches the secondary key. Example: primary gives 0 and the
                // positions are 3 and 5, so the result is negative and position 3 sorts first.
                int result = comparator.compare(o1, o2);
                if (result == 0) {
                    ResultModel p1 = (ResultModel) o1;
                    ResultModel p2 = (ResultModel) o2;
                    Comparable p1s = p1.getResult().getPosition();
                    Comparable p2s = p2.getResult().getPosition();
                    // Kotlin's compareValues orders null before any non-null value, so a result
                    // with no position sorts ahead of one that has one.
                    int l = ComparisonsKt.compareValues(p1s,p2s);
                    result = l;
                }

                v = result;
                break;
            case 1:
                int result2 = comparator.compare(o1, o2);
                if (result2 == 0) {
                    FinalResultModelNew p1 = (FinalResultModelNew)o1;
                    FinalResultModelNew p2 = (FinalResultModelNew)o2;
                    // Finish times are boxed Longs; with times 1000 and 2000 the earlier finisher
                    // comes first, and a null time sorts before any time.
                    Long p3 = p1.getTimefinished();
                    Long p4 = p2.getTimefinished();
                    result2=ComparisonsKt.compareValues(p3,p4);

                }
                v = result2;
                break;
            case 2:
                int result3 = comparator.compare(o1, o2);
                if (result3 == 0) {
                    RacerModel p1 = (RacerModel)o1;
                    RacerModel p2 = (RacerModel)o2;
                    Long p3 = p1.getTimefinished();
                    Long p4 = p2.getTimefinished();
                    result3=ComparisonsKt.compareValues(p3,p4);
                }
                v = result3;
                break;
            case 3:
                int result4 = comparator.compare(o1, o2);
                if (result4 == 0) {
                        PointsModel p1 = (PointsModel) o1;
                        PointsModel p2 = (PointsModel) o2;
                        // Usernames compare as Strings, so "Zed" sorts before "amy" because
                        // uppercase letters come first.
                        int i = ComparisonsKt.compareValues(p1.getUsername(),p2.getUsername());
                        result4 = i;
                }
                v = result4;
                break;
            case 4:
                int result5 = comparator.compare(o1, o2);
                if (result5 == 0) {
                    RacerModel p1 = (RacerModel) o1;
                    RacerModel p2 = (RacerModel) o2;
                    Long p3=(p1.getTimefinished());
                    Long p4 = (p2.getTimefinished());
                    int i = ComparisonsKt.compareValues(p3,p4);
                    result5 = i;
                }

                v = result5;
                break;
            case 5:
                int result6 = comparator.compare(o1, o2);
                if (result6 == 0) {
                    ResultModel p1 = (ResultModel) o1;
                    ResultModel p2 = (ResultModel) o2;

                    // getResult() must be non-null on both elements here, or the tie-break throws
                    // a NullPointerException.
                    Long p3=(p1.getResult().getTimefinished());
                    Long p4=(p2.getResult().getTimefinished());
                    int i = ComparisonsKt.compareValues(p3,p4);
                    result6 = i;
                }
                v = result6;
                break;
            case 6:
                int result7 = comparator.compare(o1, o2);
                if (result7 == 0) {
                    ResultModel p1 = (ResultModel) o1;
                    ResultModel p2 = (ResultModel) o2;
                    Long p3=(p1.getResult().getTimefinished());
                    Long p4=(p2.getResult().getTimefinished());
                    int i = ComparisonsKt.compareValues(p3,p4);
                    result7 = i;
                }
                v = result7;
                break;
            case 7:
                int result8 = comparator.compare(o1, o2);
                if (result8 == 0) {
                    PointsModel p1 = (PointsModel)o1;
                    PointsModel p2 = (PointsModel)o2;
                    int i = ComparisonsKt.compareValues(p1.getUsername(),p2.getUsername());
                    result8 = i;
                }
                v = result8;
                break;
            // Case 8 shares the default branch, so any mode outside 0 to 7 also breaks ties by the
            // result's finish time.
            case 8:
            default:
                int result9 = comparator.compare(o1, o2);
                if (result9 == 0) {
                    ResultModel  p1 = (ResultModel) o1;
                    ResultModel p2 = (ResultModel) o2;
                    Long p3=(p1.getResult().getTimefinished());
                    Long p4=( p2.getResult().getTimefinished());
                    int i = ComparisonsKt.compareValues(p3,p4);
                    result9 = i;
                }
                v = result9;
        }
        return v;
    }
}
