/*
 * Rebuilds an approval row's Nos Bird label and hint from the row's own views, and holds the
 * approval fragment for callers.
 */
package fendavel;

import android.widget.TextView;

import com.dranolix.racemanager.raceinfoUI.request.FendaVel;

import app.databinding.ProfileApprovalBindingBase;
import app.work.StringFormatter;

public final class NosBirdLabelUpdater {
    public final FendaVel approval;

    public NosBirdLabelUpdater(FendaVel fendaVel) {
        this.approval = fendaVel;
    }

    /** The approval fragment, under the name the Kotlin row classes read (listeners.fendaVel). */
    public FendaVel getFendaVel() {
        return approval;
    }

    public static void updateNosBirdLabel(ProfileApprovalBindingBase binding) {
        // The bird count is the number of child views in imageInputGroupApproval, but at least 1,
        // so an empty group counts as one bird and takes the first branch below.
        int bird = Math.max(binding.imageInputGroupApproval.getChildCount(), 1);
        // The hint must hold a number: an empty or non-numeric hint makes parseDouble throw
        // NumberFormatException, even when bird is 1 and the delay is not shown.
        double delay = Double.parseDouble(binding.textApprovalH.getHint().toString());
        String prettyString = bird == 1 ? StringFormatter.j("Nos Bird- ", bird)
                : "Nos Bird- " + bird + "; Delay-" + delay + " Sec";
        TextView titleText = binding.variantAcceptTextApp;
        titleText.setText(prettyString);
        titleText.setHint(String.valueOf(bird));
    }
}
