/*
 * Writes bird records to the Firebase Realtime Database under Birds/<birdKey>. Each record goes to
 * a Data child, and its ring number with year goes to a List child under the same key. addBird
 * first queries Data by ring number and hands the result to a SwitchedValueListener. birdKey must
 * be set before either call, because every path is built from it.
 */
package birds;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dranolix.racemanager.datamodel.BirdInfoModel;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.database.SwitchedValueListener;
import app.support2.FirebaseDatabaseHolder;

import paths.DatabasePaths;

import kotlin.jvm.internal.Intrinsics;

public final class BirdSaveViewModel extends ViewModel {
    public final FirebaseDatabase database;
    /**
     * Owner key for all paths. It is read at call time, so changing it redirects later saves.
     */
    public String birdKey = "";
    public final MutableLiveData saveResult;
    /** Whether the bird was saved (SwitchedValueListener kind 1); the same LiveData as saveResult. */
    public final MutableLiveData birdSaved;

    public BirdSaveViewModel() {
        FirebaseDatabase databaseRef = FirebaseDatabaseHolder.database;
        this.database = databaseRef;
        // One LiveData serves both saveResult and birdSaved. Its initial null means no save has
        // been reported yet.
        MutableLiveData liveData = new MutableLiveData();
        this.saveResult = liveData;
        this.birdSaved = liveData;
        liveData.setValue(null);
    }

    public final void saveBird(BirdInfoModel birdInfoModel, String dataKey) {
        DatabaseReference databaseNode;
        Intrinsics.checkNotNullParameter(birdInfoModel, "model");
        // List entry text; for example, ring number 100 and year 22 give "100/22".
        String ringno = birdInfoModel.getRingno() + "/" + birdInfoModel.getYear();
        // A null dataKey makes push() create a new child with a generated key; otherwise the
        // existing Data/<dataKey> node is overwritten.
        if (dataKey == null) {
            databaseNode = this.database.getReference("Birds/" + this.birdKey + "/Data").push();
        } else {
            FirebaseDatabase databaseRef = this.database;
            databaseNode = DatabasePaths.reference("Birds/", this.birdKey, "/Data/", dataKey, databaseRef);
        }
        databaseNode.setValue(birdInfoModel.toSmall());
        // Runs after the Data node is chosen because the List entry reuses that node's key, which
        // keeps Data and List paired one to one.
        DatabasePaths.reference("Birds/", this.birdKey, "/List/", databaseNode.getKey(), this.database).setValue(ringno);
    }

    /**
     * A new bird: saved only when no bird of Birds/<birdKey>/Data has its ring number
     * (SwitchedValueListener kind 1 posts birdSaved true and saves, or false).
     */
    public final void addBird(BirdInfoModel birdInfoModel) {
        // The query matches ringno only, not year, and reads once, so later database changes do
        // not fire the listener again.
        this.database.getReference("Birds/" + this.birdKey + "/Data").orderByChild("ringno").equalTo(birdInfoModel.getRingno())
                .addListenerForSingleValueEvent(new SwitchedValueListener(1, this, birdInfoModel));
    }
}
