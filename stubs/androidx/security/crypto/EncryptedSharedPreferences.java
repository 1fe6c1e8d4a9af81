// Stand-in for androidx.security:security-crypto (not served by any registry here): values are kept
// AES-GCM encrypted under the MasterKey in an ordinary preferences file.
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

public final class EncryptedSharedPreferences implements SharedPreferences {
    public enum PrefKeyEncryptionScheme { AES256_SIV }
    public enum PrefValueEncryptionScheme { AES256_GCM }

    private final SharedPreferences store;
    private final MasterKey masterKey;

    private EncryptedSharedPreferences(SharedPreferences store, MasterKey masterKey) {
        this.store = store;
        this.masterKey = masterKey;
    }

    /**
     * The key and value schemes are ignored: keys are stored in plain form and only values are
     * encrypted, unlike the library, which also encrypts each key with AES-SIV.
     */
    public static SharedPreferences create(Context context, String fileName, MasterKey masterKey,
            PrefKeyEncryptionScheme keyScheme, PrefValueEncryptionScheme valueScheme) {
        return new EncryptedSharedPreferences(context.getSharedPreferences(fileName, Context.MODE_PRIVATE), masterKey);
    }

    private String encrypt(String plain) {
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, masterKey.key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new SecurityException("could not encrypt value", e);
        }
    }

    private String decrypt(String stored) {
        if (stored == null) return null;
        try {
            byte[] in = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, masterKey.key, new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new SecurityException("could not decrypt value", e);
        }
    }

    /**
     * getAll throws here, and so do getStringSet and putStringSet below, where the library returns
     * all decrypted entries and supports string sets.
     */
    @Override public Map<String, ?> getAll() { throw new UnsupportedOperationException(); }
    @Override public String getString(String key, String defValue) {
        String value = decrypt(store.getString(key, null));
        return value == null ? defValue : value;
    }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { throw new UnsupportedOperationException(); }
    @Override public int getInt(String key, int defValue) { String v = getString(key, null); return v == null ? defValue : Integer.parseInt(v); }
    @Override public long getLong(String key, long defValue) { String v = getString(key, null); return v == null ? defValue : Long.parseLong(v); }
    @Override public float getFloat(String key, float defValue) { String v = getString(key, null); return v == null ? defValue : Float.parseFloat(v); }
    @Override public boolean getBoolean(String key, boolean defValue) { String v = getString(key, null); return v == null ? defValue : Boolean.parseBoolean(v); }
    @Override public boolean contains(String key) { return store.contains(key); }
    /**
     * Listeners are dropped here, so no change is ever reported, unlike the library, which
     * notifies registered listeners.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { }

    @Override public Editor edit() {
        final Editor editor = store.edit();
        return new Editor() {
            @Override public Editor putString(String key, String value) { editor.putString(key, value == null ? null : encrypt(value)); return this; }
            @Override public Editor putStringSet(String key, Set<String> values) { throw new UnsupportedOperationException(); }
            @Override public Editor putInt(String key, int value) { return putString(key, String.valueOf(value)); }
            @Override public Editor putLong(String key, long value) { return putString(key, String.valueOf(value)); }
            @Override public Editor putFloat(String key, float value) { return putString(key, String.valueOf(value)); }
            @Override public Editor putBoolean(String key, boolean value) { return putString(key, String.valueOf(value)); }
            @Override public Editor remove(String key) { editor.remove(key); return this; }
            @Override public Editor clear() { editor.clear(); return this; }
            @Override public boolean commit() { return editor.commit(); }
            @Override public void apply() { editor.apply(); }
        };
    }
}
