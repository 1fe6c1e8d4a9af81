package fendavel;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import ce.s_2;

import com.dranolix.racemanager.raceinfoUI.request.FendaVel;

import e4.z_2;

import app.databinding.AbstractDetailBinding;

/**
 * Image load listener. Kind 0 and every other kind behave the same: a failure shows an "Error
 * Loading" toast, and a success hides progressOne.
 */
public final class ImageLoadListener implements r4.e_2 {
    public final int kind;
    public final FendaVel approval;

    public ImageLoadListener(FendaVel fendaVel, int kind) {
        this.kind = kind;
        this.approval = fendaVel;
    }

    @Override
    public final boolean a(z_2 e) {
        int kind = this.kind;
        androidx.fragment.app.z_2 fragment = this.approval;
        switch (kind) {
            case 0:
                // 0 is Toast.LENGTH_SHORT. The toast is shown for each failed load.
                Toast.makeText(fragment.j0(), "Error Loading", 0).show();
                return true;
            default:
                Toast.makeText(fragment.j0(), "Error Loading", 0).show();
                return true;
        }
    }

    @Override
    public final void b(Object resource, Object model, s4.f_2 target, c4.a_2 dataSource, boolean isFirstResource) {
        switch (kind) {
            case 0:
                Drawable drawable = (Drawable) resource;
                hideLoadingIndicator();
                return;
            default:
                Drawable loadedDrawable = (Drawable) resource;
                hideLoadingIndicator();
                return;
        }
    }

    /**
     * 8 is View.GONE. approval.binding must still be set when the load finishes. A null value goes
     * to s_2.V and then throws.
     */
    public final void hideLoadingIndicator() {
        int kind = this.kind;
        FendaVel fendaVel = this.approval;
        switch (kind) {
            case 0:
                AbstractDetailBinding abstractDetailBinding = fendaVel.binding;
                if (abstractDetailBinding != null) {
                    abstractDetailBinding.progressOne.setVisibility(8);
                    return;
                } else {
                    s_2.V("binding");
                    throw null;
                }
            default:
                AbstractDetailBinding detailBinding = fendaVel.binding;
                if (detailBinding != null) {
                    detailBinding.progressOne.setVisibility(8);
                    return;
                } else {
                    s_2.V("binding");
                    throw null;
                }
        }
    }
}
