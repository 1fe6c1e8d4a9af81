/*
 * Click handler for a category row that forwards its CatModel to the host adapter's
 * stopTimeListener, cast to RaceActionCallbacks: mode 0 asks it to edit the model, and every other
 * mode asks it to confirm a delete.
 */
package adapters;

import java.util.Objects;

import android.view.View;

import com.dranolix.racemanager.datamodel.CatModel;

import club.dortara.RaceActionCallbacks;

public final class CatItemClickListener implements View.OnClickListener {
   public final int mode;
   public final CategoryAdapter host;
   public final CatModel item;

   public CatItemClickListener(CategoryAdapter host, CatModel item, int mode) {
      this.mode = mode;
      this.host = host;
      this.item = item;
   }

   public final void onClick(View view) {

      // Any mode other than 0 falls into the delete path, so a new action needs its own case here.
      switch (mode) {
         case 0:

            Objects.requireNonNull(this.host, "this$0");
            Objects.requireNonNull(this.item, "$item");
            ((RaceActionCallbacks) this.host.stopTimeListener).editModel(this.item);
            break;
         default:
            Objects.requireNonNull(this.host, "this$0");
            Objects.requireNonNull(this.item, "$item");
            ((RaceActionCallbacks) this.host.stopTimeListener).confirmDelete(this.item);
      }
   }
}
