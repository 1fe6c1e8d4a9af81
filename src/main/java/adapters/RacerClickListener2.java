/*
 * Click handler for a participant row that hands its RacerModelSmall to the owning
 * RaceControlAdapter's listener, cast to ParticipantSelector, through toggleParticipant.
 */
package adapters;

import java.util.Objects;

import android.view.View;

import com.dranolix.racemanager.datamodel.RacerModelSmall;

import race.participants.ParticipantSelector;

public final class RacerClickListener2 implements View.OnClickListener {
   public final int mode;
   public final RaceControlAdapter adapter;
   public final RacerModelSmall racer;

   public RacerClickListener2(RaceControlAdapter adapter, RacerModelSmall racer, int mode) {
      this.mode = mode;
      this.adapter = adapter;
      this.racer = racer;
   }

   public final void onClick(View view) {
      int mode = this.mode;
      RacerModelSmall racer = this.racer;
      RaceControlAdapter adapter = this.adapter;
      // Mode 0 is attached to the row and mode 1 to the checkbox; both take the same path, so
      // either tap has the same effect.
      switch (mode){
         case 0:
            Objects.requireNonNull(adapter, "this$0");
            Objects.requireNonNull(racer, "$item");
            ((ParticipantSelector)adapter.listener).toggleParticipant(racer);
            break;
         default:
            Objects.requireNonNull(adapter, "this$0");
            Objects.requireNonNull(racer, "$item");
            ((ParticipantSelector)adapter.listener).toggleParticipant(racer);
      }

   }
}
