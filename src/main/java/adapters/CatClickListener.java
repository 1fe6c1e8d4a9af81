/*
 * Routes taps on a category row's two action buttons to the adapter's callbacks. Kind 0 asks to
 * edit the bound category, and any other kind asks to confirm its deletion. The adapter and
 * category are captured when the listener is built, so CategoryAdapter makes a fresh one on every
 * bind.
 */
package adapters;

import android.view.View;

import com.dranolix.racemanager.datamodel.CatModel;

import club.dortara.RaceActionCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class CatClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final CatModel model;
    public final int kind;

    public CatClickListener(CategoryAdapter categoryAdapter, CatModel catModel, int kind) {
        this.kind = kind;
        this.adapter = categoryAdapter;
        this.model = catModel;
    }

    @Override
    public final void onClick(View view) {
        // CategoryAdapter passes 0 for the set-colour button and 1 for the delete button; every
        // non-zero kind takes the delete path.
        switch (this.kind) {
            case 0:
                CategoryAdapter categoryAdapter = this.adapter;
                CatModel catModel = this.model;
                Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(catModel, "$item");
                ((RaceActionCallbacks) categoryAdapter.stopTimeListener).editModel(catModel);
                return;
            default:
                CategoryAdapter categoryAdapter2 = this.adapter;
                CatModel catModel2 = this.model;
                Intrinsics.checkNotNullParameter(categoryAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(catModel2, "$item");
                ((RaceActionCallbacks) categoryAdapter2.stopTimeListener).confirmDelete(catModel2);
                return;
        }
    }
}
