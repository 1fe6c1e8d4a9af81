/*
 * Handles failed register-page tasks by showing the exception's message as a toast on the
 * RegisterPage, and shows nothing when the message is null. The case 0 and default branches are
 * identical, so type has no effect on the outcome.
 */
package login;

import com.google.android.gms.tasks.OnFailureListener;
import com.dranolix.racemanager.login.RegisterPage;

public final class RegisterFailureListener implements OnFailureListener {
    public final int type;
    public final RegisterPage registerPage;

    public RegisterFailureListener(RegisterPage registerPage, int type) {
        this.type = type;
        this.registerPage = registerPage;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (this.type) {
            case 0: {
                // getMessage() may return null, so the toast is shown only for a real message.
                String message = exc.getMessage();
                if (message != null) {
                    this.registerPage.showToast(message);
                }
                return;
            }
            default: {
                String message = exc.getMessage();
                if (message != null) {
                    this.registerPage.showToast(message);
                }
                return;
            }
        }
    }
}
