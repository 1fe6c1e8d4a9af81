/*
 * Holds the inputs for the result editing screen: the racer's result, the race id, an admin flag
 * and the race's bird list, all fixed at construction. equals, hashCode and toString are written
 * out by hand over these four fields.
 */
package app.raceresult;

import com.dranolix.racemanager.datamodel.BirdInfoModelRace;
import com.dranolix.racemanager.datamodel.RacerModel;

import java.util.Arrays;
import java.util.Objects;

public final class ResultOthersArgs {

    public final RacerModel racerModel;
    public final String raceid;
    public final boolean isAdmin;
    public final BirdInfoModelRace[] birdList;

    public ResultOthersArgs(
            RacerModel racerModel,
            String raceid,
            boolean isAdmin,
            BirdInfoModelRace[] birdList) {
        this.racerModel = racerModel;
        this.raceid = raceid;
        this.isAdmin = isAdmin;
        this.birdList = birdList;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ResultOthersArgs)) {
            return false;
        }
        ResultOthersArgs resultOthersArgs = (ResultOthersArgs) object;
        RacerModel racerModel = resultOthersArgs.racerModel;
        if (!Objects.equals(this.racerModel, racerModel)) {
            return false;
        }
        if (!Objects.equals(raceid, resultOthersArgs.raceid)) {
            return false;
        }
        if (isAdmin != resultOthersArgs.isAdmin) {
            return false;
        }
        // birdList is compared with Objects.equals, so two instances holding different arrays with
        // the same birds are not equal.
        if (!Objects.equals(birdList, resultOthersArgs.birdList)) {
            return false;
        }
        return true;
    }

    /**
     * Computes ((racerModel*31 + raceid)*31 + isAdmin)*31 + birdList, with isAdmin as 1 or 0 and a
     * null birdList as 0. racerModel and raceid must not be null here, since their hashCode is
     * called directly.
     */
    @Override
    public final int hashCode() {
        int n = (this.racerModel.hashCode() * 31 + this.raceid.hashCode()) * 31;
        int n2 = this.isAdmin ? 1 : 0;
        int n3 = (n + n2) * 31;
        BirdInfoModelRace[] birdInfoModelRaceArray = this.birdList;
        int n4 = birdInfoModelRaceArray == null ? 0 : Arrays.hashCode(birdInfoModelRaceArray);
        return n3 + n4;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the birds' contents, or null for a null list.
        String string2 = Arrays.toString(this.birdList);
        StringBuilder stringBuilder = new StringBuilder("ResultOthersArgs(racerModel=");
        stringBuilder.append(this.racerModel);
        stringBuilder.append(", raceid=");
        stringBuilder.append(this.raceid);
        stringBuilder.append(", isAdmin=");
        stringBuilder.append(this.isAdmin);
        stringBuilder.append(", birdList=");
        stringBuilder.append(string2);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
