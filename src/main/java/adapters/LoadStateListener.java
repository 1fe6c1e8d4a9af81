/*
 * Glide request listener that, once an image arrives, hides the progress bar on the screen or row
 * it was built for, and on failure shows an Error Loading toast for some targets. kind picks both
 * the target's type and its binding field, so target must match kind. Kind 0 needs an
 * adapters.PendingRequestViewHolder, 1 a ClubApprovalFragment, 2 a LoftImageOption, 3 a
 * fendavel.PendingRequestViewHolder, 4 a ResultOthers, and any other value a ResultDetailFragment.
 * A mismatch fails with ClassCastException inside Glide's callback.
 */
package adapters;

import android.view.View;
import android.widget.Toast;

import com.dranolix.racemanager.club.ClubApprovalFragment;
import com.dranolix.racemanager.raceinfoUI.main.dialogs.LoftImageOption;
import com.dranolix.racemanager.raceinfoUI.result.ResultOthers;
import com.dranolix.racemanager.races.resultDetail.ResultDetailFragment;

import app.databinding.AbstractChipsBinding;
import app.databinding.AbstractDetailBinding;
import app.databinding.BaseBirdsAddBinding;
import app.databinding.PhotoUploadBase;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;


import kotlin.jvm.internal.Intrinsics;

public final class LoadStateListener implements RequestListener {
    /**
     * Held as Object and cast per kind, so one listener class serves several unrelated screens.
     */
    public final Object target;
    public final int kind;

    public LoadStateListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Hides the target's progress bar. Targets that hold a binding field throw
     * UninitializedPropertyAccessException while that field is still unset.
     */
    public final void hideProgress() {
        switch (this.kind) {
            case 0:
                ((adapters.PendingRequestViewHolder) this.target).binding.PGB.setVisibility(View.GONE);
                return;
            case 1:
                AbstractDetailBinding abstractDetailBinding = ((ClubApprovalFragment) this.target).binding;
                if (abstractDetailBinding != null) {
                    abstractDetailBinding.progressTwo.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                PhotoUploadBase photoUploadBase = ((LoftImageOption) this.target).binding;
                if (photoUploadBase != null) {
                    photoUploadBase.PGB.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                ((fendavel.PendingRequestViewHolder) this.target).binding.PGB.setVisibility(View.GONE);
                return;
            case 4:
                BaseBirdsAddBinding baseBirdsAddBinding = ((ResultOthers) this.target).binding;
                if (baseBirdsAddBinding != null) {
                    baseBirdsAddBinding.progressBar.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                AbstractChipsBinding abstractChipsBinding = ((ResultDetailFragment) this.target).binding;
                if (abstractChipsBinding != null) {
                    abstractChipsBinding.progressBar.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        // Returning true tells Glide the failure is handled, so the target's own failure handling
        // is not called; the progress bar is left as it was.
        switch (this.kind) {
            case 0:
                return true;
            // Only kinds 1, 4 and the default show a toast, while 0, 2 and 3 fail silently;
            // requireContext throws IllegalStateException if the fragment is no longer attached.
            case 1:
                Toast.makeText(((ClubApprovalFragment) this.target).requireContext(), "Error Loading", Toast.LENGTH_SHORT).show();
                return true;
            case 2:
                return true;
            case 3:
                return true;
            case 4:
                Toast.makeText(((ResultOthers) this.target).requireContext(), "Error Loading", Toast.LENGTH_SHORT).show();
                return true;
            default:
                Toast.makeText(((ResultDetailFragment) this.target).requireContext(), "Error Loading", Toast.LENGTH_SHORT).show();
                return true;
        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object obj, Target target, DataSource dataSource, boolean isFirstResource) {
        // Every kind hides its progress bar and returns false, so Glide still puts the loaded
        // image into the target.
        switch (this.kind) {
            case 0:
                hideProgress();
                return false;
            case 1:
                hideProgress();
                return false;
            case 2:
                hideProgress();
                return false;
            case 3:
                hideProgress();
                return false;
            case 4:
                hideProgress();
                return false;
            default:
                hideProgress();
                return false;
        }
    }
}
