package factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.ClubViewModel
import com.dranolix.racemanager.datamodel.UserModel

/**
 * Factory of MainHome's fragment-scoped app.home.ClubViewModel (the invitation lookup). The user
 * is kept for the caller; the view model itself does not need it.
 */
class ClubViewModelFactory(val user: UserModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ClubViewModel::class.java)) {
            return ClubViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
