package app.support2;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.FirebaseDatabase;

public abstract class FirebaseDatabaseHolder {
    public static final FirebaseDatabase database;

    // Resolves the database for the fixed URL; failures while starting it are reported to Crashlytics.
    static {
        // FirebaseDatabase.getInstance(url), which R8 had inlined here (URL check, component lookup).
        database = FirebaseDatabase.getInstance("https://app-database.example/");
        try {
            database.setPersistenceEnabled(true);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
