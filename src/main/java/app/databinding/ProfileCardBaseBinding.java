/*
 * Abstract holder for the views of a profile card. These are the card, a circular profile image, a
 * LinearLayout, detail and label text views, two buttons, a trash image, an updateSelected text
 * view and a club RecyclerView. Subclasses locate each view and pass all fourteen to the
 * constructor, which assigns each to a final field, so the references stay fixed for the life of
 * the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileCardBaseBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.cardview.widget.CardView cardView;
    public final Button deleteSelected;
    public final TextView detailSub;
    public final TextView detailText;
    public final CircleImageView profileImage;
    public final LinearLayout profileLayout;
    public final Button rightButton;
    public final androidx.recyclerview.widget.RecyclerView selectClub;
    public final TextView textLabel;
    public final TextView textLabel1;
    public final TextView textLabel2;
    public final TextView textLabel3;
    public final ImageView trashImage;
    public final TextView updateSelected;

    /**
     * The fourteen view arguments are positional, and several share a type (six TextView, two
     * Button). A swapped pair still compiles but wires the wrong view to a field.
     */
    public ProfileCardBaseBinding(Object bindingComponent, View root,
                                                androidx.cardview.widget.CardView cardView, Button deleteSelected, TextView detailSub, TextView detailText, CircleImageView profileImage, LinearLayout profileLayout, Button rightButton, androidx.recyclerview.widget.RecyclerView selectClub, TextView textLabel, TextView textLabel1, TextView textLabel2, TextView textLabel3, ImageView trashImage, TextView updateSelected) {
        super( bindingComponent, root, 0);
        this.cardView = cardView;
        this.deleteSelected = deleteSelected;
        this.detailSub = detailSub;
        this.detailText = detailText;
        this.profileImage = profileImage;
        this.profileLayout = profileLayout;
        this.rightButton = rightButton;
        this.selectClub = selectClub;
        this.textLabel = textLabel;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.trashImage = trashImage;
        this.updateSelected = updateSelected;
    }
}
