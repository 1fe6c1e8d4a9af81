/*
 * Handles clicks for PdfResultGenerationFragment, dispatched on an action code fixed at
 * construction. Closing pops the fragment's navigation back stack. The menu path builds a
 * PopupMenu anchored on the binding's legacyEditText from result_unit_change_menu. It hands item
 * clicks to PopupMenuItemListener with code 0, which writes the chosen unit back into this
 * fragment.
 */
package app.race.ui2;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import app.databinding.ProfileFormBaseBinding;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.raceinfoUI.main.dialogs.PdfResultGenerationFragment;

/**
 * action 0 only checks the fragment, and 1 and 2 both close the screen. Any other value opens the unit
 * menu.
 */
public final class PdfResultClickListener implements View.OnClickListener {

    public final int action;
    public final PdfResultGenerationFragment fragment;

    public PdfResultClickListener(PdfResultGenerationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final PdfResultGenerationFragment fragment = this.fragment;
        final int flags = PdfResultGenerationFragment.NO_FLAGS;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The boolean result of popBackStack is ignored, so nothing further happens if
                // there was nothing to pop.
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // requireContext throws if the fragment is not attached when clicked.
                final Context context = fragment.requireContext();
                final ProfileFormBaseBinding legacy = fragment.binding;

                // binding must already be set, otherwise the uninitialized-property exception is
                // thrown and no menu opens.
                if (legacy == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                final PopupMenu popupMenu = new PopupMenu(context, legacy.legacyEditText);
                popupMenu.getMenuInflater().inflate( R.menu.result_unit_change_menu, popupMenu.getMenu());

                // Code 0 makes the item listener take the PdfResultGenerationFragment path, which
                // matches the owner passed here.
                final PopupMenu.OnMenuItemClickListener menuItemClickListener = new PopupMenuItemListener(0, fragment);
                popupMenu.setOnMenuItemClickListener(menuItemClickListener);
                // A fresh menu is built on every click, and its listener is set before it is
                // shown.
                popupMenu.show();
            }
        }
    }
}
