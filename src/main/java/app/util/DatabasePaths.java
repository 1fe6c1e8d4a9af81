package app.util;

import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers the shrinker merged into one class: Realtime Database path lookups (parts joined
 * as given, callers pass the slashes), String.format of Kotlin's "format(format, *args)", and the
 * walk over a race's categories.
 */
public final class DatabasePaths {

    private DatabasePaths() {
    }

    /** String.format(pattern, first count args) in the default locale; message is the null-check text. */
    public static String format(Object[] args, int count, String pattern, String message) {
        String formatted = String.format(pattern, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(formatted, message);
        return formatted;
    }

    public static DatabaseReference childRef(String first, String second, String third, FirebaseDatabase database) {
        return database.getReference(first + second + third);
    }

    public static DatabaseReference childPath(String first, String second, String third, String fourth, FirebaseDatabase database) {
        return database.getReference(first + second + third + fourth);
    }

    /** The race's categories (id to CatModel) in the map's own order. */
    public static Iterator<Map.Entry<String, CatModel>> catEntryIterator(RaceModelNew race) {
        return race.getCat().entrySet().iterator();
    }

    public static Iterator<Map.Entry<String, CatModel>> categoryEntries(RaceModelNew race) {
        return catEntryIterator(race);
    }

    /** The same iterator under the name app.liberation.LiberationTimeSetListener calls. */
    public static Iterator<Map.Entry<String, CatModel>> categoryIterator(RaceModelNew race) {
        return catEntryIterator(race);
    }
}
