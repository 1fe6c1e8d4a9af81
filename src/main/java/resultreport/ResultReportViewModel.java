/*
 * Keeps the result report screen's state: the shared database handle, the report and time-unit
 * LiveData, the label-to-code unit table, downloaded file bytes and a counter.
 */
package resultreport;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.database.FirebaseDatabase;

import app.support2.FirebaseDatabaseHolder;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class ResultReportViewModel extends ViewModel {
    public final FirebaseDatabase database;
    public final MutableLiveData<String> reportLiveData;
    public final MutableLiveData unitLiveData;
    public final Map unitMap;
    public byte[] fileBytes;
    public boolean loading;
    public int count;
    /** The navigation arg fromFed (the report is for the federation), kept in loading, which the download sends. */
    public boolean getFromFed() {
        return this.loading;
    }

    public void setFromFed(boolean fromFed) {
        // Any other write to loading also changes what getFromFed returns.
        this.loading = fromFed;
    }

    public ResultReportViewModel() {
        FirebaseDatabase databaseRef = FirebaseDatabaseHolder.database;
        this.database = databaseRef;
        this.reportLiveData = new MutableLiveData();
        // Starts at "hrs", which ResultReportObserver turns into the label
        // "Hours:Minutes:Seconds".
        this.unitLiveData = new MutableLiveData("hrs");
        // mapOf keeps insertion order, which decides which label ResultReportObserver shows first
        // for a code.
        this.unitMap = MapsKt.mapOf(new Pair("Minutes with 2 decimal points", "mins"), new Pair("Hours:Minutes:Seconds", "hrs"));
        this.count = 1;
    }
}
