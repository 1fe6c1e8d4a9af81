// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth; no registry serves one that works without
// firebase-auth): AuthUI's sign-in intent builder. The intent opens KickoffActivity, a plain phone-number screen.
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import standin.DataFolder;

public final class AuthUI {
    private static final AuthUI INSTANCE = new AuthUI();

    private AuthUI() {
    }

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static final class IdpConfig {
        final String providerId;

        IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public String getProviderId() {
            return providerId;
        }

        public static final class PhoneBuilder {
            public IdpConfig build() {
                return new IdpConfig("phone");
            }
        }
    }

    public final class SignInIntentBuilder {
        private final List<IdpConfig> providers = new ArrayList<>();
        private int theme;
        private int logo;

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            providers.clear();
            providers.addAll(idpConfigs);
            return this;
        }

        /**
         * Both Smart Lock setters ignore their arguments here, unlike FirebaseUI, which applies
         * them.
         */
        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            return this;
        }

        public SignInIntentBuilder setIsSmartLockEnabled(boolean enableCredentials, boolean enableHints) {
            return this;
        }

        public SignInIntentBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            this.logo = logo;
            return this;
        }

        /**
         * Any provider other than phone makes build throw here, while FirebaseUI accepts the other
         * providers it supports.
         */
        public Intent build() {
            for (IdpConfig config : providers) {
                if (!"phone".equals(config.providerId)) throw new UnsupportedOperationException("only phone sign-in is stood in for");
            }
            Context context = DataFolder.app();
            return new Intent(context, KickoffActivity.class)
                    .putExtra(KickoffActivity.EXTRA_THEME, theme)
                    .putExtra(KickoffActivity.EXTRA_LOGO, logo);
        }
    }
}
