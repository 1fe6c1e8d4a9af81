/*
 * Observes LiveData for a FendaVelFragment, and classId chooses the reaction to each new value.
 * With 0 it takes a list of ResultModel, keeps those whose result has accepted equal to 1 and
 * posts that filtered list to the approval view model's results. With 1 (a list) or any other
 * value (a String) it ignores the content and just asks the fragment to filter its results again.
 */
package race.approval;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.races.approval.FendaVelFragment;

import java.util.ArrayList;
import java.util.List;

public final /* synthetic */ class FendaVelObserver implements Observer {
    public final /* synthetic */ int classId;
    public final /* synthetic */ FendaVelFragment fragment;

    public /* synthetic */ FendaVelObserver(FendaVelFragment fendaVelFragment, int i) {
        this.classId = i;
        this.fragment = fendaVelFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0:
                List list = (List) obj;
                int i = FendaVelFragment.DEFAULT_INT;
                FendaVelFragment fendaVelFragment = this.fragment;
                Intrinsics.checkNotNullParameter(fendaVelFragment, "this$0");
                MutableLiveData<List<ResultModel>> mutableLiveData = fendaVelFragment.getApprovalViewModel().results;
                // A null list throws here, before the approval results are touched.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // keep only the accepted results
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : list) {
                    if (((ResultModel) obj2).getResult().getAccepted() == 1) {
                        arrayList.add(obj2);
                    }
                }
                // setValue replaces results at once and must run on the main thread, which holds
                // for LiveData observer callbacks.
                mutableLiveData.setValue(arrayList);
                return;
            case 1:
                List list2 = (List) obj;
                int i2 = FendaVelFragment.DEFAULT_INT;
                FendaVelFragment fendaVelFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fendaVelFragment2, "this$0");
                fendaVelFragment2.filterResults();
                return;
            default:
                // The cast requires a String; another type throws ClassCastException, even though
                // the value is otherwise unused.
                String str = (String) obj;
                int i3 = FendaVelFragment.DEFAULT_INT;
                FendaVelFragment fendaVelFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(fendaVelFragment3, "this$0");
                fendaVelFragment3.filterResults();
                return;
        }
    }
}
