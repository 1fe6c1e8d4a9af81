// Stand-in for CameraX's androidx.camera.core.impl.utils.futures.Futures (androidx.camera:camera-core,
// not served by any registry here): only immediateFuture, a future that is already done.
package androidx.camera.core.impl.utils.futures;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class Futures {
    private Futures() {
    }

    /** A future holding value; listeners run at once on their executor. */
    @NonNull
    public static <V> ListenableFuture<V> immediateFuture(@Nullable V value) {
        return new ImmediateFuture<>(value);
    }

    private static final class ImmediateFuture<V> implements ListenableFuture<V> {
        private final V value;

        ImmediateFuture(V value) {
            this.value = value;
        }

        @Override
        public void addListener(@NonNull Runnable listener, @NonNull Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public V get(long timeout, @NonNull TimeUnit unit) {
            return value;
        }
    }
}
