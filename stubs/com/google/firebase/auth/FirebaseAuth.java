// Stand-in for firebase-auth (not served by any registry here): FirebaseAuth. Phone sign-in only; the
// signed-in user and one stable uid per phone number are kept in <data folder>/auth.json, so a later
// start finds the user still signed in, as on a phone.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.security.SecureRandom;
import standin.DataFolder;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        JsonObject state = load();
        if (!state.has("current")) return null;
        String phone = state.get("current").getAsString();
        return new FirebaseUser(state.getAsJsonObject("uids").get(phone).getAsString(), phone);
    }

    public String getUid() {
        FirebaseUser user = getCurrentUser();
        return user == null ? null : user.getUid();
    }

    public void signOut() {
        synchronized (INSTANCE) {
            JsonObject state = load();
            state.remove("current");
            save(state);
        }
    }

    /** Signs in the phone number the credential carries; the number keeps its uid across sign-ins. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!(credential instanceof PhoneAuthCredential)) {
            return Tasks.forException(new UnsupportedOperationException("only phone sign-in is stood in for"));
        }
        String phone = ((PhoneAuthCredential) credential).phoneNumber;
        synchronized (INSTANCE) {
            JsonObject state = load();
            JsonObject uids = state.getAsJsonObject("uids");
            if (!uids.has(phone)) uids.addProperty(phone, newUid());
            state.addProperty("current", phone);
            save(state);
        }
        FirebaseUser user = getCurrentUser();
        return Tasks.forResult((AuthResult) () -> user);
    }

    private static String newUid() {
        SecureRandom random = new SecureRandom();
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) uid.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
        return uid.toString();
    }

    private static File file() {
        return new File(DataFolder.get(), "auth.json");
    }

    private static JsonObject load() {
        String text = DataFolder.readText(file());
        JsonObject state = text == null ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        if (!state.has("uids")) state.add("uids", new JsonObject());
        return state;
    }

    private static void save(JsonObject state) {
        DataFolder.writeText(file(), new Gson().toJson(state));
    }
}
