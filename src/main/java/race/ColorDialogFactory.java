/*
 * Builds a ColorPickerDialog with its title, current colour and colour choices packed into the
 * arguments bundle.
 */
package race;

import android.os.Bundle;

import java.util.ArrayList;

import colorpicker.ColorPickerDialog;

/** Builds the colour picker of a category's tag colour (RaceActionCallbacks, TagColorFragment). */
public final class ColorDialogFactory {
    private ColorDialogFactory() {
    }

    public static ColorPickerDialog newInstance(String title, String selected, ArrayList<String> colors) {
        ColorPickerDialog dialog = new ColorPickerDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("selected", selected);
        args.putStringArrayList("colors", colors);
        // Arguments set this way are restored with the fragment after recreation, unlike fields
        // set after construction.
        dialog.setArguments(args);
        return dialog;
    }
}
