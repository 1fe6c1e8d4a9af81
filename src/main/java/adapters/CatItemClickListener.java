package adapters;

import android.view.View;

import com.dranolix.racemanager.datamodel.CatModel;

import club.dortara.RaceActionCallbacks;

/**
 * host.callbacks must implement RaceActionCallbacks, or every click throws ClassCastException.
 */
public final class CatItemClickListener implements View.OnClickListener {
   public final int mode;
   public final CategoryAdapter host;
   public final CatModel item;

   public CatItemClickListener(CategoryAdapter host, CatModel item, int mode) {
      this.mode = mode;
      this.host = host;
      this.item = item;
   }

   /**
    * Mode 0 opens the item for editing. Any other mode asks to confirm deletion.
    */
   public final void onClick(View view) {

      switch (mode) {
         case 0:

            ce.s_2.j(this.host, "this$0");
            ce.s_2.j(this.item, "$item");
            ((RaceActionCallbacks) this.host.callbacks).editModel(this.item);
            break;
         default:
            ce.s_2.j(this.host, "this$0");
            ce.s_2.j(this.item, "$item");
            ((RaceActionCallbacks) this.host.callbacks).confirmDelete(this.item);
      }
   }
}
