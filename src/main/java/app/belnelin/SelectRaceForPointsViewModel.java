/*
 * Keeps the selection state for choosing races for points: the full item list, the items picked so
 * far, and the shared database from FirebaseDatabaseHolder.
 */
package app.belnelin;

import androidx.lifecycle.ViewModel;

import com.google.firebase.database.FirebaseDatabase;

import app.support2.FirebaseDatabaseHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class SelectRaceForPointsViewModel extends ViewModel {
    /**
     * Starts as the immutable Kotlin empty list, so it must be replaced with a new list rather
     * than added to.
     */
    public List items = EmptyList.INSTANCE;
    public List selectedItems = new ArrayList();
    public final FirebaseDatabase repository = FirebaseDatabaseHolder.database;
}
