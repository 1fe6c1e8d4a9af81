/*
 * Stores the login screen's three views, renaming differentPho to differentPhone and register to
 * registerButton as they are assigned, and gives the parent zero observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;

public abstract class LoginBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;
    public LoginBindingBase(Object _bindingComponent, View _root, Button differentPho, TextInputEditText loginName, Button register) {
        super(_bindingComponent, _root, 0);
        this.differentPhone = differentPho;
        this.loginName = loginName;
        this.registerButton = register;
    }

    public final Button differentPhone;
    public final TextInputEditText loginName;
    public final Button registerButton;
}
