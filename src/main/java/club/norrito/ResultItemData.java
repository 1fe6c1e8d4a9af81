/*
 * Carries one participant's overall result to the points screen. The constructor rejects nulls,
 * and getArguments builds a fresh Bundle on each call holding the parcelable result and the
 * transition name. getActionId names the navigation action. Equality and hash cover both fields,
 * so two directions for the same result and transition name are equal.
 */
package club.norrito;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.club.overAllResult.PartiWiseResultModel;

import java.util.Objects;

/**
 * Navigation directions from the overall result to one participant's points: the participant's
 * result (argument "resultList") and the shared element's transition name ("transName").
 */
public final class ResultItemData implements NavDirections {
    public final PartiWiseResultModel resultList;
    public final String transName;

    public ResultItemData(PartiWiseResultModel resultList, String transName) {
        Objects.requireNonNull(resultList, "resultList");
        // requireNonNull throws NullPointerException with the field name as its message, so
        // equals, hashCode and toString can use both fields without null checks.
        Objects.requireNonNull(transName, "transName");
        this.resultList = resultList;
        this.transName = transName;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        result.putParcelable("resultList", resultList);
        result.putString("transName", transName);
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_clubOverAllResultFragment_to_partiSpecificPointsFragment;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResultItemData)) {
            return false;
        }
        ResultItemData that = (ResultItemData) o;
        return resultList.equals(that.resultList) && transName.equals(that.transName);
    }

    @Override
    public final int hashCode() {
        // Result hash times 31 plus name hash; for example, hashes 2 and 5 give 67.
        return resultList.hashCode() * 31 + transName.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionClubOverAllResultFragmentToPartiSpecificPointsFragment(resultList=" + resultList + ", transName=" + transName + ")";
    }
}
