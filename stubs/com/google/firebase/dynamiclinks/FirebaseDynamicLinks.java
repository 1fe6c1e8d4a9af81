// Stand-in for firebase-dynamic-links (its server can't be had here): FirebaseDynamicLinks. A link is
// read from the intent's own data; no network.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks() {
    };

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /**
     * The intent's data: a long dynamic link (its "link" parameter is the deep link) or the deep link itself.
     * The result is null when the intent carries no link, as in the SDK.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) return Tasks.forResult(null);
        String deepLink = data.isHierarchical() ? data.getQueryParameter("link") : null;
        Uri link = deepLink != null ? Uri.parse(deepLink) : data;
        String amv = data.isHierarchical() ? data.getQueryParameter("amv") : null;
        return Tasks.forResult(new PendingDynamicLinkData(link, amv == null ? 0 : Integer.parseInt(amv)));
    }
}
