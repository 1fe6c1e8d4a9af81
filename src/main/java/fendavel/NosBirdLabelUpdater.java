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

    public static void updateNosBirdLabel(ProfileApprovalBindingBase binding) {
        // Never below 1, so an empty chip group still counts as one bird.
        int bird = Math.max(binding.secondaryChipGroup.getChildCount(), 1);
        // The button hint must parse as a double, or NumberFormatException is thrown. It is parsed
        // even when the delay is not shown.
        double delay = Double.parseDouble(binding.secondaryButton.getHint().toString());
        String prettyString = bird == 1 ? StringFormatter.j("Nos Bird- ", bird)
                : "Nos Bird- " + bird + "; Delay-" + delay + " Sec";
        TextView titleText = binding.titleText;
        titleText.setText(prettyString);
        titleText.setHint(String.valueOf(bird));
    }
}
