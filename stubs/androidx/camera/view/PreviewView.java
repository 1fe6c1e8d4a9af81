// Stand-in for CameraX's androidx.camera.view.PreviewView (androidx.camera:camera-view, not served by
// any registry here): a plain view that shows a dark frame once a Preview asks it for a surface, and
// turns view coordinates into metering points for tap-to-focus.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;

public final class PreviewView extends FrameLayout {
    private final Preview.SurfaceProvider surfaceProvider = request -> post(() -> setBackgroundColor(Color.DKGRAY));

    private final MeteringPointFactory meteringPointFactory = new MeteringPointFactory() {
        @NonNull
        @Override
        protected PointF convertPoint(float x, float y) {
            float w = Math.max(1, getWidth());
            float h = Math.max(1, getHeight());
            return new PointF(x / w, y / h);
        }
    };

    public PreviewView(@NonNull Context context) {
        this(context, null);
    }

    public PreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PreviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setBackgroundColor(Color.BLACK);
    }

    @NonNull
    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    @NonNull
    public MeteringPointFactory getMeteringPointFactory() {
        return meteringPointFactory;
    }
}
