// Stand-in for androidx.security:security-crypto (not served by any registry here): the master key
// is an AES key kept in the app's own preferences.
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import java.security.SecureRandom;
import javax.crypto.spec.SecretKeySpec;

public final class MasterKey {
    public enum KeyScheme { AES256_GCM }

    final SecretKeySpec key;

    private MasterKey(SecretKeySpec key) {
        this.key = key;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The scheme is ignored, and build keeps the key in plain preferences instead of the
         * Android Keystore as the library does.
         */
        public Builder setKeyScheme(KeyScheme scheme) {
            return this;
        }

        public MasterKey build() {
            SharedPreferences store = context.getSharedPreferences("__androidx_security_master_key", Context.MODE_PRIVATE);
            String encoded = store.getString("key", null);
            if (encoded == null) {
                byte[] raw = new byte[32];
                new SecureRandom().nextBytes(raw);
                encoded = Base64.encodeToString(raw, Base64.NO_WRAP);
                store.edit().putString("key", encoded).commit();
            }
            return new MasterKey(new SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), "AES"));
        }
    }
}
