/*
 * Routes a click on the profile screen to one action, chosen by a fixed index. Each value from 0
 * to 6 has its own branch, and every other value falls to the default branch. The actions are
 * refreshing remote config, renaming the user, opening the birds screen, emailing support, signing
 * out, starting a square image crop, and reading the license password. The fragment is held by
 * reference and most branches call requireContext or requireActivity, so it must still be attached
 * when the click arrives.
 */
package app.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.club.ui.DialogClickHandler;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.crop.CropImageBuilder;
import app.listeners.DialogDismissListener;
import app.listeners.SnapshotListener;
import app.support2.FirebaseDatabaseHolder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import app.ui.listeners.ConfigCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.dranolix.racemanager.MainActivity;
import com.dranolix.racemanager.birds.BirdsActivity;
import com.dranolix.racemanager.datamodel.UserModel;
import com.dranolix.racemanager.mainUI.profile.MainProfile;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileClickListener implements View.OnClickListener {
    public final int index;
    public final MainProfile profile;

    public ProfileClickListener(MainProfile profile, int index) {
        this.index = index;
        this.profile = profile;
    }

    @Override
    public final void onClick(View view) {
        String str;

        // The index is set once in the constructor, so each listener instance always runs the same
        // branch.
        int i = this.index;
        MainProfile fragment = this.profile;

        switch (i) {
            case 0:
                int i2 = MainProfile.defaultState;
                // Throws at once if the listener was built with a null fragment. The same check
                // opens every branch.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
                Intrinsics.checkNotNullExpressionValue(config, "getInstance()");
                final FirebaseRemoteConfigSettings.Builder mutable = new FirebaseRemoteConfigSettings.Builder();
                // A zero minimum fetch interval lets the fetch below go to the server instead of
                // being throttled to cached values.
                mutable.setMinimumFetchIntervalInSeconds(0L);
                final FirebaseRemoteConfigSettings l = mutable.build();

                Task<Void> task = config.setConfigSettingsAsync(l);
                // The fetch starts only after the settings task completes, so the zero interval is
                // already in effect. The completion listener is bound to the activity's lifecycle,
                // and nothing in this branch activates the fetched values itself.
                task.continueWithTask(t -> config.fetch()).addOnCompleteListener(fragment.requireActivity(), new ConfigCompleteListener(6, config, fragment));
                break;

            case 1:
                int i3 = MainProfile.defaultState;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                UserModel value = (UserModel) fragment.getHomeViewModel().getUserLiveData().getValue();
                // Throws if the user live data holds no value yet, so the rename dialog can only
                // open after the user has loaded.
                Intrinsics.checkNotNull(value);
                final String username = value.getUsername();

                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                builder.setTitle("Enter Your New Name");

                // Set up the input
                final EditText input = new EditText(fragment.requireContext());
                // Specify the type of input expected;
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                // Prefills the field with the current username so the user edits it rather than
                // retyping it.
                input.setText(username);

                builder.setView(input);

                // The OK handler receives the input field and the fragment. Nothing in this branch
                // stores the new name.
                DialogClickHandler clickHandler = new DialogClickHandler(7, input, fragment);
                builder.setPositiveButton("OK", clickHandler);

                // Set up the buttons
                DialogDismissListener dismissListener = new DialogDismissListener(28);
                builder.setNegativeButton("Cancel", dismissListener);
                builder.show();
                break;

            case 2:
                int i4 = MainProfile.defaultState;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent(fragment.requireContext(), BirdsActivity.class);
                fragment.requireContext().startActivity(intent);
                break;

            case 3:
                int i5 = MainProfile.defaultState;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The address is whatever remote config currently holds for the SupportMail key.
                str = FirebaseRemoteConfig.getInstance().getString("SupportMail");

                String[] TOMAIL = {str};
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setType("text/plain");
                // ACTION_SENDTO with mailto: data limits the chooser to email apps. The recipient
                // goes in EXTRA_EMAIL rather than in the URI.
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, TOMAIL);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Pigeon Race Manager Support");
                try {
                    fragment.startActivity(Intent.createChooser(emailIntent, "Choose Email Client..."));

                } catch (Exception e2) {
                    // A launch failure is shown as a long toast with its message instead of
                    // propagating out of onClick.
                    Toast.makeText(fragment.requireContext(), e2.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;

            case 4:
                int i6 = MainProfile.defaultState;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Signs the user out before the activity closes and MainActivity is started again.
                FirebaseAuth.getInstance().signOut();
                fragment.requireActivity().finish();
                Intent log = new Intent(fragment.getContext(), MainActivity.class);
                Context con = fragment.getContext();
                // getContext is read after finish and returns null once the fragment is detached.
                // In that case MainActivity is simply not started.
                if (con != null) {
                    con.startActivity(log);
                }
                break;

            case 5:
                int i7 = MainProfile.defaultState;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                CropImageBuilder obj;
                MainProfile centerCrop = fragment;
                obj = new CropImageBuilder(centerCrop);
                obj.aspectRatioX = 1.0f;
                obj.aspectRatioY = 1.0f;
                obj.fixAspectRatio = true;
                // Both crop branches request a fixed 1:1 aspect ratio with maxSize 100 * 1024 =
                // 102400.
                obj.maxSize = 100 * 1024L;

                obj.start();
                break;

            case 6:
                int i8 = MainProfile.defaultState;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Same settings as case 5.
                CropImageBuilder insideCrop = new CropImageBuilder(fragment);
                insideCrop.aspectRatioX = 1.0f;
                insideCrop.aspectRatioY = 1.0f;
                insideCrop.fixAspectRatio = true;
                insideCrop.maxSize = 100 * 1024L;

                insideCrop.start();
                break;

            default:
                int i9 = MainProfile.defaultState;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Reads Passwords/LicensePass once, with no ongoing updates, and hands the
                // snapshot to SnapshotListener together with the fragment.
                FirebaseDatabaseHolder.database.getReference("Passwords/LicensePass").addListenerForSingleValueEvent(new SnapshotListener(fragment, 4));
                break;
        }
    }
}
