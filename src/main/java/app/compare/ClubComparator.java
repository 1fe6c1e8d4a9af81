package app.compare;

import com.dranolix.racemanager.datamodel.ClubInfoModel;

import java.util.Comparator;

/**
 * Order of the club lists (JoinClubFragment passes kind 18): clubs by name, ignoring case, then by
 * full name.
 */
public final class ClubComparator implements Comparator<ClubInfoModel> {
    public final int kind;

    public ClubComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ClubInfoModel a, ClubInfoModel b) {
        int byName = a.getName().compareToIgnoreCase(b.getName());
        return byName != 0 ? byName : a.getFullname().compareToIgnoreCase(b.getFullname());
    }
}
