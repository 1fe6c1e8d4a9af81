/*
 * A two-argument callback that takes a request key and a result Bundle. Its one used kind, 0,
 * applies a points result coming back to ResultReportFragment. With no point table it shows the
 * plain points value and clears the table; with a table it marks it ready and stores it. Kinds
 * without a body here throw.
 */
package resultreport;

import android.os.Bundle;

import app.databinding.ResultFormBindingBase;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.races.resultReport.ResultReportFragment;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final /* synthetic */ class ResultReportFunction extends Lambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ResultReportFunction(Object obj, int i) {
        // Arity 2 matches invoke's two arguments.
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
                // requestKey is only null-checked, so the same handling applies whatever key
                // arrives.
                Intrinsics.checkNotNullParameter(requestKey, "requestKey");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // The casts throw ClassCastException if the sender stored another type under these
                // keys; a missing key gives null.
                List list = (List) bundle.get("pointTable");
                Integer num = (Integer) bundle.get("points");
                if (list == null) {
                    ResultReportFragment resultReportFragment = (ResultReportFragment) this.f$0;
                    ResultFormBindingBase resultFormBindingBase = resultReportFragment.binding;
                    if (resultFormBindingBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A missing points value shows as the text "null", since String.valueOf is
                    // given a null Integer.
                    resultFormBindingBase.point.setText(String.valueOf(num));
                    // Clearing the table and posting false keep pointTableReady in step with
                    // pointTable.
                    resultReportFragment.setPointTable(null);
                    resultReportFragment.getPointTableReady().setValue(Boolean.FALSE);
                } else {
                    ResultReportFragment resultReportFragment2 = (ResultReportFragment) this.f$0;
                    resultReportFragment2.getPointTableReady().setValue(Boolean.TRUE);
                    resultReportFragment2.setPointTable(list);
                }
                return Unit.INSTANCE;
            // case 1 (kotlin-reflect annotation-target match) and the default body (kotlinx-coroutines flow check): library code, see library-code/
            default:
                // Any kind other than 0 ends here, and the message names the kind.
                throw new IllegalStateException("ResultReportFunction kind " + this.$r8$classId);
        }
    }
}
