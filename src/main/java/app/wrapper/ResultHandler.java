/*
 * Acts as a shared adapter across many callback interfaces, with kind naming the role and target
 * holding the collaborator each method casts to the type it needs. One cluster of synchronized
 * methods edits an f1_2 builder: it draws unused key ids, builds key entries, adds them and marks
 * one primary. The y.h_2 queries all forward to the static y.p0_2.c, and CountDownLatch roles
 * count down on both success and failure. Other roles handle insets, swipe dismissal,
 * stream-to-file copying, cipher lookup through named providers and profile merging after sign-in.
 * Since no method checks kind, calls must match the role chosen at construction.
 */
package app.wrapper;

import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.x1_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import ba.b1_2;
import ba.d1_2;
import ba.f1_2;
import ba.h1_2;
import ba.i1_2;
import ba.t1_2;

import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.auth.FirebaseAuth;

import h1.a1_2;
import h1.b2_2;
import h1.q1;
import h1.r1_2;
import h1.s1_2;
import h1.z1_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;

import javax.crypto.NoSuchPaddingException;

import q7.h3_2;
import q7.z5_2;

import app.dispatch2.c1_2;
import app.dispatch2.c2_2;

public final class ResultHandler
implements
        x1_2,
        androidx.appcompat.widget.q_2,
        b0.d_2,
        y.h_2,
        h1.y_2,
        k2.c_2,
        i4.c_2,
        c4.c_2,
        p4.k_2,
        Continuation,
        com.google.android.gms.common.api.internal.t_2,
        h3_2,
        i1.t_2,
        k.m_2,
        h9.b_2,
        h9.a_2,
        ca.i_2 {

    /**
     * Role selector read by onSuccess and toString; the typed constructors set 27 and 29.
     */
    public int kind;
    /**
     * Collaborator whose type depends on the role, for example an f1_2 for the key methods, a
     * CountDownLatch for the latch roles or a ca.k_2 for h.
     */
    public Object target;

    /**
     * Kind 9 picks an implementation by API level: s1_2 on 30 and above, r1_2 on 29, q1 below.
     * Kind 18 leaves target null, and any unlisted kind gets an empty ArrayDeque.
     */
    public ResultHandler(int kind) {
        this.kind = kind;

        switch (kind) {
            case 5: target = (u.m_2) u.k_2.a(u.m_2.class); break;
            case 6:
                Object obj = new Object();
                target = new y.c_2(obj);
                break;
            case 9:
                if (Build.VERSION.SDK_INT >= 30) {
                    target = new s1_2();
                } else if (Build.VERSION.SDK_INT >= 29) {
                    target = new r1_2();
                } else {
                    target = new q1();
                }
                break;
            case 18: target = null; break;
            default:
                target = new ArrayDeque<Object>();
                break;
        }
    }

    /**
     * The picker is not kept; the instance only carries a one-count latch that onSuccess or
     * onFailure releases.
     */
    public ResultHandler(com.google.android.material.datepicker.f_2 picker) {
        kind = 27;
        target = new CountDownLatch(1);
    }

    /**
     * Kind 29 is the role whose h method casts target to ca.k_2 for cipher lookup.
     */
    public ResultHandler(ca.k_2 q) {
        this(q, 29);
    }

    public ResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every y.h_2 query forwards to the y.p0_2 returned by p, which is the single static y.p0_2.c,
     * so all instances give the same answers.
     */
    @Override
    public final boolean m(y.b_2 key) {
        return ((y.p0_2) p()).m(key);
    }

    @Override
    public final Object G(y.b_2 key, Object value) {
        return ((y.p0_2) p()).G(key, value);
    }

    /**
     * Synchronized like the other key methods, so reads and builder edits made through this
     * handler do not interleave.
     */
    public final synchronized p9.i_2 getPrimaryHandle() {
        return p9.i_2.a((i1_2) ((f1_2) target).b());
    }

    /**
     * Linear scan over the builder's current keys that returns false for an empty list; the
     * unmodifiable view keeps the loop from altering the list.
     */
    public final synchronized boolean hasKeyId(final int keyId) {
        List<h1_2> keys = Collections.unmodifiableList(((i1_2) ((f1_2) target).b).E());

        for (final h1_2 key : keys) {
            if (key.F() == keyId) {
              return true;
            }
        }

        return false;
    }

    public final synchronized h1_2 createKey(d1_2 format) throws GeneralSecurityException {
        return createKeyEntry(p9.p_2.d(format), format.E());
    }

    /**
     * Keeps drawing from w9.w_2.a until hasKeyId reports the id unused, so the result differs from
     * every key present at call time; the loop has no bound if draws keep colliding.
     */
    public final synchronized int generateUniqueId() {
        int keyId = w9.w_2.a();
        while (hasKeyId(keyId)) {
            keyId = w9.w_2.a();
        }
        return keyId;
    }

    /**
     * Stores the value, runs each queued listener once, then empties the list and clears b, so
     * listeners added afterwards are not run for this delivery.
     */
    public final void deliver(l7.g_2 value) {
        l7.h_2 holder = ((l7.h_2) target);

        holder.a = value;

        for (final e7.g_2 listener : (LinkedList<e7.g_2>) holder.c) {
            listener.a();
        }

        holder.c.clear();
        holder.b = null;
    }

    public final synchronized void addKey(d1_2 format) throws GeneralSecurityException {
        // The entry is built first, so id selection and prefix validation can fail before the
        // builder is touched; e() precedes the write to b, in the same order createKeyEntry uses.
        h1_2 newKey = createKey(format);

        f1_2 keysetBuilder = ((f1_2) target);

        keysetBuilder.e();
        i1_2.B((i1_2) keysetBuilder.b, newKey);
    }

    /**
     * Only the first key with the id counts, because the method returns after handling it.
     * Example: with key 7 ENABLED and key 9 disabled, setPrimaryKey(9) throws, setPrimaryKey(7)
     * sets 7 as primary, and setPrimaryKey(4) throws key not found.
     */
    public final synchronized void setPrimaryKey(int keyId) throws GeneralSecurityException {
        for (int i = 0; i < ((i1_2) ((f1_2) target).b).D(); i++) {
            h1_2 currentKey = ((i1_2) ((f1_2) target).b).C(i);

            if (currentKey.F() == keyId) {
                if (!currentKey.I().equals(b1_2.ENABLED)) {
                    throw new GeneralSecurityException(
                            "cannot set key as primary because it's not enabled: " + keyId);
                }

                f1_2 builder = ((f1_2) target);
                builder.e();
                i1_2.A((i1_2) builder.b, keyId);
                return;
            }
        }

        throw new GeneralSecurityException("key not found: " + keyId);
    }

    /**
     * Acts only when the behavior's s approves the view. Direction 0 in RTL or 1 in LTR passes the
     * negated width to a1_2.h, otherwise the positive width. Example: a 300 px view in LTR with
     * direction 1 gets -300. The view is then made fully transparent, and listener b is told if
     * set.
     */
    @Override
    public final boolean a(View v) {
        boolean canDismiss = ((SwipeDismissBehavior<?>) target).s(v);
        if (!canDismiss) return false;

        boolean rtl =
                h1.j0_2.d(v) == 1;

        int direction = ((SwipeDismissBehavior<?>) target).d;
        boolean dismissToEdge =
                (direction == 0 && rtl) ||
                (direction == 1 && !rtl);

        int width = v.getWidth();
        a1_2.h(v, dismissToEdge ? -width : width);

        v.setAlpha(0f);

        k3.f_2 listener = ((SwipeDismissBehavior<?>) target).b;
        if (listener != null)
            listener.P(v);

        return true;
    }

    /**
     * Always returns false, leaving the selection unhandled; the getClass calls only dereference
     * target.
     */
    @Override
    public final boolean y(final k.o_2 menu, final MenuItem item) {
        m8.k_2 holder =
                ((m8.k_2) target);

        holder.getClass();
        ((m8.k_2) target).getClass();
        return false;
    }

    @Override
    public final void K(final k.o_2 menu) {}

    /**
     * Reports the code to gh.f0_2.b first, then sets the same code as the receiver's broadcast
     * result.
     */
    @Override
    public final void v(int i, Object result) {
        gh.f0_2.b.v(i, result);
        ((ProfileInstallReceiver) target).setResultCode(i);
    }

    /**
     * Kind 3 ignores the result and kind 26 prunes files. Every other kind, 27 included, counts
     * down the latch, so target must be a CountDownLatch for it.
     */
    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 3: return;
            case 26:
                a9.o_2 holder = (a9.o_2) target;
                List installedFiles = (List) result;

                // A file goes to a9.o_2.g only if its name is missing from the result list and
                // a9.o_2.d differs from holder.b.a(). Example: with rolling code 5, an unlisted
                // file whose d value is 5 is kept.
                int rollingVersionCode = holder.b.a();
                List<File> fileList = holder.j();
                for (int i = 0, count = fileList.size(); i < count; i++) {
                    File version = fileList.get(i);
                    if (!installedFiles.contains(version.getName())) {
                        if (a9.o_2.d(version) != rollingVersionCode) {
                            a9.o_2.g(version);
                        }
                    }
                }

                return;
        }

        ((CountDownLatch) target).countDown();
    }

    /**
     * Failure releases the same latch as success, so a waiter wakes either way and must learn the
     * outcome elsewhere.
     */
    @Override
    public final void onFailure(Exception e) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Does work only when g1.b_2.a finds the new insets different from the saved b0. It stores
     * them and sets c0 when d() is positive. The view skips drawing only when c0 is false and
     * there is no background, and a layout is requested. The insets are returned unconsumed.
     */
    @Override
    public final b2_2 D(final View v, final b2_2 insets) {
        CoordinatorLayout coordinator = (CoordinatorLayout) target;
        if (!g1.b_2.a(coordinator.b0, insets)) {
            coordinator.b0 = insets;
            coordinator.c0 = insets.d() > 0;
            coordinator.setWillNotDraw(
                    !coordinator.c0 && coordinator.getBackground() == null);

            final z1_2 windowInsetsCompat = insets.a;
            if (!windowInsetsCompat.m()) {
                for (int i = 0, count = coordinator.getChildCount(); i < count; i++) {
                    final View child = coordinator.getChildAt(i);
                    if (h1.i0_2.b(child)) {
                        final t0.e_2 lp = (t0.e_2) child.getLayoutParams();
                        if (lp.a != null && windowInsetsCompat.m()) {
                            break;
                        }
                    }
                }
            }

            coordinator.requestLayout();
        }

        return insets;
    }

    @Override
    public final Object q(y.b_2 key) {
        return ((y.p0_2) p()).q(key);
    }

    @Override
    public final Set z() {
        return ((y.p0_2) p()).z();
    }

    @Override
    public final y.v_2 M(y.b_2 key) {
        return ((y.p0_2) p()).M(key);
    }

    /**
     * Single static delegate for every y.h_2 call, shared by all instances.
     */
    @Override
    public final y.w_2 p() {
        return y.p0_2.c;
    }

    @Override
    public final Object x(y.b_2 key, y.v_2 entry) {
        return ((y.p0_2) p()).x(key, entry);
    }

    @Override
    public final Set J(y.b_2 key) {
        return ((y.p0_2) p()).J(key);
    }

    @Override
    public final void s(r.k0_2 callback) {
        y.p0_2.c.s(callback);
    }

    @Override
    public final void t() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Writes target into a parcel obtained from the service's zaa and sends it with code 1 through
     * zad. The task completes with null only when that call returns normally. Any throwable,
     * checked ones included, is rethrown unchanged through sneakyThrow.
     */
    @Override
    public final void accept(Object clientObject, Object sourceObject) {
        try {
            com.google.android.gms.common.internal.x_2 client =
                    (com.google.android.gms.common.internal.x_2) target;
            com.google.android.gms.common.internal.f_2 serviceAdapter = (x6.c_2) clientObject;

            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;

            zaa serviceImpl = (x6.a_2) serviceAdapter.getService();
            Parcel parcel = serviceImpl.zaa();
            zac.zad(parcel, client);
            serviceImpl.zad(1, parcel);

            taskCompletionSource.setResult(null);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Under lock a, always stops e.b first. Only states 3, 5 and 6, as mapped by r.w_2.l, then log
     * and call b(), and never for a CancellationException; other states do nothing more.
     */
    @Override
    public final void H(Throwable failure) {
        synchronized (((c1_2) target).a) {
            ((c2_2) ((c1_2) target).e.b).stop();
            switch (r.w_2.l(((c1_2) target).l)) {
                case 3:
                case 5:
                case 6:
                    if (!(failure instanceof CancellationException)) {
                        ce.s_2.a0("CaptureSession",
                                "Opening session with fail "
                                .concat(r.w_2.n(((c1_2) target).l)), failure);
                        ((c1_2) target).b();
                    }
                default:
                    break;
            }
        }
    }

    /**
     * ByteArrayInputStream reads the given array directly without copying it; b declares
     * InputStream as the produced type.
     */
    @Override
    public final Object j(byte[] data) {
        return new ByteArrayInputStream(data);
    }

    @Override
    public final Class b() {
        return InputStream.class;
    }

    /**
     * An unused id is drawn before the prefix is checked, so a rejected UNKNOWN_PREFIX call still
     * consumes draws but builds nothing. The builder then receives format, id, the C call and
     * prefix in that order, each preceded by e(), and b() yields the finished entry.
     */
    public final synchronized h1_2 createKeyEntry(ba.a1_2 keyFormat, t1_2 outputPrefix)
            throws GeneralSecurityException {

        int keyId = generateUniqueId();

        if (outputPrefix == t1_2.UNKNOWN_PREFIX) {
            throw new GeneralSecurityException("unknown output prefix type");
        }

        com.google.crypto.tink.shaded.protobuf.x_2 keyBuilder = h1_2.K();
        keyBuilder.e();
        h1_2.A((h1_2) keyBuilder.b, keyFormat);
        keyBuilder.e();
        h1_2.D((h1_2) keyBuilder.b, keyId);
        keyBuilder.e();
        h1_2.C((h1_2) keyBuilder.b);
        keyBuilder.e();
        h1_2.B((h1_2) keyBuilder.b, outputPrefix);

        h1_2 keyFinal = (h1_2) keyBuilder.b();

        return keyFinal;
    }

    @Override
    public final void c(String str, int severity, Throwable cause, byte[] extra, Map map) {
        ((z5_2) target).l(str, severity, cause, extra, map);
    }

    /**
     * Copies the stream into the file in 64 KiB chunks, using a buffer borrowed from the f4.h_2
     * pool that the outer finally always returns. An IOException is logged at debug level and
     * reported as false. Closing again in finally after a successful close has no further effect
     * on a FileOutputStream.
     */
    @Override
    public final boolean g(Object source, File file, c4.j_2 options) {
        InputStream data = (InputStream) source;
        byte[] buffer = (byte[]) ((f4.h_2) target).d(65536, byte[].class);
        try {
            OutputStream os = null;
            try {
                os = new FileOutputStream(file);

                int read;
                while ((read = data.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
                os.close();

                return true;
            } catch (IOException e) {
                if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                    Log.d("StreamEncoder", "Failed to encode data onto " +
                            "the OutputStream", e);
                }
                return false;
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        // Closing errors are ignored
                    }
                }
            }
        } finally {
            ((f4.h_2) target).h(buffer);
        }
    }

    /**
     * Tries GmsCore_OpenSSL, then AndroidOpenSSL, skipping any provider that is not installed, and
     * returns the first result ca.k_2.f produces. If both fail or neither exists, f is called with
     * a null provider, and any exception from that last attempt propagates.
     */
    @Override
    public final Object h(String str)
            throws NoSuchAlgorithmException, NoSuchPaddingException {
        String[] providers = {
            "GmsCore_OpenSSL",
            "AndroidOpenSSL"};

        ArrayList<Provider> providerList = new ArrayList<Provider>(2);

        for (int i = 0; i < 2; i++) {
            Provider p = Security.getProvider(providers[i]);
            if (p != null) providerList.add(p);
        }

        Exception firstFallbackException = null;

        for (final Provider p : providerList) {
            try {
                return ((ca.k_2) target).f(str, p);
            } catch (Exception e) {
                if (firstFallbackException == null) {
                    firstFallbackException = e;
                }
            }
        }

        return ((ca.k_2) target).f(str, null);
    }

    /**
     * A user who already has a non-empty name and a photo passes through unchanged. Otherwise
     * missing fields come from the target's provider info, and each remove flag is set only if its
     * value is still null after that fallback. Example: an empty name with a non-empty provider
     * name uses that name, and removeDisplayName stays false.
     */
    @Override
    public final Object then(Task task) {
        na.d_2 result = (na.d_2) task.getResult();

        oa.k0_2 firebaseUser = ((oa.h0_2) result).a;
        String displayName = firebaseUser.b.c;
        Uri photoUrl = firebaseUser.A();

        if (!TextUtils.isEmpty(displayName) && photoUrl != null) {
            return Tasks.forResult(result);
        }

        y4.i_2 consentProviderInfo =
                ((x4.h_2) target).a;

        // try to fill in the blanks with the provider's properties
        if (TextUtils.isEmpty(displayName)) {
            displayName = consentProviderInfo.d;
        }
        if (photoUrl == null) {
            photoUrl = consentProviderInfo.e;
        }

        final boolean removeDisplayName = displayName == null;
        final boolean removePhotoUri = photoUrl == null;
        String photoUri =
                photoUrl == null ? null : photoUrl.toString();

        na.g0_2 request = new na.g0_2(displayName, photoUri, removeDisplayName, removePhotoUri);

        FirebaseAuth mAuth = FirebaseAuth.getInstance(fa.i_2.f(firebaseUser.c));

        // A failed profile update is logged under ProfileMerger, and the z4.o_2 continuation is
        // built with the original sign-in result.
        Task authResultTask = mAuth.e.zzP(mAuth.a, firebaseUser, request, new na.j0_2(mAuth, 0))
                .addOnFailureListener(new oa.l_2("ProfileMerger", "Error updating profile"))
                .continueWithTask(new z4.o_2(result, 0));

        return authResultTask;
    }

    @Override
    public final String toString() {
        switch (kind) {
            // Kind 16 appends the held p4.l_2 to the default identity string; other kinds use the
            // default alone.
            case 16:
                return super.toString() + "{fragment=" + (p4.l_2) target + "}";
            default:
                return super.toString();
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
