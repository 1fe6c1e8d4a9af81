package colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import adapters.ValuePickedListener;

/**
 * Lets the user pick one of the configured colours (race.ColorDialogFactory builds it): each
 * entry is shown in its own colour, the current one marked; the pick goes to listener with its
 * index and colour string.
 */
public final class ColorPickerDialog extends DialogFragment {
    public ValuePickedListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        final ArrayList<String> colors = args.getStringArrayList("colors");
        String selected = args.getString("selected", "");
        CharSequence[] items = new CharSequence[colors.size()];
        for (int i = 0; i < colors.size(); i++) {
            String color = colors.get(i);
            SpannableString item = new SpannableString((color.equalsIgnoreCase(selected) ? "\u25CF " : "\u25CB ") + color);
            item.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, 1, 0);
            items[i] = item;
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setItems(items, (dialog, which) -> {
                    if (listener != null) {
                        listener.onValuePicked(which, colors.get(which));
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }
}
