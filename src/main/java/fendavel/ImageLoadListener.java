/*
 * Glide listener for an image load in the approval fragment: a failure shows a short "Error
 * Loading" toast, and a success hides the fragment's progressOne indicator. Both kinds run the
 * same code in every method. onLoadFailed returns true, so Glide does not pass the failure on to
 * the target. onResourceReady returns false, so Glide still sets the drawable on the target.
 */
package fendavel;

import android.view.View;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.raceinfoUI.request.FendaVel;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.databinding.AbstractDetailBinding;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final int kind;
    public final FendaVel approval;

    public ImageLoadListener(FendaVel fendaVel, int kind) {
        this.kind = kind;
        this.approval = fendaVel;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        int kind = this.kind;
        androidx.fragment.app.Fragment fragment = this.approval;
        switch (kind) {
            case 0:
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the failure is reported.
                Toast.makeText(fragment.requireContext(), "Error Loading", Toast.LENGTH_SHORT).show();
                return true;
            default:
                Toast.makeText(fragment.requireContext(), "Error Loading", Toast.LENGTH_SHORT).show();
                return true;
        }
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        switch (kind) {
            case 0:
                Drawable drawable = (Drawable) resource;
                // The drawable is not used here; only the indicator's visibility changes.
                hideLoadingIndicator();
                return false;
            default:
                Drawable loadedDrawable = (Drawable) resource;
                hideLoadingIndicator();
                return false;
        }
    }

    /**
     * approval.binding must still be set when the load finishes. A null value goes
     * to s_2.V and then throws.
     */
    public final void hideLoadingIndicator() {
        int kind = this.kind;
        FendaVel fendaVel = this.approval;
        switch (kind) {
            case 0:
                AbstractDetailBinding abstractDetailBinding = fendaVel.binding;
                if (abstractDetailBinding != null) {
                    // GONE rather than INVISIBLE, so the indicator no longer takes up space in the
                    // layout.
                    abstractDetailBinding.progressOne.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                AbstractDetailBinding detailBinding = fendaVel.binding;
                if (detailBinding != null) {
                    detailBinding.progressOne.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
