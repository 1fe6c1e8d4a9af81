// Stand-in support for the Firebase stand-ins (no library class): the one folder where they keep their data.
package standin;

import android.content.Context;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The folder is the system property "racemanager.data" when set (the start command's option, or a test's
 * temporary folder), else "firebase-standin" under the application's files folder.
 */
public final class DataFolder {
    public static final String PROPERTY = "racemanager.data";

    private DataFolder() {
    }

    public static File get() {
        String path = System.getProperty(PROPERTY);
        File dir = path != null && !path.isEmpty() ? new File(path) : new File(app().getFilesDir(), "firebase-standin");
        dir.mkdirs();
        return dir;
    }

    /** The running application, as android.app.ActivityThread knows it (on a device and under Robolectric). */
    public static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application context", e);
        }
    }

    public static String readText(File file) {
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    /** Writes through a temporary file, so a crash never leaves half a file behind. */
    public static void writeText(File file, String text) {
        File tmp = new File(file.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        if (!tmp.renameTo(file)) {
            file.delete();
            tmp.renameTo(file);
        }
    }
}
