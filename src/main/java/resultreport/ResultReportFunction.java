package resultreport;

import android.os.Bundle;

import app.databinding.ResultFormBindingBase;

import qualifiers.ApplicabilityType;
import qualifiers.QualifierResolver;

import targets.AnnotationTargetMapper;

import coroutines.Job;
import coroutines.JobKey;
import coroutines.ParentHandle;

import context.ContextElement;
import context.ContextKey;

import flow.CheckedCollector;

import stdlib.Intrinsics;

import com.dranolix.racemanager.races.resultReport.ResultReportFragment;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import kotlinx.coroutines.internal.ScopeCoroutine;

import descriptors.TargetKind;

import kotlinbase.KotlinUnit;

import collections.EmptyIterable;
import collections.IterableUtils;

import constants.EnumConstantValue;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Two-argument function object. $r8$classId picks one of three unrelated bodies: the points-table
 * result, an annotation-target match, or the flow context check.
 */
public final /* synthetic */ class ResultReportFunction extends Lambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ResultReportFunction(Object obj, int i) {
        super(2);
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                String requestKey = (String) obj;
                Bundle bundle = (Bundle) obj2;
                Intrinsics.j(requestKey, "requestKey");
                Intrinsics.j(bundle, "bundle");
                // The result bundle carries either a pointTable list or a plain points number. A
                // missing list means single-value points.
                List list = (List) bundle.get("pointTable");
                Integer num = (Integer) bundle.get("points");
                if (list == null) {
                    ResultReportFragment resultReportFragment = (ResultReportFragment) this.f$0;
                    ResultFormBindingBase resultFormBindingBase = resultReportFragment.binding;
                    if (resultFormBindingBase == null) {
                        Intrinsics.V("binding");
                        throw null;
                    }
                    // If points is also missing, String.valueOf writes "null" into the field.
                    resultFormBindingBase.point.setText(String.valueOf(num));
                    // Clearing the table and setting the ready flag false switch the screen back
                    // to plain-number points.
                    resultReportFragment.pointTable = null;
                    resultReportFragment.pointTableReady.k(Boolean.FALSE);
                } else {
                    ResultReportFragment resultReportFragment2 = (ResultReportFragment) this.f$0;
                    resultReportFragment2.pointTableReady.k(Boolean.TRUE);
                    resultReportFragment2.pointTable = list;
                }
                return KotlinUnit.INSTANCE;
            case 1:
                EnumConstantValue enumValue = (EnumConstantValue) obj;
                ApplicabilityType applicabilityType = (ApplicabilityType) obj2;
                Intrinsics.j(enumValue, "$this$mapConstantToQualifierApplicabilityTypes");
                Intrinsics.j(applicabilityType, "it");
                ((QualifierResolver) this.f$0).getClass();
                // An unknown target name maps to an empty set, so the result is false rather than
                // an exception.
                Iterable targets = (EnumSet) AnnotationTargetMapper.targetsByName.get(applicabilityType.targetName);
                if (targets == null) {
                    targets = EmptyIterable.INSTANCE;
                }
                ArrayList arrayList = new ArrayList(IterableUtils.collectionSizeOrDefault(targets));
                for (TargetKind targetKind : (Iterable<TargetKind>) targets) {
                    arrayList.add(targetKind.name());
                }
                // The match is by name: the enum constant's entry name is compared with each
                // target kind's name.
                return Boolean.valueOf(arrayList.contains(enumValue.entryName.asString()));
            default:
                int intValue = ((Number) obj).intValue();
                ContextElement element = (ContextElement) obj2;
                ContextKey key = element.getKey();
                // Compares each emission context element with the collector's element under the
                // same key.
                ContextElement collectElement = ((CheckedCollector) this.f$0).collectContext.get(key);
                if (key == JobKey.INSTANCE) {
                    Job collectJob = (Job) collectElement;
                    Job emissionParent = null;
                    Job job = (Job) element;
                    // Walk up through scope coroutines until the collecting job or a non-scope job is reached
                    while (job != null) {
                        if (job == collectJob || !(job instanceof ScopeCoroutine)) {
                            emissionParent = job;
                            break;
                        }
                        ParentHandle parentHandle = ((ScopeCoroutine) job).u();
                        if (parentHandle != null) {
                            job = parentHandle.getParent();
                            continue;
                        }
                        job = null;
                    }
                    // The emission must come from collectJob itself or reach it only through scope
                    // coroutines. Anything else throws.
                    if (emissionParent != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // The Job key counts as a match only when the collector has a job. For
                    // example, a count of 3 with no collecting job stays 3.
                    return collectJob != null ? intValue + 1 : intValue;
                }
                if (element != collectElement) {
                    // A differing element sets the count to Integer.MIN_VALUE, so later increments
                    // cannot reach a matching total. For example, MIN_VALUE plus 5 is still
                    // negative.
                    intValue = Integer.MIN_VALUE;
                } else {
                    intValue++;
                }
                return intValue;
        }
    }
}
