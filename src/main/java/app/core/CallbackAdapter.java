/*
 * A single adapter class that implements many one-method callback interfaces, where each method
 * casts the shared delegate field to the type it needs. Which methods can work depends on what was
 * passed at construction: a ContextProvider, a ZipOperator, a Uri, a UCropActivity, a
 * TokenProvider, a TreeMap, an AppCheckController, a CacheWriter or a URL. A method called on a
 * delegate of another type fails with a ClassCastException. The mode field selects the default
 * delegate in the int constructor and the string form in toString.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.NoSuchPaddingException;

import app.cache.CacheEntry;
import app.cache.CacheWriter;
import app.callback.Callback;
import app.change.ChangeType;
import app.change.DocumentChange;
import app.context.ContextSource;
import app.dispatch.IdpConfig;
import app.doc.DocumentKey;
import app.doc.DocumentRef;
import app.doc.KeyedDocument;
import app.listen.Listener;
import app.observe.Observer;
import uh.CoroutineScopeFactory;
import app.session.Session;
import app.sync.AppCheckController;
import app.sync.SyncOp;
import app.sync.UpdateHandler;
import app.token.Function;
import app.token.TokenProvider;
import app.util.Preconditions;
import app.util.fn.ValueMapper;
import app.work.StringFormatter;
import app.zip.ZipOperator;

public final class CallbackAdapter implements ContextSource, Function, Continuation, UpdateHandler, Observer, Listener, Callback, ValueMapper {
    public int mode;
    public Object delegate;

    /**
     * Stores both values as given; within this class, mode is read only by the int constructor and
     * toString.
     */
    public CallbackAdapter(Object delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    /**
     * Delegates to mode 8, so the delegate becomes DocumentKey.DEFAULT.
     */
    public CallbackAdapter() {
        this(8);
    }

    /**
     * Mode 8 picks DocumentKey.DEFAULT; any other mode starts an empty TreeMap, which mergeChange
     * keys by DocumentKey.
     */
    public CallbackAdapter(int mode) {
        this.mode = mode;
        switch (mode) {
            case 8:
                this.delegate = DocumentKey.DEFAULT;
                break;
            default:
                this.delegate = new TreeMap();
        }
    }

    /**
     * Uses mode 2 with the provider as delegate, which derive later casts back to TokenProvider.
     */
    public CallbackAdapter(TokenProvider tokenProvider) {
        this(tokenProvider, 2);
    }

    /**
     * Reads the app's manifest meta-data (flag 128 is PackageManager.GET_META_DATA) through the
     * ContextProvider delegate. It returns the "local_testing_dir" string, or null when there is
     * no bundle, the key is absent or the package lookup fails.
     */
    @Override
    public final Object get() {
        String localTestingDir;
        Context context = ((ContextProvider) this.delegate).get();
        try {
            BaseBundle baseBundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            localTestingDir = baseBundle == null ? null : baseBundle.getString("local_testing_dir");
        } catch (PackageManager.NameNotFoundException e) {
            localTestingDir = null;
            return localTestingDir;
        }
        return localTestingDir;
    }

    /**
     * Wraps obj in a one-element array for the zipper, then rejects a null result through
     * Preconditions with the given message.
     */
    @Override
    public final Object apply(Object obj) {
        Object apply = ((ValueMapper) ((ZipOperator) delegate).zipper).apply(new Object[]{obj});
        Preconditions.checkNotNull(apply, "The zipper returned a null value");
        return apply;
    }

    /**
     * The delegate is a Uri; on an unsuccessful task, the exception message is logged and a
     * rebuilt copy of that Uri is returned.
     */
    @Override
    public final Object then(Task task) {
        Uri uri = (Uri) delegate;
        IdpConfig idpConfig = GenericIdpActivity.i0;
        Uri.Builder buildUpon = uri.buildUpon();
        if (task.isSuccessful()) {
            StringFormatter.requireNonNull(task.getResult());
            throw null;
        }
        Log.e("GenericIdpActivity", "Unexpected error getting App Check token: " + task.getException().getMessage());
        return buildUpon.build();
    }

    @Override
    public final void wrapCropBounds() {
        ((UCropActivity) delegate).t0.setImageToWrapCropBounds(true);
    }

    /**
     * The step per unit of scale is (max - min) / 15000, added to the current scale. For example,
     * max 10, min 1 and scale 1500 give 0.9 more. A positive scale hands this target on directly;
     * otherwise the target divided by the current scale is handed on, and only if the target is
     * not below the minimum scale.
     */
    @Override
    public final void zoomBy(float scale) {
        if (scale > 0.0f) {
            GestureCropImageView gestureCropImageView = ((UCropActivity) delegate).t0;
            gestureCropImageView.j((((UCropActivity) delegate).t0.getMaxScale() - ((UCropActivity) delegate).t0.getMinScale()) / 15000.0f * scale + gestureCropImageView.getCurrentScale(), gestureCropImageView.h0.centerX(), gestureCropImageView.h0.centerY());
            return;
        }
        GestureCropImageView gestureCropImageView2 = ((UCropActivity) delegate).t0;
        float targetScale = (((UCropActivity) delegate).t0.getMaxScale() - ((UCropActivity) delegate).t0.getMinScale()) / 15000.0f * scale + gestureCropImageView2.getCurrentScale();
        float centerX = gestureCropImageView2.h0.centerX();
        float centerY = gestureCropImageView2.h0.centerY();
        // Only scale down while the result stays at or above the minimum scale
        if (targetScale >= gestureCropImageView2.getMinScale()) {
            gestureCropImageView2.i(targetScale / gestureCropImageView2.getCurrentScale(), centerX, centerY);
        }
    }

    @Override
    public final void resetCrop() {
        ((UCropActivity) delegate).t0.g();
    }

    /**
     * Passes the key on with null as the second argument and returns whatever the provider
     * derives.
     */
    @Override
    public final Object derive(String key) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((TokenProvider) delegate).deriveKey(key, null);
    }

    /**
     * Folds successive changes for one document key into a single net entry in the TreeMap
     * delegate. The first change for a key is stored as it is.
     */
    public final void mergeChange(DocumentChange documentChange) {
        DocumentRef documentRef = documentChange.ref;
        DocumentKey key = ((KeyedDocument) documentRef).key;
        DocumentChange change = (DocumentChange) ((TreeMap) this.delegate).get(key);
        if (change == null) {
            ((TreeMap) this.delegate).put(key, documentChange);
        } else {
            ChangeType metadata = ChangeType.METADATA;
            ChangeType added = ChangeType.ADDED;
            ChangeType type = documentChange.type;
            ChangeType removed = ChangeType.REMOVED;
            ChangeType type2 = change.type;
            // A non-ADDED change replaces an earlier METADATA change. A METADATA change after
            // anything but REMOVED keeps the earlier type but takes the newer document reference.
            if (type != added && type2 == metadata) {
                ((TreeMap) this.delegate).put(key, documentChange);
            } else if (type == metadata && type2 != removed) {
                ((TreeMap) this.delegate).put(key, new DocumentChange(type2, documentRef));
            } else {
                ChangeType modified = ChangeType.MODIFIED;
                // MODIFIED after MODIFIED stays MODIFIED, and MODIFIED after ADDED stays ADDED.
                // REMOVED after ADDED drops the key entirely, so the document shows no net change.
                // REMOVED after MODIFIED keeps the older reference, and ADDED after REMOVED
                // becomes MODIFIED.
                if (type == modified && type2 == modified) {
                    ((TreeMap) this.delegate).put(key, new DocumentChange(modified, documentRef));
                    return;
                } else if (type == modified && type2 == added) {
                    ((TreeMap) this.delegate).put(key, new DocumentChange(added, documentRef));
                    return;
                } else if (type == removed && type2 == added) {
                    ((TreeMap) this.delegate).remove(key);
                    return;
                } else if (type == removed && type2 == modified) {
                    ((TreeMap) this.delegate).put(key, new DocumentChange(removed, change.ref));
                    return;
                } else if (type == added && type2 == removed) {
                    ((TreeMap) this.delegate).put(key, new DocumentChange(modified, documentRef));
                    return;
                } else {
                    // The remaining pairs, such as ADDED after ADDED or METADATA after REMOVED,
                    // are reported with the new type first and then the old type.
                    CoroutineScopeFactory.warn("Unsupported combination of changes %s after %s", type, type2);
                    throw null;
                }
            }
        }
    }

    /**
     * The new token is stored on the session whether or not it is connected. Only a connected
     * session sends anything: a non-null token goes out through sendAppCheckToken, and a null one
     * sends an "unappcheck" action with an empty map.
     */
    @Override
    public final void onTokenChanged(String str) {
        ((AppCheckController) this.delegate).logger.debug((String) null, "App check token changed, triggering app check token refresh");
        Session session = ((AppCheckController) this.delegate).session;
        Object[] objArr = new Object[0];
        session.logger.debug((String) null, "App check token refreshed.", objArr);
        session.appCheckToken = str;
        if (session.isConnected()) {
            if (str != null) {
                session.sendAppCheckToken(false);
                return;
            }
            com.bumptech.glide.e_2.o0(session.isConnected(), "Must be connected to send unauth.");
            com.bumptech.glide.e_2.o0(session.appCheckToken == null, "App check token must not be set.");
            session.sendAction("unappcheck", false, Collections.emptyMap(), null);
        }
    }

    /**
     * The key argument is a Map of CacheEntry values. Each entry not yet complete is written again
     * as a copy with complete set to true and the id, params, lastUsed and active values kept; the
     * result is null.
     */
    @Override
    public final Object flushEntries(SyncOp op, Object key, Object value2) {
        Map map = (Map) key;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            CacheEntry original = (CacheEntry) entry.getValue();
            if (!original.complete) {
                ((CacheWriter) this.delegate).write(new CacheEntry(original.id, original.params, original.lastUsed, true, original.active));
            }
        }
        return null;
    }

    /**
     * Mode 9 means the delegate is a URL, so its string form is returned; other modes use Object's
     * default.
     */
    @Override
    public final String toString() {
        switch (this.mode) {
            case 9:
                return ((URL) this.delegate).toString();
            default:
                return super.toString();
        }
    }
}
