package app.listeners;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.dranolix.racemanager.ConnectingActivity;

import dynamiclinks.DynamicLinkResult;

import linkdata.DynamicLinkData;

import runtime.Intrinsics;

import text.StringUtils;

/**
 * One success callback shared by two deep-link lookups in ConnectingActivity. Type 0 takes the
 * first branch; every other value, including negatives, takes the default branch.
 */
public final class DeepLinkResultListener implements OnSuccessListener {
    public final int type;
    public final ConnectingActivity activity;

    public DeepLinkResultListener(ConnectingActivity connectingActivity, int i) {
        this.type = i;
        this.activity = connectingActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        String str;
        Uri parse;
        Uri uri2;
        Object owner = this.activity;
        // Type 0 only opens the main screen, passing the parsed link or null. Other types route on
        // the link's "Type" query parameter.
        switch (this.type) {
            case 0:
                DynamicLinkResult dynamicLinkResult = (DynamicLinkResult) obj;
                int i = ConnectingActivity.DEFAULT_VALUE;
                Intrinsics.j(owner, "this$0");
                ((ConnectingActivity) owner).updateProgress(20);
                // A null result, missing link data and a missing deep-link string all end the same
                // way: the main screen opens with no link.
                if (dynamicLinkResult != null) {
                    DynamicLinkData dynamicLinkData = dynamicLinkResult.linkData;
                    if (dynamicLinkData == null || (str = dynamicLinkData.deepLink) == null) {
                        parse = null;
                    } else {
                        parse = Uri.parse(str);
                    }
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
                DynamicLinkResult dynamicLinkResult2 = (DynamicLinkResult) obj;
                int value = ConnectingActivity.DEFAULT_VALUE;
                Intrinsics.j(owner, "this$0");
                ((ConnectingActivity) owner).updateProgress(55);
                if (dynamicLinkResult2 != null) {
                    DynamicLinkData dynamicLinkData2 = dynamicLinkResult2.linkData;
                    if (dynamicLinkData2 == null || (str = dynamicLinkData2.deepLink) == null) {
                        uri2 = null;
                    } else {
                        uri2 = Uri.parse(str);
                    }
                    // Only this no-link path moves the progress from 55 to 60 before opening the
                    // main screen. The blank-Type path below skips that step.
                    if (uri2 == null) {
                        ((ConnectingActivity) owner).updateProgress(60);
                        ((ConnectingActivity) owner).openAppMainActivity();
                        return;
                    }
                    String queryParameter = uri2.getQueryParameter("Type");
                    boolean blank = true;
                    if (queryParameter != null && !StringUtils.isBlank(queryParameter)) {
                        blank = false;
                    }
                    // "Races" and "Groups" are the only routed values. Any other non-blank Type
                    // returns without opening a screen, so the progress stays at 55.
                    if (blank) {
                        ((ConnectingActivity) owner).openAppMainActivity();
                        return;
                    } else if (Intrinsics.b(queryParameter, "Races")) {
                        ((ConnectingActivity) owner).handleRaceLink(uri2.getQueryParameter("id"), null);
                        return;
                    } else if (Intrinsics.b(queryParameter, "Groups")) {
                        ((ConnectingActivity) owner).handleClubLink(uri2, null, null);
                        return;
                    } else {
                        return;
                    }
                }
                ((ConnectingActivity) owner).openAppMainActivity();
                return;
        }
    }
}
