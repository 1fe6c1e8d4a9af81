/*
 * A single Comparator whose kind picks the ordering for unrelated element types. The orderings
 * cover birds by time, racers by lowercased username, results by velocity descending or finish
 * time ascending, and points descending. They also cover natural order, reflection members by
 * name, constructors by parameter count descending, visibilities and strings. Each branch casts
 * both arguments, so callers must pass elements of the type their kind expects or a
 * ClassCastException follows. Kind 14 and any kind above 14 fall through to compareStrings.
 */
package races.birds;

import kotlin.jvm.internal.Intrinsics;

import kotlin.comparisons.ComparisonsKt;
import com.dranolix.racemanager.datamodel.BirdInfoModelRace;
import com.dranolix.racemanager.datamodel.PointsModel;
import com.dranolix.racemanager.datamodel.RacerModelSmall;
import com.dranolix.racemanager.datamodel.ResultModel;

import kotlin.reflect.KCallable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.Locale;

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;

public final class SortComparator implements Comparator {

    /**
     * The shared instance uses kind 12, which orders DescriptorVisibility values.
     */
    public static final SortComparator DEFAULT = new SortComparator(12);

    /**
     * Chooses the branch in compare and compareStrings. The value is fixed at construction.
     */
    public final int kind;

    public SortComparator(int i) {
        kind = i;
    }

    /**
     * Only kind 14 gets the offset comparison. Every other kind that reaches here uses plain
     * String.compareTo.
     */
    public final int compareStrings(String str, String str2) {
        switch (kind) {
            case 14:
                // Compares from the fifth character on, then by length
                int min = Math.min(str.length(), str2.length());
                // Starting at index 4 skips the first four characters. So "ab01x" against "cd01y"
                // first differs at index 4, and 'x' < 'y' gives -1 even though "ab" and "cd"
                // differ.
                int i2 = 4;
                while (i2 < min) {
                    char charAt = str.charAt(i2);
                    char charAt2 = str2.charAt(i2);
                    if (charAt == charAt2) {
                        i2++;
                    } else {
                        if (charAt < charAt2) {
                            return -1;
                        }
                        return 1;
                    }
                }
                // Reached when no character at index 4 or later differed. The shorter string then
                // sorts first, and equal lengths give 0. For example, "abcd" against "wxyz"
                // compares no characters and returns 0.
                int length = str.length();
                int length2 = str2.length();
                if (length == length2) {
                    return 0;
                }
                if (length < length2) {
                    return -1;
                }
                return 1;
            default:
                return str.compareTo(str2);
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i;
        switch (kind) {
            case 0:
                BirdInfoModelRace birdInfoModelRace = (BirdInfoModelRace) obj;
                // compareValues puts null before any non-null value, so birds with no time sort
                // first.
                i = ComparisonsKt.compareValues(birdInfoModelRace.getTime(), ((BirdInfoModelRace) obj2).getTime());
                break;
            case 1:
                RacerModelSmall racerModelSmall = (RacerModelSmall) obj;
                // Cases 1 and 4 match. Usernames are lowercased with Locale.ROOT, so letter case
                // does not affect order and the result does not vary with the device locale. A
                // null username throws.
                Locale locale = Locale.ROOT;
                String username = racerModelSmall.getUsername();
                String lowerCase = username.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                String username2 = ((RacerModelSmall) obj2).getUsername();
                String lowerCase2 = username2.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                i = ComparisonsKt.compareValues(lowerCase, lowerCase2);
                break;
            case 2:
                // The arguments are swapped to give descending velocity, so velocity 1200 sorts
                // before 1100. Cases 5 and 7 repeat this ordering.
                i = ComparisonsKt.compareValues(
                    ((ResultModel) obj2).getResult().getVelocity(), ((ResultModel) obj).getResult().getVelocity()
                );
                break;
            case 3:
                // Ascending finish time, with the earliest first. Case 8 repeats this ordering.
                i = ComparisonsKt.compareValues(
                    ((ResultModel) obj).getResult().getTimefinished(),
                    ((ResultModel) obj2).getResult().getTimefinished()
                );
                break;
            case 4:
                RacerModelSmall racerModelSmall2 = (RacerModelSmall) obj;
                Locale locale2 = Locale.ROOT;
                String username3 = racerModelSmall2.getUsername();
                String lowerCase3 = username3.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(
                    lowerCase3, "this as java.lang.String).toLowerCase(Locale.ROOT)"
                );
                String username4 = ((RacerModelSmall) obj2).getUsername();
                String lowerCase4 = username4.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lowerCase4, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                i = ComparisonsKt.compareValues(lowerCase3, lowerCase4);
                break;
            case 5:
                i = ComparisonsKt.compareValues(
                    ((ResultModel) obj2).getResult().getVelocity(),
                    ((ResultModel) obj).getResult().getVelocity()
                );
                break;
            case 6:
                // Swapped arguments give descending points, so the highest point total comes
                // first.
                i = ComparisonsKt.compareValues(((PointsModel) obj2).getPoint(), ((PointsModel) obj).getPoint());
                break;
            case 7:
                i = ComparisonsKt.compareValues(((ResultModel) obj2).getResult().getVelocity(), ((ResultModel) obj).getResult().getVelocity());
                break;
            case 8:
                i = ComparisonsKt.compareValues(
                    ((ResultModel) obj).getResult().getTimefinished(),
                    ((ResultModel) obj2).getResult().getTimefinished()
                );
                break;
            case 9:
                // Natural order, which requires both elements to be mutually Comparable.
                i = ((Comparable) obj).compareTo(obj2);
                break;
            case 10:
                Method method = (Method) obj;
                Intrinsics.checkNotNullExpressionValue(method, "it");
                String name = method.getName();
                Method method2 = (Method) obj2;
                Intrinsics.checkNotNullExpressionValue(method2, "it");
                // Orders reflected methods alphabetically by name. Case 11 does the same for
                // KCallable names.
                i = ComparisonsKt.compareValues(name, method2.getName());
                break;
            case 11:
                i = ComparisonsKt.compareValues(((KCallable) obj).getName(), ((KCallable) obj2).getName());
                break;
            case 12:
                // A null result from DescriptorVisibilities.compare is treated as 0, so such a
                // pair counts as equal.
                Integer result = DescriptorVisibilities.compare((DescriptorVisibility) obj, (DescriptorVisibility) obj2);
                if (result != null) {
                    i = result.intValue();
                    break;
                } else {
                    i = 0;
                    break;
                }
            case 13:
                // Swapped arguments put constructors with more parameters first, so a 3-parameter
                // constructor sorts before a 1-parameter one.
                i = ComparisonsKt.compareValues(((Constructor) obj2).getParameterTypes().length,
                    ((Constructor) obj).getParameterTypes().length);
                break;
            case 14:
                i = compareStrings((String) obj, (String) obj2);
                break;
            default:
                // Any kind above 14 also compares strings. With kind not 14, compareStrings uses
                // plain String.compareTo.
                i = compareStrings((String) obj, (String) obj2);
                break;
        }
        return i;
    }

}
