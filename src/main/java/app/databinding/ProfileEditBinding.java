/*
 * Gives typed access to a profile editor's image view, two EditTexts, two buttons and a circular
 * profile picture. A subclass passes the views to the constructor, which stores them under generic
 * names.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileEditBinding extends ViewDataBinding {

    public ProfileEditBinding(Object bindingComponent, View root,
            ImageView imageView,
            EditText editName,
            EditText editBirds,
            Button saveProfile,
            Button cancelBtn,
            CircleImageView profilePic
            ) {
        super(bindingComponent, root, 0);
        // editName becomes firstInput and editBirds secondInput; saveProfile becomes firstButton,
        // cancelBtn secondButton and profilePic avatar.
        this.image = imageView;
        this.firstInput = editName;
        this.secondInput = editBirds;
        this.firstButton = saveProfile;
        this.secondButton = cancelBtn;
        this.avatar = profilePic;
    }

    public final ImageView image;
    public final EditText firstInput;
    public final EditText secondInput;
    public final Button firstButton;
    public final Button secondButton;
    public final CircleImageView avatar;
    
}
