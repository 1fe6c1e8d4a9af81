// Stand-in for FirebaseUI Auth's sign-in screen (no registry serves a FirebaseUI that works without
// firebase-auth): a plain screen that takes a phone number and signs that number in (no SMS).
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;

/** The phone field is android.R.id.input, the sign-in button android.R.id.button1. */
public class KickoffActivity extends Activity {
    static final String EXTRA_THEME = "extra_theme";
    static final String EXTRA_LOGO = "extra_logo";

    private EditText phone;
    private TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        int logo = getIntent().getIntExtra(EXTRA_LOGO, 0);
        if (logo != 0) {
            ImageView image = new ImageView(this);
            image.setImageResource(logo);
            root.addView(image, new LinearLayout.LayoutParams(pad * 4, pad * 4));
        }
        TextView title = new TextView(this);
        title.setText("Enter your phone number");
        root.addView(title);
        phone = new EditText(this);
        phone.setId(android.R.id.input);
        phone.setHint("Phone number");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        root.addView(phone);
        message = new TextView(this);
        root.addView(message);
        Button signIn = new Button(this);
        signIn.setId(android.R.id.button1);
        signIn.setText("Verify Phone Number");
        signIn.setOnClickListener(this::onSignIn);
        root.addView(signIn);
        setContentView(root);
    }

    /**
     * A number with at least six digits goes straight to signInWithCredential with an empty
     * verification code and no SMS, unlike FirebaseUI, which sends a code and waits for it.
     */
    private void onSignIn(View view) {
        String number = phone.getText().toString().replaceAll("[^+0-9]", "");
        if (number.replace("+", "").length() < 6) {
            message.setText("Enter a valid phone number");
            return;
        }
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(number, ""));
        setResult(RESULT_OK, new Intent().putExtra(IdpResponse.EXTRA_PHONE, number));
        finish();
    }
}
