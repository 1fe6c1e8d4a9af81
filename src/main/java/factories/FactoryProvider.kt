package factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranolix.racemanager.datamodel.RaceModelNew
import fedresult.ItemClickListener

/** Builds the federation result view model for the given race. */
class FactoryProvider(private val race: RaceModelNew, private val mode: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ItemClickListener(race, mode) as T
}
