/*
 * Abstract ViewHolder base for data-binding rows, plus static helpers that fill a result row's
 * category, velocity and status icon from a ResultModel and its race. Each helper sets or hides
 * its view in every branch, so a recycled view does not show the previous result's category,
 * velocity or icon.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.ResultModel;

import androidx.core.content.ContextCompat;
import app.core.Dialers;

public abstract class ResultBindings extends RecyclerView.ViewHolder {
    public ResultBindings(ViewDataBinding root) {
       super(root.getRoot());
    }

    /**
     * An empty category key clears the text. Otherwise the key is looked up in the race's
     * categories, and a missing entry or a null name also gives empty text.
     */
    public static void bindCategory(ResultModel resultModel, TextView textView, RaceModelNew raceData) {
        if (resultModel.getResult().getCat().length() == 0)
            textView.setText("");
        else {
            CatModel catModel = (CatModel) raceData.getCat().get(resultModel.getResult().getCat());
            String name = "";
            if (catModel != null) {
                String catName = catModel.getName();
                if (catName != null)
                    name = catName;
            }
            textView.setText(name);
        }
    }

    /**
     * Only results whose accepted value is 2 show a velocity, formatted by Dialers.formatVelocity
     * in the race's velocity unit; any other value hides the view.
     */
    public static void bindVelocity(ResultModel resultModel, TextView velocityText, RaceModelNew raceData) {
        if (resultModel.getResult().getAccepted() == 2) {
            velocityText.setVisibility(View.VISIBLE);
            velocityText.setText(Dialers.formatVelocity(resultModel.getResult().getVelocity(), raceData.getVelocityUnit(), false, true));
        } else {
            velocityText.setVisibility(View.GONE);
        }
    }

    public static void bindResultIcon(ImageView view, ResultModel result, Context context) {
        int icon;
        // An accepted value of 1 shows the pending icon and 2 shows the verified icon; any other
        // value, including 0, shows the rejected icon.
        switch (result.getResult().getAccepted()) {
            case 1:
                icon = R.drawable.ic_result_pending;
                break;
            case 2:
                icon = R.drawable.ic_result_verified;
                break;
            default:
                icon = R.drawable.ic_result_rejected;
        }
        view.setImageDrawable(ContextCompat.getDrawable(context, icon));
    }
}
