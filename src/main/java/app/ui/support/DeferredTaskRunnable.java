/*
 * Holds a target and a kind, and when run performs one deferred screen task on that target. Kind
 * 15 runs the connecting screen's start-up: it subscribes and sends the token on a version
 * mismatch, loads Remote Config defaults from XML, then branches on whether a user is signed in.
 * Kind 16 resets the race view model, kind 17 pops the navigation back stack, and any other kind
 * refreshes the race timer. Each branch casts the target, so the kind must match the target's
 * type.
 */
package app.ui.support;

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
        switch (i) {
            // Kinds 0-14 were R8-merged library code (Material, Firestore, Messaging, Storage internals);
            // no app code selects them, and the served libraries carry their own copies.
            case 15:
                com.dranolix.racemanager.ConnectingActivity activity = (com.dranolix.racemanager.ConnectingActivity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                android.content.Context applicationContext = activity.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                new com.dranolix.racemanager.datamodel.SPreference(applicationContext);
                // The stored version number is compared with a fixed value; only on a mismatch
                // does it subscribe to the UPDATE topic, store an identifier and send the
                // messaging token.
                if (new com.dranolix.racemanager.datamodel.SPreference(activity).getVerNo() != 20206) {
                    com.google.firebase.messaging.FirebaseMessaging messaging = com.google.firebase.messaging.FirebaseMessaging.getInstance();
                    messaging.subscribeToTopic("UPDATE");
                    // Falls back to a random UUID when the secure android_id is missing or empty.
                    java.lang.String string = android.provider.Settings.Secure.getString(activity.getContentResolver(), "android_id");
                    if (string == null || string.length() == 0) {
                        string = java.util.UUID.randomUUID().toString();
                    }
                    new com.dranolix.racemanager.datamodel.SPreference(activity).putVerNo(string);
                    new com.dranolix.racemanager.services.FireMessageService();
                    com.dranolix.racemanager.services.FireMessageService.sendTokenToServer();
                }
                com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
                android.content.Context configContext = activity.getApplicationContext();
                // Defaults are read by hand from the XML resource as string key/value pairs.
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
                        // Uses XmlPullParser's standard event codes: 1 is end of document, 2 a
                        // start tag, 3 an end tag and 4 text.
                        while (eventType != 1) {
                            if (eventType == 2) {
                                // Remembering the open tag lets the next text event tell whether
                                // it holds a key or a value.
                                tagName = xml.getName();
                            } else if (eventType == 3) {
                                if (xml.getName().equals("entry")) {
                                    // An entry is stored only when both its key and value were
                                    // seen; both are cleared after each entry so nothing carries
                                    // over, and a repeated key overwrites the earlier value.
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
                                // Each hash match is confirmed with equals, so only the exact tags
                                // key and value are accepted; text inside any other tag logs a
                                // warning.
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
                    // A parse error keeps the entries read so far, and they are still passed to
                    // setDefaultsAsync.
                    android.util.Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", parseException);
                }
                try {
                    remoteConfig.setDefaultsAsync((java.util.Map) defaults);
                } catch (RuntimeException jsonException) {
                    android.util.Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", jsonException);
                    com.google.android.gms.tasks.Tasks.forResult(null);
                }
                // Progress reaches 10 after config setup and 25 once a user id is found, before
                // the user record is read.
                activity.updateProgress(10);
                java.lang.String currentUserId = com.google.firebase.auth.FirebaseAuth.getInstance().getUid();
                activity.setLinkId(currentUserId);
                // With a signed-in user, the id goes to Crashlytics and a one-time read of
                // Users/<id> continues in the snapshot listener; with no user, dynamic-link
                // handling runs instead.
                if (!(currentUserId == null || currentUserId.length() == 0)) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics instance = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
                    java.lang.String linkId = activity.getLinkId();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(linkId);
                    instance.setUserId(linkId);
                    activity.updateProgress(25);
                    app.support2.FirebaseDatabaseHolder.database.getReference("Users/" + activity.getLinkId()).addListenerForSingleValueEvent(new app.listeners.SnapshotListener(activity, 0));
                    return;
                }
                activity.handleDynamicLink();
                return;
            case 16:
                com.dranolix.racemanager.raceinfoUI.main.RaceMain raceMain = (com.dranolix.racemanager.raceinfoUI.main.RaceMain) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(raceMain, "this$0");
                app.race2.RaceViewModel raceViewModel = raceMain.viewModel;
                if (raceViewModel != null) {
                    raceViewModel.resetRaceModel();
                    return;
                } else {
                    // An unset view model throws the Kotlin uninitialized-property exception
                    // naming viewModelMain, not a plain NullPointerException.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    throw null;
                }
            case 17:
                com.dranolix.racemanager.races.editParticipants.EditParticipantsFragment editParticipantsFragment = (com.dranolix.racemanager.races.editParticipants.EditParticipantsFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editParticipantsFragment, "this$0");
                // Returns to the previous destination on the fragment's navigation stack.
                androidx.navigation.fragment.NavHostFragment.findNavController(editParticipantsFragment).popBackStack();
                return;
            default:
                com.dranolix.racemanager.races.home.RaceHomeFragment raceHomeFragment = (com.dranolix.racemanager.races.home.RaceHomeFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(raceHomeFragment, "this$0");
                // The default branch takes every kind other than 15, 16 and 17, so any such kind
                // must be paired with a race home fragment.
                raceHomeFragment.updateRaceTimer();
                return;
        }
    }
}
