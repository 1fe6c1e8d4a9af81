package birds;

import android.view.View;

import com.dranolix.racemanager.birds.add.BirdsAdd;

/**
 * Clicks of the bird form (BirdsAdd): kind 0 the delete button of a stored bird, kind 1 the
 * save/update button, kind 2 the year field.
 */
public final class BirdsAddClickListener implements View.OnClickListener {
    public final BirdsAdd fragment;
    public final int kind;

    public BirdsAddClickListener(BirdsAdd fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.deleteBird();
                return;
            case 1:
                fragment.saveBird();
                return;
            default:
                fragment.pickYear();
        }
    }
}
