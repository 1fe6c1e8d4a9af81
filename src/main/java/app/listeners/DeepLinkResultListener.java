/*
 * Receives the pending dynamic link from a successful lookup and turns it into one navigation call
 * on ConnectingActivity, after reporting a progress value. The type given at construction picks
 * one of two routings. Type 0 forwards the raw link, or null, to openMainActivity. Any other type
 * reads the link's Type query parameter and sends race links, group links and everything else to
 * separate activity methods. Each branch returns right after its single navigation call.
 */
package app.listeners;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.dranolix.racemanager.ConnectingActivity;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class DeepLinkResultListener implements OnSuccessListener {
    /**
     * 0 selects the plain forwarding branch; every other value, negatives included, takes the
     * query-routing default branch.
     */
    public final int type;
    public final ConnectingActivity activity;

    public DeepLinkResultListener(ConnectingActivity connectingActivity, int i) {
        this.type = i;
        this.activity = connectingActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        Uri parse;
        Uri uri2;
        Object owner = this.activity;
        switch (this.type) {
            case 0:
                PendingDynamicLinkData dynamicLinkResult = (PendingDynamicLinkData) obj;
                // Progress 20 is reported before any outcome is known, even for a null result.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((ConnectingActivity) owner).updateProgress(20);
                // A null result and a null link both end in openMainActivity(null), so that method
                // must accept a missing link.
                if (dynamicLinkResult != null) {
                    parse = dynamicLinkResult.getLink();
                    if (parse == null) {
                        ((ConnectingActivity) owner).openMainActivity(null);
                        return;
                    } else {
                        ((ConnectingActivity) owner).openMainActivity(parse);
                        return;
                    }
                } else {
                    ((ConnectingActivity) owner).openMainActivity(null);
                    return;
                }
            default:
                PendingDynamicLinkData dynamicLinkResult2 = (PendingDynamicLinkData) obj;
                // This path reports 55 first, then 60 only when the link turns out to be missing.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((ConnectingActivity) owner).updateProgress(55);
                if (dynamicLinkResult2 != null) {
                    uri2 = dynamicLinkResult2.getLink();
                    if (uri2 == null) {
                        ((ConnectingActivity) owner).updateProgress(60);
                        ((ConnectingActivity) owner).openAppMainActivity();
                        return;
                    }
                    // Example: a link ending ?Type=Races&id=r7 reaches handleRaceLink("r7", null),
                    // while ?Type=Groups hands the whole Uri to handleClubLink so it can read its
                    // own parameters.
                    String queryParameter = uri2.getQueryParameter("Type");
                    boolean blank = true;
                    // Null, empty and whitespace-only values all count as blank. The string match
                    // below is case-sensitive, so "races" is not routed as a race.
                    if (queryParameter != null && !StringsKt.isBlank(queryParameter)) {
                        blank = false;
                    }
                    // "Races" and "Groups" are the only routed values. Any other non-blank Type
                    // opens the main screen.
                    if (blank) {
                        ((ConnectingActivity) owner).openAppMainActivity();
                        return;
                    } else if (Intrinsics.areEqual(queryParameter, "Races")) {
                        ((ConnectingActivity) owner).handleRaceLink(uri2.getQueryParameter("id"), null);
                        return;
                    } else if (Intrinsics.areEqual(queryParameter, "Groups")) {
                        ((ConnectingActivity) owner).handleClubLink(uri2, null, null);
                        return;
                    } else {
                        ((ConnectingActivity) owner).openAppMainActivity();
                        return;
                    }
                }
                ((ConnectingActivity) owner).openAppMainActivity();
                return;
        }
    }
}
