/*
 * Serves as one shared adapter for many unrelated callback interfaces. The int kind records which
 * role an instance plays, and the Object target holds the single collaborator that role works on.
 * Each method casts target to the type its role expects, so an instance must only receive calls
 * meant for its own kind, or the cast throws ClassCastException. Constructors either build a
 * default target for a kind or take one from the caller. A static helper also turns a base64 image
 * data URL into an in-memory byte stream.
 */
package app.wrapper;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.k2_2;
import androidx.appcompat.widget.n1_2;
import androidx.appcompat.widget.z3_2;

import h1.b2_2;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.Queue;

import app.parcel3.g1_2;

import q7.a4_2;
import q7.e6_2;
import q7.f3_2;
import q7.z5_2;

public final class ContentHelper
implements
        n1_2,
        z3_2,
        k2_2,
        b0.d_2,
        h1.g_2,
        w4.a_2,
        i4.v_2,
        i4.f0_2,
        com.google.android.gms.common.internal.b_2,
        e6_2,
        l8.q_2 {

    /**
     * Fixed role selector read by h and toString; the typed constructors set it to 7, 8, 11, 22 or
     * 23 because the argument type already implies the role.
     */
    public final int kind;

    /**
     * Mutable collaborator whose runtime type must match the casts of the role in use, for example
     * a Queue for recycle, a ContentInfo for d, f, k and l, or a ContentResolver for j.
     */
    public Object target;

    /**
     * Only kinds 5, 12 and 19 get a dedicated default target; every other kind receives y.n0.b(),
     * which setParameter later casts back to y.n0.
     */
    public ContentHelper(int kind) {
        this.kind = kind;

        switch (kind) {
            case 5: target = (u.n_2) u.k_2.a(u.n_2.class); break;
            case 12: target = fj.e0_2.s(Looper.getMainLooper()); break;
            // Starts empty and grows as recycle offers entries; a capacity of 0 only sizes the
            // initial backing array.
            case 19: target = new ArrayDeque<>(0); break;
            default: target = y.n0.b(); break;
        }
    }

    public ContentHelper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ContentHelper(TextView view) {
        this.kind = 11;

        com.bumptech.glide.c_2.h(view, "textView cannot be null");

        target = new w1.i_2(view);
    }

    public ContentHelper(ContentInfo info) {
        kind = 8;
        // Calling getClass dereferences info, so a null argument fails here with
        // NullPointerException instead of later in d, f, k or l.
        info.getClass();
        target = (ContentInfo) info;
    }

    public ContentHelper(a4_2 measurement) {
        kind = 23;
        this.target = measurement;
    }

    public ContentHelper(e7.a_2 arg) {
        kind = 22;
        d7.a_2.o(arg);
        target = arg;
    }

    public ContentHelper(gh.g_2 target) {
        kind = 7;
        this.target = target;
    }

    /**
     * Clears the b and c references before queueing, so a pooled entry keeps no earlier data;
     * synchronized because ArrayDeque itself is not thread-safe.
     */
    public final synchronized void recycle(b4.d_2 instance) {
        b4.d_2 old = instance;

        old.b = null;
        old.c = null;
        ((Queue<b4.d_2>) target).offer(instance);
    }

    @Override
    public final int d() {
        // Kind 8 reads source, clip and flags straight from the wrapped platform ContentInfo, and
        // f, k and l follow the same pattern.
        return ((ContentInfo) target).getSource();
    }

    @Override
    public final void onSuccess(Object payload) {
        // Nothing to do on success
    }

    @Override
    public final void H(Throwable cause) {
        ce.s_2.z("ProcessingCaptureSession", "open session failed ", cause);
        a3.a_2.t(target);
        throw null;
    }

    /**
     * Returns true only when the measurement's b string is null or empty and the U logger's tag is
     * loggable at DEBUG; a non-empty b returns false without touching U.
     */
    public final boolean isDebugLoggable() {
        if (TextUtils.isEmpty(((a4_2) target).b)) {
            f3_2 logger = ((a4_2) target).U;
            a4_2.k(logger);
            if (Log.isLoggable(logger.I(), Log.DEBUG)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object c() {
        // Each call creates a fresh SHA-256 digest, so produced objects never share digest state;
        // the checked exception is rethrown unchecked.
        try {
            return new g4.h_2(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final i4.u_2 h(i4.a0_2 factory) {
        // Kind 17 treats target as Resources and asks the factory for the
        // Uri-to-AssetFileDescriptor loader it needs; every other kind passes this instance itself
        // to i4.g0_2.
        switch (kind) {
            case 17: {
                return new i4.y_2((Resources) target, factory.b(Uri.class, AssetFileDescriptor.class));
            }
            default: return new i4.g0_2(this);
        }
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 j(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) target, uri, 0);
    }

    @Override
    public final void g(String origin, Bundle params) {
        // A null or empty origin drops the event, logging an _err message only when the z5_2 holds
        // a non-null X. A valid origin is wrapped with params in a k.g_2 task and handed to d().D
        // instead of being processed inline.
        if (TextUtils.isEmpty(origin)) {
            a4_2 measurement = ((z5_2) target).X;
            if (measurement != null) {
                f3_2 logger = measurement.U;
                a4_2.k(logger);
                logger.S.c("_err", "AppId not known when logging event");
            }
            return;
        }
        ((z5_2) target).d().D(new k.g_2(this, origin, params));
    }

    @Override
    public final void m(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.g_2) target).l();
    }

    @Override
    public final void a(final int code) {
        ((com.google.android.gms.common.api.internal.g_2) target).a(code);
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        return (((o0_2) target).j).onMenuItemSelected(0, item);
    }

    /**
     * Clears every pending callback on handler S, then finds the entry in U whose b is this menu.
     * Example: with three entries and the menu at index 1, nextInfo is U[2]; at index 2, nextInfo
     * is null.
     */
    @Override
    public final void e(final k.o_2 menu, final k.q_2 itemInvoker) {
        ((k.i_2) target).S.removeCallbacksAndMessages(null);
        // A value of -1 means the menu is not in U, and then nothing is posted.
        int menuIndex = -1;
        for (int i = 0, count = ((k.i_2) target).U.size(); i < count; i++) {
            k.h_2 cmi = ((k.h_2) (((k.i_2) target).U.get(i)));
            if (menu == cmi.b) {
                menuIndex = i;
                break;
            }
        }

        if (menuIndex != -1) {
            ++menuIndex;
            k.h_2 nextInfo = menuIndex < ((k.i_2) target).U.size()
                    ? ((k.h_2) ((k.i_2) target).U.get(menuIndex)) : null;

            k.g_2 runnable = new k.g_2(this, nextInfo, itemInvoker, menu, 0);
            // postAtTime uses the uptime clock, so the 200 ms delay is measured with uptimeMillis;
            // the menu token lets i cancel exactly this task.
            long uptime = SystemClock.uptimeMillis() + 200;
            ((k.i_2) target).S.postAtTime(runnable, menu, uptime);
        }
    }

    @Override
    public final void i(final k.o_2 menu, final MenuItem item) {
        ((k.i_2) target).S.removeCallbacksAndMessages(menu);
    }

    @Override
    public final b2_2 b(final View view, final b2_2 insets, final g1_2 initialPadding) {
        // initialPadding is mutated in place, so each call adds onto values left by earlier calls;
        // b is never changed.
        initialPadding.d += insets.a();

        // In right-to-left layout the two horizontal inset values swap sides. Example: RTL with
        // b()=10 and c()=20 adds 20 to a and 10 to c.
        final boolean rtl = h1.j0_2.d(view) == 1;
        int left = insets.b();
        int right = insets.c();

        initialPadding.a += rtl ? right : left;
        initialPadding.c += rtl ? left : right;

        h1.j0_2.k(view, initialPadding.a, initialPadding.b,
                initialPadding.c, initialPadding.d);

        // Do not consume the insets
        return insets;
    }

    /**
     * Requires the data:image prefix, a comma, and metadata ending in ;base64; each missing part
     * raises IllegalArgumentException. Example: for data:image/png;base64,AAAA the metadata is
     * data:image/png;base64 and AAAA is the payload. A null argument throws NullPointerException
     * at startsWith.
     */
    public static ByteArrayInputStream decodeDataUrl(String imageDataUrl) {
        final String IMAGE_DATA_PREFIX = "data:image";
        final String BASE64_SEPARATOR = ";base64";

        if (!imageDataUrl.startsWith(IMAGE_DATA_PREFIX)) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }

        int commaIndex = imageDataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }

        // Only the text before the first comma is checked, so commas inside the payload do not
        // affect validation.
        String metadata = imageDataUrl.substring(0, commaIndex);

        if (!metadata.endsWith(BASE64_SEPARATOR)) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }

        String base64Data = imageDataUrl.substring(commaIndex + 1);

        // 使用 Base64 解码得到字节数组
        byte[] imageBytes = Base64.decode(base64Data, Base64.DEFAULT);

        // 创建字节数组输入流
        return new ByteArrayInputStream(imageBytes);
    }

    public final void setParameter(CaptureRequest.Key key, Object value) {
        // Target must be the y.n0 built by the default constructor; the camera2 key is converted
        // by q.a_2.h0 before storing.
        y.b_2 paramId = q.a_2.h0(key);
        ((y.n0) target).g(paramId, value);
    }

    @Override
    public final ClipData f() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public final int k() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public final ContentInfo l() {
        return (ContentInfo) target;
    }

    @Override
    public final String toString() {
        // Only kind 8 prints the wrapped ContentInfo; other kinds fall back to Object's identity
        // string.
        switch (kind) {
            case 8:
                return "ContentInfoCompat{" + (ContentInfo) target + "}";
            default:
                return super.toString();
        }
    }
}
