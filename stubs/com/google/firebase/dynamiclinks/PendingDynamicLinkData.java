// Stand-in for firebase-dynamic-links (its server can't be had here): PendingDynamicLinkData.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;
    private final int minimumAppVersion;

    PendingDynamicLinkData(Uri link, int minimumAppVersion) {
        this.link = link;
        this.minimumAppVersion = minimumAppVersion;
    }

    public Uri getLink() {
        return link;
    }
}
