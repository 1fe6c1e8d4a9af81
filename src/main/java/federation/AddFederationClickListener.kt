/*
 * Handles the two buttons of the add-federation-race screen. One sends this race's id, mapped
 * through CharacterMapper.mapBackward, to a share chooser. The other passes the typed code to the
 * fragment-scoped AddFederationRaceViewModel, whose fetchRace does the lookup.
 */
package federation

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.support2.CharacterMapper
import com.dranolix.racemanager.races.federation.addFederationRace.AddFederationRaceFragment

/** Buttons of the add-federation-race screen: kind 0 shares this race's code, kind 1 looks up the entered code. */
class AddFederationClickListener(private val fragment: AddFederationRaceFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Nothing is shared until the race has loaded.
                val race = fragment.viewModel.raceLiveData.value ?: return
                val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, CharacterMapper.mapBackward(race.id))
                fragment.startActivity(Intent.createChooser(intent, "Share Via"))
            }
            else -> ViewModelProvider(fragment).get(AddFederationRaceViewModel::class.java)
                .fetchRace(fragment.binding.feedIdInput.text.toString())
        }
    }
}
