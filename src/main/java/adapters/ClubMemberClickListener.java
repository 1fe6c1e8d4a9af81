/*
 * Handles taps on club member rows. Mode 0 shows an action dialog for the tapped member, but does
 * nothing on the current user's own row. Any other mode opens the member's loft location in a maps
 * app and falls back to a dialog with the coordinates. On both paths the stored listener is cast
 * to RaceActionCallbacks, and its kind decides which fragment type the stored fragment is cast to
 * for context, view model and starting the activity.
 */
package adapters;

import java.util.Objects;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.listeners.DialogDismissListener;
import app.club.ui.DialogClickHandler2;
import app.support2.AllowedPhoneNumbers;

import club.dortara.RaceActionCallbacks;

import com.dranolix.racemanager.club.ClubInfoFragment;
import com.dranolix.racemanager.club.ClubWelnoLixFragment;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

public final class ClubMemberClickListener implements View.OnClickListener {
    /**
     * 0 selects the member-action dialog, and any other value selects the location view.
     */
    public final int mode;
    public final ParticipantListener clickListener;
    public final RacerModelSmall item;

    public ClubMemberClickListener(ParticipantListener participantListener, RacerModelSmall racerModelSmall, int mode) {
        this.mode = mode;
        this.clickListener = participantListener;
        this.item = racerModelSmall;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        RacerModelSmall racerModelSmall = this.item;
        ParticipantListener participantListener = this.clickListener;
        switch (mode) {
            case 0:
                Objects.requireNonNull(participantListener, "$clickListener");
                Objects.requireNonNull(racerModelSmall, "$item");
                String uid = racerModelSmall.getUid();
                String username = racerModelSmall.getUsername();
                // The listener must be a RaceActionCallbacks. Kind 0 requires a ClubInfoFragment
                // and any other kind a ClubWelnoLixFragment; a mismatch throws
                // ClassCastException.
                RaceActionCallbacks callbacks = (RaceActionCallbacks) participantListener;
                // kind 0 means the host is a ClubInfoFragment and any other value a
                // ClubWelnoLixFragment; apart from that, the two branches below are the same.
                int kind = callbacks.kind;
                androidx.fragment.app.Fragment fragment = callbacks.fragment;
                switch (kind) {
                    case 0:
                        Objects.requireNonNull(uid, "uid");
                        Objects.requireNonNull(username, "username");
                        // Runs before the self-check, so it happens even when the tapped row is
                        // the current user.
                        AllowedPhoneNumbers.checkCurrentUserAllowed();
                        ClubInfoFragment clubInfoFragment = (ClubInfoFragment) fragment;
                        // Comparing with currentUserId skips the dialog on the user's own row, so
                        // no admin or kick actions are offered on oneself.
                        if (!Objects.equals(uid, clubInfoFragment.getViewModel().currentUserId)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(clubInfoFragment.requireContext());
                            // Only the first label changes with admin status, and positions 1 and
                            // 2 stay Call Now and Kick Out, so an item index means the same action
                            // in both arrays. Example: a uid already in adminIds gets Remove Admin
                            // at index 0.
                            String[] strArr = {"Make Admin", "Call Now", "Kick Out"};
                            if (clubInfoFragment.getViewModel().adminIds.contains(uid)) {
                                strArr = new String[]{"Remove Admin", "Call Now", "Kick Out"};
                            }
                            // DialogClickHandler2 gets the fragment, uid and member plus 0 for the
                            // ClubInfoFragment host; the default branch passes 1.
                            builder.setTitle("What to do with " + username + "?").setItems((CharSequence[]) strArr, new DialogClickHandler2(clubInfoFragment, uid, racerModelSmall, 0));
                            builder.create().show();
                            return;
                        }
                        // Own row: no dialog is shown.
                        return;
                    default:
                        Objects.requireNonNull(uid, "uid");
                        Objects.requireNonNull(username, "username");
                        ClubWelnoLixFragment clubWelnoLixFragment = (ClubWelnoLixFragment) fragment;
                        if (!Objects.equals(uid, clubWelnoLixFragment.getViewModel().currentUserId)) {
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(clubWelnoLixFragment.requireContext());
                            String[] strArr2 = {"Make Admin", "Call Now", "Kick Out"};
                            if (clubWelnoLixFragment.getViewModel().adminIds.contains(uid)) {
                                strArr2 = new String[]{"Remove Admin", "Call Now", "Kick Out"};
                            }
                            builder2.setTitle("What to do with " + username + "?").setItems((CharSequence[]) strArr2, new DialogClickHandler2(clubWelnoLixFragment, uid, racerModelSmall, 1));
                            builder2.create().show();
                            return;
                        }
                        return;
                }
            // Reached only with a non-zero mode, because every path of case 0 returns and never
            // falls through here.
            default:
                Objects.requireNonNull(participantListener, "$clickListener");
                Objects.requireNonNull(racerModelSmall, "$item");
                RaceActionCallbacks locationCallbacks = (RaceActionCallbacks) participantListener;
                int locationKind = locationCallbacks.kind;
                androidx.fragment.app.Fragment locationFragment = locationCallbacks.fragment;
                switch (locationKind) {
                    case 0: {
                        // Builds a geo URI centred on the loft, with a labelled query and zoom 17.
                        // Example: lat 12.5, lon 77.6 and username Loft give
                        // geo:12.5,77.6?q=12.5%2C77.6%28Loft%29&z=17, since Uri.encode escapes the
                        // comma and the parentheses.
                        String geo = "geo:" + racerModelSmall.getLoftlocationlat() + "," + racerModelSmall.getLoftlocationlon() + "?q=";
                        Uri uri = Uri.parse(geo + Uri.encode(racerModelSmall.getLoftlocationlat() + "," + racerModelSmall.getLoftlocationlon() + "(" + racerModelSmall.getUsername() + ")") + "&z=17");
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        // With the package pinned, the intent throws ActivityNotFoundException
                        // when that app is absent, instead of offering a chooser.
                        intent.setPackage("com.google.android.apps.maps");
                        try {
                            ((ClubInfoFragment) locationFragment).startActivity(intent);
                            return;
                        } catch (ActivityNotFoundException unused) {
                            // Fallback: shows the raw coordinates in a dialog whose Ok button is
                            // wired to a DialogDismissListener.
                            new AlertDialog.Builder(((ClubInfoFragment) locationFragment).getContext()).setTitle("Location").setMessage("Location of " + racerModelSmall.getUsername() + " is Lat-" + racerModelSmall.getLoftlocationlat() + " Lon-" + racerModelSmall.getLoftlocationlon()).setPositiveButton("Ok", new DialogDismissListener(8)).create().show();
                            return;
                        }
                    }
                    default: {
                        // Same URI and fallback as the ClubInfoFragment branch, but using the
                        // ClubWelnoLixFragment host and DialogDismissListener argument 12.
                        String geo = "geo:" + racerModelSmall.getLoftlocationlat() + "," + racerModelSmall.getLoftlocationlon() + "?q=";
                        Uri uri = Uri.parse(geo + Uri.encode(racerModelSmall.getLoftlocationlat() + "," + racerModelSmall.getLoftlocationlon() + "(" + racerModelSmall.getUsername() + ")") + "&z=17");
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        intent.setPackage("com.google.android.apps.maps");
                        try {
                            ((ClubWelnoLixFragment) locationFragment).startActivity(intent);
                            return;
                        } catch (ActivityNotFoundException unused2) {
                            new AlertDialog.Builder(((ClubWelnoLixFragment) locationFragment).getContext()).setTitle("Location").setMessage("Location of " + racerModelSmall.getUsername() + " is Lat-" + racerModelSmall.getLoftlocationlat() + " Lon-" + racerModelSmall.getLoftlocationlon()).setPositiveButton("Ok", new DialogDismissListener(12)).create().show();
                            return;
                        }
                    }
                }
        }
    }
}
