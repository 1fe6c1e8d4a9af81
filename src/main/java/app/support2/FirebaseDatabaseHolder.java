package app.support2;

import android.text.TextUtils;

import ab.ParsedUrl;
import ab.UrlParser;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import d7.Checks;

import fa.FirebaseAppInstance;

import app.database.DatabaseComponent;
import app.database.DatabaseRef;
import app.database.DatabaseSetupException;

public abstract class FirebaseDatabaseHolder {
    public static final DatabaseRef database;

    // Resolves the database for the fixed URL; failures while starting it are reported to Crashlytics.
    static {
        FirebaseAppInstance app = FirebaseAppInstance.getDefault();
        DatabaseRef instance;
        synchronized (DatabaseRef.class) {
            if (TextUtils.isEmpty("https://app-database.example/")) {
                throw new DatabaseSetupException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            DatabaseComponent component = (DatabaseComponent) app.getComponent(DatabaseComponent.class);
            Checks.checkNotNull(component, "Firebase Database component is not present.");
            ParsedUrl parsedUrl = UrlParser.parse();
            if (!parsedUrl.path.isEmpty()) {
                throw new DatabaseSetupException("Specified Database URL 'https://app-database.example/' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.path.toString());
            }
            instance = component.getDatabase(parsedUrl.repoInfo);
        }
        database = instance;
        try {
            database.start();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
