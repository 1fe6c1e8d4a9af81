/*
 * Click handler for a submitted race result that acts through the FendaVelFragment held by its
 * FendaVelFragmentHolder. It keeps the holder, the ResultModel and a mode, and onClick switches on
 * the mode to reach either the fragment's race view model or the fragment's context.
 */
package adapters;

import java.util.Objects;

import android.app.AlertDialog;
import android.view.View;

import com.dranolix.racemanager.datamodel.RacerModelSmall;
import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.races.approval.FendaVelFragment;

import app.club.ui.DialogClickHandler;
import app.work.StringFormatter;
import race.approval.FendaVelFragmentHolder;

/**
 * The mode picks the action: 0 rejects this result through the race view model, and 2 asks before
 * calling the racer.
 */
public final class ResultActionClickListener implements View.OnClickListener {
   public final int mode;
   public final FendaVelFragmentHolder clickListener;
   public final ResultModel model;

   public ResultActionClickListener(FendaVelFragmentHolder clickListener, ResultModel model, int mode) {
      this.mode = mode;
      this.clickListener = clickListener;
      this.model = model;
   }

   public final void onClick(View view) {
      int mode = this.mode;
      FendaVelFragmentHolder clickListener = this.clickListener;
      ResultModel it = this.model;
      switch (mode) {
         case 0:
            Objects.requireNonNull(clickListener, "$clickListener");
            Objects.requireNonNull(it, "$item");
            FendaVelFragment fragment = clickListener.fragment;
            // The inner result object, not the wrapping ResultModel, is passed to rejectResult.
            fragment.getRaceViewModel().rejectResult(it.getResult());

            break;
         case 1:
            Objects.requireNonNull(clickListener, "$clickListener");
            Objects.requireNonNull(it, "$item");

            break;
         case 2:
            Objects.requireNonNull(clickListener, "$clickListener");
            Objects.requireNonNull(it, "$item");
            RacerModelSmall user = it.getUser();
            // A result without a user throws here, before any dialog is built.
            Objects.requireNonNull(user, "racerModelSmall");
            androidx.fragment.app.Fragment host = clickListener.fragment;
            // The prompt names the racer, for example "Do you want to call racer42 ?". The
            // positive button gets a DialogClickHandler built with code 11, the fragment and the
            // user, and StringFormatter.finishDialog receives the builder along with the "No"
            // label.
            StringFormatter.finishDialog(17,
                    new AlertDialog.Builder(host.requireContext())
                    .setMessage("Do you want to call " + user.getUsername() + " ?")
                    .setPositiveButton("Yes", new DialogClickHandler(11, host, user)), "No");
            break;
         default:
            Objects.requireNonNull(clickListener, "$clickListener");
            Objects.requireNonNull(it, "$item");
      }

   }
}
