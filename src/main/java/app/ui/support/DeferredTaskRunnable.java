package app.ui.support;

import fj.e0_2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/** Runs one of several deferred tasks on its target; the kind selects which. */
public final class DeferredTaskRunnable implements java.lang.Runnable {
    public final int kind;
    public final java.lang.Object target;

    public DeferredTaskRunnable(java.lang.Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        java.lang.Object obj = this.target;
        // Each kind casts the target to a fixed type; a mismatched target throws
        // ClassCastException.
        switch (i) {
            case 0:
                app.ui.support.DropdownEndIconDelegate dropdownDelegate = (app.ui.support.DropdownEndIconDelegate) obj;
                // Syncs the icon state and the popup flag with the popup's actual state once the
                // deferred run happens.
                boolean isPopupShowing = dropdownDelegate.autoCompleteTextView.isPopupShowing();
                dropdownDelegate.setEndIconActivated(isPopupShowing);
                dropdownDelegate.popupShowing = isPopupShowing;
                return;
            case 1:
                ((com.google.android.material.timepicker.e_2) obj).m();
                return;
            case 2:
                d6.g_2 backfillScheduler = (d6.g_2) obj;
                tb.e_2 backfiller = (tb.e_2) backfillScheduler.d;
                backfiller.getClass();
                DispatchCallback dispatchCallback = new DispatchCallback(backfiller, 8);
                // Runs the backfill inside the named transaction and logs how many documents it
                // wrote.
                int documentsWritten = ((java.lang.Integer) backfiller.b.Q0("Backfill Indexes", dispatchCallback)).intValue();
                ie.l_2.i(1, "IndexBackfiller", "Documents written: %s", documentsWritten);
                // Queues a new runnable of the same kind and keeps its handle in b, so each run
                // schedules the next.
                backfillScheduler.b = ((yb.f_2) backfillScheduler.c).a(yb.e_2.INDEX_BACKFILL, tb.e_2.g, new DeferredTaskRunnable(backfillScheduler, 2));
                return;
            case 3:
                androidx.emoji2.text.s_2 gcScheduler = (androidx.emoji2.text.s_2) obj;
                tb.k_2 store = (tb.k_2) gcScheduler.c;
                tb.q_2 collector = (tb.q_2) gcScheduler.e;
                store.getClass();
                tb.o_2 gcResult = (tb.o_2) store.a.Q0("Collect garbage", new r.k0_2(13, store, collector));
                // Marks collection as started and queues the next kind 3 run, keeping its handle
                // in d.
                gcScheduler.a = true;
                gcScheduler.d = ((yb.f_2) gcScheduler.b).a(yb.e_2.GARBAGE_COLLECTION, tb.q_2.d, new DeferredTaskRunnable(gcScheduler, 3));
                return;
            case 4:
                oa.d_2 migrationTask = (oa.d_2) obj;
                migrationTask.getClass();
                // A one-element array lets the row callback set the flag from inside the callback.
                java.lang.Boolean[] migrationPending = {java.lang.Boolean.FALSE};
                tb.p0_2 database = (tb.p0_2) migrationTask.a;
                database.n1("SELECT migration_name FROM data_migrations").J(new tb.r_2((java.lang.Object) migrationPending, 3));
                // The rebuild runs only when the callback set the flag, and the marker row is
                // deleted afterwards, so a finished pass is not repeated.
                if (migrationPending[0].booleanValue()) {
                    java.util.HashSet userIds = new java.util.HashSet();
                    database.n1("SELECT DISTINCT uid FROM mutation_queues").J(new tb.r_2((java.lang.Object) userIds, 4));
                    tb.c0_2 cache = database.b0;
                    java.util.Iterator it = userIds.iterator();
                    while (it.hasNext()) {
                        java.lang.String uid = (java.lang.String) it.next();
                        qb.f_2 user = new qb.f_2(uid);
                        tb.x_2 queue = database.n0(user, database.l0(user));
                        // Keys from all of a user's queued items go into one set, so a key shared
                        // by several items is processed once.
                        java.util.HashSet keys = new java.util.HashSet();
                        for (vb.i_2 item : (java.util.ArrayList<vb.i_2>) ((androidx.appcompat.widget.s_2) queue).g()) {
                            keys.addAll(item.b());
                        }
                        tb.b_2 userStore = database.k0(user);
                        tb.f_2 userIndex = database.l0(user);
                        new tb.h_2(cache, queue, userStore, userIndex).g(cache.s(keys));
                    }
                    java.lang.Object[] deleteArgs = new java.lang.Object[1];
                    int ignored = e0_2.S;
                    deleteArgs[0] = "BUILD_OVERLAYS";
                    // The row is deleted only after every user is processed; a failure midway
                    // leaves it in place.
                    database.m1("DELETE FROM data_migrations WHERE migration_name = ?", deleteArgs);
                    return;
                }
                return;
            case 5:
                tb.j_2 streamCallback = (tb.j_2) obj;
                java.lang.String streamName = ((xb.b_2) streamCallback.c).getClass().getSimpleName();
                int identityHashCode = java.lang.System.identityHashCode((xb.b_2) streamCallback.c);
                ie.l_2.i(1, streamName, "(%x) Stream is open", identityHashCode);
                xb.b_2 stream = (xb.b_2) streamCallback.c;
                // State becomes Open before m.a() runs; the idle task is scheduled only when a is
                // null, so repeated opens never stack timers.
                stream.i = xb.y_2.Open;
                stream.m.a();
                if (stream.a == null) {
                    xb.a_2 idleTask = new xb.a_2((java.lang.Object) stream, 1);
                    stream.a = stream.f.a(stream.h, xb.b_2.q, idleTask);
                    return;
                }
                return;
            case 6:
                xb.t_2 onlineState = (xb.t_2) obj;
                // The handle is cleared first because this run is the timer firing; the check
                // requires the state to still be UNKNOWN before switching to OFFLINE.
                onlineState.c = null;
                uh.c_2.X(onlineState.a == rb.v_2.UNKNOWN, "Timer should be canceled if we transitioned to a different state.");
                onlineState.a(java.lang.String.format(java.util.Locale.ENGLISH, "Backend didn't respond within %d seconds\n", new java.lang.Object[]{10}));
                onlineState.b(rb.v_2.OFFLINE);
                return;
            case 7:
                java.lang.Throwable error = (java.lang.Throwable) obj;
                // Out-of-memory stays an OutOfMemoryError with the original as cause; any other
                // throwable is wrapped in RuntimeException. Either way it is thrown on the thread
                // running this.
                if (error instanceof java.lang.OutOfMemoryError) {
                    java.lang.OutOfMemoryError outOfMemoryError = new java.lang.OutOfMemoryError("Firestore (24.7.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                    outOfMemoryError.initCause(error);
                    throw outOfMemoryError;
                }
                throw new java.lang.RuntimeException("Internal error in Cloud Firestore (24.7.0).", error);
            case 8:
                a4.e_2 scheduledTask = (a4.e_2) obj;
                ((yb.f_2) scheduledTask.c).d();
                if (((java.util.concurrent.ScheduledFuture) com.dranolix.racemanager.R) != null) {
                    scheduledTask.j();
                    ((java.lang.Runnable) scheduledTask.e).run();
                    return;
                }
                return;
            case 9:
                java.lang.RuntimeException runtimeException = (java.lang.RuntimeException) obj;
                java.security.SecureRandom random = yb.r_2.a;
                // Rethrows the given exception unchanged on the executing thread.
                throw runtimeException;
            case 10:
                oc.n_2 state = (oc.n_2) obj;
                boolean current = state.b;
                // b=true, c=true gives false; b=true, c=false gives true; b=false stays false. So
                // b is only ever cleared, and only when c is set.
                state.b = (!current || !state.c) && current;
                return;
            case 11:
                uc.c_2 controller = (uc.c_2) obj;
                java.lang.Object sharedValue = uc.c_2.m;
                controller.b(false);
                return;
            case 12:
                r.h1_2 prefQueue = (r.h1_2) obj;
                synchronized (((java.util.ArrayDeque) com.dranolix.racemanager.R)) {
                    android.content.SharedPreferences.Editor editor = ((android.content.SharedPreferences) prefQueue.b).edit();
                    java.lang.String prefKey = (java.lang.String) prefQueue.c;
                    java.lang.StringBuilder builder = new java.lang.StringBuilder();
                    for (java.lang.String queued : (java.util.ArrayDeque<java.lang.String>) com.dranolix.racemanager.R) {
                        builder.append(queued);
                        builder.append((java.lang.String) prefQueue.e);
                    }
                    editor.putString(prefKey, builder.toString()).commit();
                }
                return;
            case 13:
                ad.e0_2 pendingIntent = (ad.e0_2) obj;
                android.util.Log.w("FirebaseMessaging", "Service took too long to process intent: " + pendingIntent.a.getAction() + " Releasing WakeLock.");
                // trySetResult does nothing if the task already completed, so a late timeout
                // cannot overwrite a finished result.
                pendingIntent.b.trySetResult(null);
                return;
            case 14:
                com.google.firebase.storage.r_2 storageTask = (com.google.firebase.storage.r_2) obj;
                java.util.HashMap hashMap = com.google.firebase.storage.r_2.j;
                storageTask.getClass();
                // b() sits in finally so it runs even when h() throws.
                try {
                    storageTask.h();
                    return;
                } finally {
                    storageTask.b();
                }
            case 15:
                com.dranolix.racemanager.ConnectingActivity activity = (com.dranolix.racemanager.ConnectingActivity) obj;
                int activityDefault = com.dranolix.racemanager.ConnectingActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                android.content.Context applicationContext = activity.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                new com.dranolix.racemanager.datamodel.SPreference(applicationContext);
                // When the stored version differs, the device re-registers for messaging and sends
                // its token; a null or empty android_id falls back to a random UUID.
                if (new com.dranolix.racemanager.datamodel.SPreference(activity).getVerNo() != 20206) {
                    com.google.firebase.messaging.FirebaseMessaging messaging = com.google.firebase.messaging.FirebaseMessaging.c();
                    messaging.getClass();
                    messaging.i.onSuccessTask(new oc.w_2("UPDATE"));
                    java.lang.String string = android.provider.Settings.Secure.getString(activity.getContentResolver(), "android_id");
                    if (string == null || string.length() == 0) {
                        string = java.util.UUID.randomUUID().toString();
                    }
                    new com.dranolix.racemanager.datamodel.SPreference(activity).putVerNo(string);
                    new com.dranolix.racemanager.services.FireMessageService();
                    com.dranolix.racemanager.services.FireMessageService.sendTokenToServer();
                }
                rd.b_2 remoteConfig = rd.b_2.d();
                android.content.Context configContext = remoteConfig.a;
                // Defaults come from the XML resource; an empty map is still applied if the
                // resources are missing.
                java.util.HashMap defaults = new java.util.HashMap();
                try {
                    android.content.res.Resources resources = configContext.getResources();
                    if (resources == null) {
                        android.util.Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                    } else {
                        android.content.res.XmlResourceParser xml = resources.getXml(com.dranolix.racemanager.R.xml.remote_config_defaults);
                        int eventType = xml.getEventType();
                        java.lang.String tagName = null;
                        java.lang.String entryKey = null;
                        java.lang.String entryValue = null;
                        // Event types follow XmlPullParser: 1 end document, 2 start tag, 3 end
                        // tag, 4 text.
                        while (eventType != 1) {
                            if (eventType == 2) {
                                tagName = xml.getName();
                            } else if (eventType == 3) {
                                if (xml.getName().equals("entry")) {
                                    // An entry is stored only when both key and value text were
                                    // seen; both reset at each entry end so values never carry
                                    // into the next entry.
                                    if (entryKey == null || entryValue == null) {
                                        android.util.Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                    } else {
                                        defaults.put(entryKey, entryValue);
                                    }
                                    entryKey = null;
                                    entryValue = null;
                                }
                                tagName = null;
                            } else if (eventType == 4 && tagName != null) {
                                // The hash match is confirmed with equals, so only exact key and
                                // value tags count; text in any other tag is logged and skipped.
                                int hashCode = tagName.hashCode();
                                int tagIndex;
                                if (hashCode != 106079) {
                                    if (hashCode == 111972721 && tagName.equals("value")) {
                                        tagIndex = 1;
                                    } else {
                                        tagIndex = -1;
                                    }
                                } else if (tagName.equals("key")) {
                                    tagIndex = 0;
                                } else {
                                    tagIndex = -1;
                                }
                                switch (tagIndex) {
                                    case 0:
                                        entryKey = xml.getText();
                                        break;
                                    case 1:
                                        entryValue = xml.getText();
                                        break;
                                    default:
                                        android.util.Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                        break;
                                }
                            }
                            eventType = xml.next();
                        }
                    }
                } catch (XmlPullParserException | IOException parseException) {
                    // A parse error is logged and the entries collected before it are still
                    // applied below.
                    android.util.Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", parseException);
                }
                try {
                    remoteConfig.f.d(new sd.g_2(new org.json.JSONObject((java.util.Map) defaults), sd.g_2.g, new org.json.JSONArray(), new org.json.JSONObject(), 0L)).onSuccessTask(qa.i_2.INSTANCE, new qb.b_2(27));
                } catch (org.json.JSONException jsonException) {
                    android.util.Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", jsonException);
                    com.google.android.gms.tasks.Tasks.forResult(null);
                }
                // Progress reaches 10 after the config step and 25 once a signed-in user id is
                // found; with no user id, dynamic link handling runs instead of the user lookup.
                activity.updateProgress(10);
                java.lang.String currentUserId = com.google.firebase.auth.FirebaseAuth.getInstance().e();
                activity.linkId = currentUserId;
                if (!(currentUserId == null || currentUserId.length() == 0)) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics instance = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
                    java.lang.String linkId = activity.linkId;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(linkId);
                    instance.setUserId(linkId);
                    activity.updateProgress(25);
                    app.support2.FirebaseDatabaseHolder.database.a("Users/" + activity.linkId).b(new app.listeners.SnapshotListener(activity, 0));
                    return;
                }
                activity.handleDynamicLink();
                return;
            case 16:
                com.dranolix.racemanager.raceinfoUI.main.RaceMain raceMain = (com.dranolix.racemanager.raceinfoUI.main.RaceMain) obj;
                int raceMainFlag = com.dranolix.racemanager.raceinfoUI.main.RaceMain.defaultFlag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(raceMain, "this$0");
                com.dranolix.racemanager.race2.RaceViewModel raceViewModel = raceMain.viewModelMain;
                // An unset viewModelMain throws the uninitialized-property exception instead of
                // resetting.
                if (raceViewModel != null) {
                    raceViewModel.resetRaceModel();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    throw null;
                }
            case 17:
                com.dranolix.racemanager.races.editParticipants.EditParticipantsFragment editParticipantsFragment = (com.dranolix.racemanager.races.editParticipants.EditParticipantsFragment) obj;
                int editDefault = com.dranolix.racemanager.races.editParticipants.EditParticipantsFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editParticipantsFragment, "this$0");
                z.o_2.n(editParticipantsFragment).p();
                return;
            default:
                com.dranolix.racemanager.races.home.RaceHomeFragment raceHomeFragment = (com.dranolix.racemanager.races.home.RaceHomeFragment) obj;
                int homeDefault = com.dranolix.racemanager.races.home.RaceHomeFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(raceHomeFragment, "this$0");
                raceHomeFragment.updateRaceTimer();
                return;
        }
    }
}
