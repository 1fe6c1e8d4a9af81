// Stand-in support for the firebase-storage stand-in (no library class): a Glide module, found through the
// manifest's "GlideModule" meta-data, that loads the stand-in's download URLs (https://storage.standin.invalid/...)
// from the stored files, so that Glide's load(url) shows them without a network.
package standin;

import android.content.Context;
import android.net.Uri;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class StorageGlideModule implements GlideModule, ModelLoaderFactory<Uri, InputStream>, ModelLoader<Uri, InputStream> {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Prepending puts this loader ahead of Glide's built-in Uri loaders, so matching URLs are
        // read from stored files instead of fetched.
        registry.prepend(Uri.class, InputStream.class, this);
    }

    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return this;
    }

    @Override
    public void teardown() {
    }

    @Override
    public boolean handles(Uri model) {
        return "https".equals(model.getScheme()) && FirebaseStorage.HOST.equals(model.getHost());
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        return new LoadData<>(new ObjectKey(model), new DataFetcher<InputStream>() {
            @Override
            public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                Task<byte[]> bytes = FirebaseStorage.getInstance().getReferenceFromUrl(model.toString()).getBytes(Long.MAX_VALUE);
                if (bytes.isSuccessful()) callback.onDataReady(new ByteArrayInputStream(bytes.getResult()));
                else callback.onLoadFailed(bytes.getException());
            }

            @Override
            public void cleanup() {
            }

            @Override
            public void cancel() {
            }

            @Override
            public Class<InputStream> getDataClass() {
                return InputStream.class;
            }

            @Override
            public DataSource getDataSource() {
                // Reported as local, so Glide's default automatic disk-cache strategy does not
                // keep a copy of the source bytes.
                return DataSource.LOCAL;
            }
        });
    }
}
