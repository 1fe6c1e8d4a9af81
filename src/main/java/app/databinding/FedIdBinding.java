/*
 * Base binding that keeps an input field, a progress bar and two buttons as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

public abstract class FedIdBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final EditText feedIdInput;
    public final ProgressBar progressBar;
    public final Button shareCodeButton;
    public final Button submitButton;

    /**
     * Parameter names follow the layout ids (pgb, shareCode, submitFedId), but each is stored
     * under a different field, so callers use progressBar, shareCodeButton and submitButton.
     */
    public FedIdBinding(Object _bindingComponent, View _root
        , EditText feedIdInput, ProgressBar pgb, Button shareCode, Button submitFedId) {
        super(_bindingComponent, _root, 0);
        this.feedIdInput = feedIdInput;
        this.progressBar = pgb;
        this.shareCodeButton = shareCode;
        this.submitButton = submitFedId;
    }

}
