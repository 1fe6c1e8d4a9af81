/*
 * Shows a bottom sheet listing one user's result entries for a race. onViewCreated reads the user,
 * race, name, admin flag and an int from the arguments. It then attaches value listeners to
 * queries on the race's Result and DeletedImages nodes, filtered by uid, and sets the list
 * adapter. onDestroyView detaches those listeners, so the query and listener fields must stay set
 * between the two calls.
 */
package app.race.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.Query
import app.databinding.BaseProgressBinding
import app.support2.FirebaseDatabaseHolder
import app.racemanager.dispatch.CallbackDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranolix.racemanager.datamodel.FinalResultModel

class RaceResultPhotosFragment : BottomSheetDialogFragment() {

    lateinit var resultList: MutableList<FinalResultModel>
    var resultRef: Query? = null
    var resultListener: ResultSnapshotListener? = null
    var deletedRef: Query? = null
    var deletedListener: ResultSnapshotListener? = null
    val retry = MutableLiveData(false)
    lateinit var binding: BaseProgressBinding
    @JvmField var velocity: Int = 1
    var isAdmin: Boolean = false
    var userId: String = ""
    var raceId: String = ""
    val result1 = ResultFragmentHolder(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BaseProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The listener is asserted non-null whenever its query is set; onViewCreated assigns both
        // together.
        resultRef?.removeEventListener(resultListener!!)
        if (deletedRef != null) {
            deletedRef?.removeEventListener(deletedListener!!)
        }
        
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The string arguments are required: a missing key gives null and the cast to String
        // throws, and a null arguments bundle makes every cast here throw.
        userId = arguments?.getString("user_id") as String
        raceId = arguments?.getString("race_id") as String
        val userName = arguments?.getString("userName") as String
        isAdmin = arguments?.getBoolean("isadmin") as Boolean
        velocity = arguments?.getInt("velocityInt") as Int
        
        binding.messageText.text = "TAG Photos of $userName"
        binding.retryButton.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE
        
        resultList = mutableListOf()
        
        val firebaseDatabase = FirebaseDatabaseHolder.database
        // Both queries match only children whose uid equals userId, so the two listeners see only
        // this user's entries.
        resultRef = firebaseDatabase.getReference("Races/$raceId/Result").orderByChild("uid").equalTo(userId)
        deletedRef = firebaseDatabase.getReference("Races/$raceId/DeletedImages").orderByChild("uid").equalTo(userId)
        
        resultListener = ResultSnapshotListener(this, 0).also {
            resultRef!!.addValueEventListener(it)
        }
        deletedListener = ResultSnapshotListener(this, 1).also {
            deletedRef!!.addValueEventListener(it)
        }
        
        // toTypedArray copies resultList while it is still empty, so later additions to the list
        // do not reach this array.
        binding.listView.adapter = FinalResultsAdapter(this, resultList.toTypedArray(), result1, isAdmin)
        
        retry.observe(viewLifecycleOwner, CallbackDispatcher(this, 19))
        
        // The retry button starts hidden and disabled while the progress bar shows.
        binding.retryButton.isEnabled = false
        binding.listView.scrollToPosition(1)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
