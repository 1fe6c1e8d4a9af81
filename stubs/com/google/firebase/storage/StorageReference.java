// Stand-in for firebase-storage (not served by any registry here): StorageReference. Uploads copy the
// bytes into the object's file at once; the download URL is https://storage.standin.invalid/<path>, which
// getReferenceFromUrl maps back to the file and standin.StorageGlideModule loads into Glide's views.
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import standin.DataFolder;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (part.isEmpty()) continue;
            if (joined.length() > 0) joined.append('/');
            joined.append(part);
        }
        return new StorageReference(storage, joined.toString());
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    private File file() {
        return new File(FirebaseStorage.folder(), path);
    }

    public UploadTask putBytes(byte[] bytes) {
        return store(bytes);
    }

    public UploadTask putFile(Uri uri) {
        try (InputStream in = "file".equals(uri.getScheme()) || uri.getScheme() == null
                ? new FileInputStream(uri.getPath())
                : DataFolder.app().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return store(out.toByteArray());
        } catch (IOException | RuntimeException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    private UploadTask store(byte[] bytes) {
        if (path.isEmpty()) return new UploadTask(Tasks.forException(new IllegalArgumentException("cannot upload to the root")));
        File file = file();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(e));
        }
        UploadTask[] holder = new UploadTask[1];
        com.google.android.gms.tasks.TaskCompletionSource<UploadTask.TaskSnapshot> source = new com.google.android.gms.tasks.TaskCompletionSource<>();
        holder[0] = new UploadTask(source.getTask());
        source.setResult(holder[0].new TaskSnapshot(this, bytes.length));
        return holder[0];
    }

    public Task<Uri> getDownloadUrl() {
        File file = file();
        // Missing objects fail with FileNotFoundException here, whereas the SDK fails with a
        // StorageException carrying an object-not-found code.
        if (!file.isFile()) return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + getPath()));
        // The URL is the bare host and path, with no access token in its query string, unlike the
        // SDK's download URLs.
        Uri.Builder url = new Uri.Builder().scheme("https").authority(FirebaseStorage.HOST);
        for (String part : path.split("/")) url.appendPath(part);
        return Tasks.forResult(url.build());
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        File file = file();
        if (!file.isFile()) return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + getPath()));
        if (file.length() > maxDownloadSizeBytes) return Tasks.forException(new IndexOutOfBoundsException("the maximum allowed buffer size was exceeded."));
        try {
            return Tasks.forResult(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> delete() {
        File file = file();
        if (!file.isFile()) return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + getPath()));
        // The result of File.delete is not checked, so this reports success even when the file
        // stays on disk, unlike the SDK, which fails the task.
        file.delete();
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        return "gs://" + FirebaseStorage.BUCKET + getPath();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
