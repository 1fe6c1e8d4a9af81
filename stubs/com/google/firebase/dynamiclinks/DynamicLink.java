// Stand-in for firebase-dynamic-links (its server can't be had here): DynamicLink and its builders.
// With no link-shortening server, the "short" link is the long link (domain prefix + link parameters),
// which FirebaseDynamicLinks.getDynamicLink reads back from an intent's data.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The short-link task returned here is already complete, and it fails only when buildDynamicLink
 * throws; the real SDK's task completes after a server call.
 */
public final class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        /**
         * With no prefix set, links use this default domain; the real builder has no default
         * domain and throws when none is set.
         */
        static final String DEFAULT_DOMAIN = "https://links.app-links.example";
        private Uri link;
        private String domainUriPrefix = DEFAULT_DOMAIN;
        private AndroidParameters android;
        private SocialMetaTagParameters social;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix.endsWith("/") ? domainUriPrefix.substring(0, domainUriPrefix.length() - 1) : domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.android = androidParameters;
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters socialMetaTagParameters) {
            this.social = socialMetaTagParameters;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            if (link == null) throw new IllegalArgumentException("Link must be set.");
            Uri.Builder uri = Uri.parse(domainUriPrefix + "/").buildUpon().appendQueryParameter("link", link.toString());
            if (android != null) {
                uri.appendQueryParameter("apn", android.packageName);
                if (android.fallbackUrl != null) uri.appendQueryParameter("afl", android.fallbackUrl.toString());
                if (android.minimumVersion != 0) uri.appendQueryParameter("amv", String.valueOf(android.minimumVersion));
            }
            if (social != null) {
                if (social.title != null) uri.appendQueryParameter("st", social.title);
                if (social.description != null) uri.appendQueryParameter("sd", social.description);
                if (social.imageUrl != null) uri.appendQueryParameter("si", social.imageUrl.toString());
            }
            return new DynamicLink(uri.build());
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            try {
                Uri uri = buildDynamicLink().getUri();
                return Tasks.forResult(new ShortDynamicLink() {
                    @Override
                    public Uri getShortLink() {
                        return uri;
                    }

                    @Override
                    public Uri getPreviewLink() {
                        return uri.buildUpon().appendQueryParameter("d", "1").build();
                    }
                });
            } catch (RuntimeException e) {
                return Tasks.forException(e);
            }
        }
    }

    public static final class AndroidParameters {
        final String packageName;
        final Uri fallbackUrl;
        final int minimumVersion;

        AndroidParameters(Builder builder) {
            this.packageName = builder.packageName;
            this.fallbackUrl = builder.fallbackUrl;
            this.minimumVersion = builder.minimumVersion;
        }

        public static final class Builder {
            private final String packageName;
            private Uri fallbackUrl;
            private int minimumVersion;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public Builder setFallbackUrl(Uri fallbackUrl) {
                this.fallbackUrl = fallbackUrl;
                return this;
            }

            public Builder setMinimumVersion(int minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(this);
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final String title;
        final String description;
        final Uri imageUrl;

        SocialMetaTagParameters(Builder builder) {
            this.title = builder.title;
            this.description = builder.description;
            this.imageUrl = builder.imageUrl;
        }

        public static final class Builder {
            private String title;
            private String description;
            private Uri imageUrl;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(this);
            }
        }
    }
}
