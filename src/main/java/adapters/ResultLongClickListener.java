/*
 * Turns a long press on a result card into onResultClick, passing the result and its card view.
 * The result and holder are captured when the listener is built, so a holder showing a different
 * result needs a new listener.
 */
package adapters;

import java.util.Objects;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.dranolix.racemanager.datamodel.ResultModel;

public final class ResultLongClickListener implements View.OnLongClickListener {

    public final ResultClickCallbacks clickListener;

    public final ResultModel data;

    public final ResultViewHolder holder;

    public ResultLongClickListener(ResultClickCallbacks resultClickCallbacks, ResultModel resultModel, ResultViewHolder resultViewHolder) {
        this.clickListener = resultClickCallbacks;
        this.data = resultModel;
        this.holder = resultViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        ResultClickCallbacks resultClickCallbacks = this.clickListener;
        // A null captured value fails here, naming its field, before the callback runs.
        Objects.requireNonNull(resultClickCallbacks, "$clickListener");
        ResultModel resultModel = this.data;
        Objects.requireNonNull(resultModel, "$data");
        ResultViewHolder resultViewHolder = this.holder;
        Objects.requireNonNull(resultViewHolder, "this$0");
        CardView cardView = resultViewHolder.binding.cardBorder;
        Objects.requireNonNull(cardView, "binding.cardLayout");
        resultClickCallbacks.onResultClick(resultModel, cardView);
        // Returning true consumes the long press, so Android does not also deliver a normal click
        // for it.
        return true;
    }
}
