/*
 * Holds the birds screen state: the signed-in user's id, the shared database instance, filter
 * text, a category and a per-bird time map. FirebaseResultCallback reads category and timeMap when
 * it merges bird records, and onCleared detaches the listener stored on birdsRef.
 */
package app.ui.handlers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.listeners.SnapshotListener;

import app.support2.FirebaseDatabaseHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class BirdsViewModel extends ViewModel {
    public final MutableLiveData messageLiveData;
    public List birds;
    public List items;
    public boolean loading;
    public String filter;
    public String userId;
    public final FirebaseDatabase repository;
    /**
     * Keyed by bird id; a value stored here is written as the "time" field of that bird's record,
     * and a LinkedHashMap keeps insertion order.
     */
    public final LinkedHashMap timeMap;
    public String category;
    public DatabaseReference birdsRef;
    public SnapshotListener birdsRefListener;

    public BirdsViewModel() {
        userId = FirebaseAuth.getInstance().getUid();
        repository = FirebaseDatabaseHolder.database;
        messageLiveData = new MutableLiveData();
        MutableLiveData liveBirds = new MutableLiveData();
        birds = new ArrayList();
        new ArrayList();
        timeMap = new LinkedHashMap();
        filter = "";
        category = "";
        liveBirds.setValue(true);
    }

    /**
     * birdsRef and birdsRefListener must both be assigned before the model is cleared; if either
     * is still null, an UninitializedPropertyAccessException is thrown instead of removing the
     * listener.
     */
    @Override
    public final void onCleared() {
        DatabaseReference ref = this.birdsRef;
        if (ref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("birdsRef");
        }
        SnapshotListener listener = this.birdsRefListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("birdsRefListener");
        }
        ref.removeEventListener(listener);
    }
}
