package navigation

import android.os.Bundle
import app.club.ui.ClubMemberListArgs

/** Navigation-argument readers (what the Safe Args fromBundle methods would be). */
object ArgsParser {
    /** clubMemberListFragment's arguments: raceID (nullable; absent when a new race is to be created). */
    @JvmStatic
    fun clubMemberListArgs(bundle: Bundle): ClubMemberListArgs {
        bundle.classLoader = ClubMemberListArgs::class.java.classLoader
        return ClubMemberListArgs(if (bundle.containsKey("raceID")) bundle.getString("raceID") else null)
    }
}
