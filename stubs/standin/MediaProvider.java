// Stand-in for the device's media provider (MediaStore, authority "media"; a system app that the host lacks).
// The host registers it (the tests and the start command, as Robolectric lets them). Each inserted item is
// one file under the stand-ins' data folder, media/<id>, written and read through openFile.
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class MediaProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    private static File folder() {
        File dir = new File(DataFolder.get(), "media");
        dir.mkdirs();
        return dir;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = 1;
        for (String name : folder().list()) id = Math.max(id, Long.parseLong(name) + 1);
        try {
            new File(folder(), String.valueOf(id)).createNewFile();
        } catch (IOException e) {
            return null;
        }
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(folder(), uri.getLastPathSegment());
        if (!file.isFile()) throw new FileNotFoundException("No item at " + uri);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return new File(folder(), uri.getLastPathSegment()).delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
