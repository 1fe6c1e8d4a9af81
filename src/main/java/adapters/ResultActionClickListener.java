package adapters;

import android.app.AlertDialog;
import android.view.View;

import com.dranolix.racemanager.datamodel.RacerModelSmall;
import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.races.approval.FendaVelFragment;

import app.club.ui.DialogClickHandler;
import app.work.StringFormatter;
import race.approval.FendaVelFragmentHolder;

/**
 * The mode picks the action: 0 selects this result in the race view model, and 2 asks before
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
            ce.s_2.j(clickListener, "$clickListener");
            ce.s_2.j(it, "$item");
            // clickListener.fragment must already be set, since it supplies the view model.
            FendaVelFragment fragment = clickListener.fragment;
            fragment.getRaceViewModel().selectResult(it.getResult());

            break;
         case 1:
            ce.s_2.j(clickListener, "$clickListener");
            ce.s_2.j(it, "$item");

            break;
         case 2:
            ce.s_2.j(clickListener, "$clickListener");
            ce.s_2.j(it, "$item");
            RacerModelSmall user = it.getUser();
            ce.s_2.j(user, "racerModelSmall");
            androidx.fragment.app.z_2 host = clickListener.fragment;
            // The prompt names the racer by username. Yes hands the host and racer to
            // DialogClickHandler mode 11.
            StringFormatter.finishDialog(17,
                    new AlertDialog.Builder(host.j0())
                    .setMessage("Do you want to call " + user.getUsername() + " ?")
                    .setPositiveButton("Yes", new DialogClickHandler(11, host, user)), "No");
            break;
         default:
            ce.s_2.j(clickListener, "$clickListener");
            ce.s_2.j(it, "$item");
      }

   }
}
