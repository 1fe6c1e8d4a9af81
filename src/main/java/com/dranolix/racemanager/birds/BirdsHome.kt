/*
 * Lists the signed-in user's birds from the shared BirdsViewModel and, in race mode, writes the
 * chosen birds into the race. onCreateView must run before onCreateOptionsMenu, because it assigns
 * viewModelMain, which the menu reads. The adapter starts with viewModelMain.birds, and onResume
 * then replaces its contents with a copy of the loaded messageLiveData list, kept as
 * originalBirds. Pressing the ok item reads each selected bird's data once and hands it to a
 * callback together with the race reference, then closes the activity.
 */
package com.dranolix.racemanager.birds

import adapters.RaceListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment as z_2
import app.clicks.SwitchClickListener
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.BirdInfoModel
import app.databinding.BirdsHomeBaseBinding as FragmentBirdsHomeBinding
import app.racemanager.dispatch.CallbackDispatcher
import androidx.lifecycle.ViewModelProvider as c_2
import androidx.core.view.ViewCompat as o0_2
import androidx.navigation.fragment.FragmentNavigator
import app.ui.handlers.BirdsViewModel
import app.ui.handlers.FirebaseResultCallback
import app.ui.handlers.FragmentPreDrawListener
import app.ui.handlers.HomeHolder
import app.ui.handlers.SearchQueryListener
import java.util.LinkedHashMap
import decoration.DividerDecoration as x_2
import androidx.navigation.fragment.NavHostFragment as o_2

class BirdsHome : z_2() {
    lateinit var binding: FragmentBirdsHomeBinding
    lateinit var adaptor: RaceListAdapter
    lateinit var viewModelMain: BirdsViewModel
    lateinit var okButton: MenuItem
    lateinit var searchView: SearchView
    var filteredBirdsList = ArrayList<BirdInfoModel>()
    /**
     * Holds the full list copied in onResume; birdsList reads and writes this same field.
     */
    var originalBirds: List<BirdInfoModel> = ArrayList()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.birdoptionmenu, menu)
        okButton = menu.findItem(R.id.bird_ok)
        val item = menu.findItem(R.id.bird_search)
        searchView = item.actionView as SearchView
        // The ok item is shown only if at least one bird was already selected when the menu was
        // created.
        okButton.isVisible = viewModelMain.birds.isEmpty().not()
        searchView.setOnQueryTextListener(SearchQueryListener(item, this, 0))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = androidx.databinding.DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_birds_home, container, false
        )
        setHasOptionsMenu(true)
        // If no activity is attached, viewModelMain stays unassigned and the adapter line below
        // throws.
        activity?.let {
            val provider = c_2(it)
            viewModelMain = provider.get(BirdsViewModel::class.java)
        }
        // birdClickListener is a property initializer, so it already exists when this runs.
        adaptor = RaceListAdapter(birdClickListener, viewModelMain.birds)
        binding.recycleView.setAdapter(adaptor)
        binding.recycleView.addItemDecoration(x_2(requireContext()))
        postponeEnterTransition()
        binding.recycleView.viewTreeObserver.addOnPreDrawListener(FragmentPreDrawListener(0, this))

        viewModelMain.messageLiveData.observe(viewLifecycleOwner, CallbackDispatcher(this, 4))

        binding.addButton.setOnClickListener(SwitchClickListener(this, 5))

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.bird_ok -> {
                // A non-empty filter holds the race id, so ok acts only in race mode.
                if (viewModelMain.filter.length > 0) {
                    val birdLocation =
                        "Races/" + viewModelMain.filter + "/Birds/" + viewModelMain.userId

                    val rootRef = viewModelMain.repository
                    val raceRef = rootRef.getReference(birdLocation)

                    // Maps each loaded bird's id to its toSmall() form; a null list gives an empty
                    // map.
                    val rawList =
                        viewModelMain.messageLiveData.value as List<BirdInfoModel>?
                    val filteredLocalRawListRef = rawList?.map { it.id to it.toSmall() }
                        ?.toMap() ?: mapOf<String, Any>()

                    // Only selected ids that also appear among the loaded birds are fetched. With
                    // selection [a, b] and loaded ids a and c, only a is read, from
                    // Birds/<uid>/Data/a.
                    viewModelMain.birds.filter { filteredLocalRawListRef.contains(it) }.forEach { key ->
                        rootRef.getReference("Birds/" + viewModelMain.userId + "/Data/" + key)
                            .addListenerForSingleValueEvent(FirebaseResultCallback(viewModelMain, key, raceRef, 0))
                    }



                    // Finishing does not wait for the single-value reads started above.
                    requireActivity().finish()
                    Toast.makeText(requireContext(), "BirdsUpdated", Toast.LENGTH_SHORT).show()

                } else {
                    Toast.makeText(requireContext(), "Some Problem", Toast.LENGTH_SHORT).show()
                }
            }

            R.id.bird_search -> {

            }
        }
        // Returns false for every item, including ok.
        return false
    }

    override fun onResume() {
        // Null or empty data leaves the adapter showing the initial viewModelMain.birds list.
        val birds = viewModelMain.messageLiveData.value as List<BirdInfoModel>?
        if (birds != null && birds.isNotEmpty()) {
            originalBirds = birds.toMutableList()
            // A second copy goes to the adapter, so the adapter and originalBirds never share one
            // list object.
            adaptor.submitList(originalBirds.toMutableList())
        }
        super.onResume()
    }

    val birdClickListener = HomeHolder(this)

    /** The full (unfiltered) list under the name CallbackDispatcher kind 4 uses. */
    var birdsList: List<BirdInfoModel>
        get() = originalBirds
        set(value) {
            originalBirds = value
        }

    /** The add button's action (SwitchClickListener kind 5): a new bird opens with no shared element. */
    fun openBirdEditor(view: TextView?, id: String?) = openBirdDetail(view, id)


    /**
     * Both branches pass birdID, uid and an empty raceID; only a non-null view adds a shared
     * element keyed by its transition name, and a view without a transition name throws at !!.
     */
    fun openBirdDetail(view: TextView?, id: String?) {
        val navContoller = o_2.findNavController(this)
        if (view == null) {
            val userId = viewModelMain.userId!!
            val bundle = Bundle()
            bundle.putString("birdID", id)
            bundle.putString("uid", userId)
            bundle.putString("raceID", "")
            navContoller.navigate(R.id.action_birdsHome_to_birdsAdd, bundle)

        } else {
            val topView = o0_2.getTransitionName(view)
            val sharedElements = LinkedHashMap<View, String>()
            sharedElements[view] = topView!!
            val extras = FragmentNavigator.Extras.Builder().addSharedElements(sharedElements).build()
            val userId = viewModelMain.userId!!
            val bundle = Bundle()
            bundle.putString("birdID", id)
            bundle.putString("uid", userId)
            bundle.putString("raceID", "")

            navContoller.navigate(
                R.id.action_birdsHome_to_birdsAdd,
                bundle, null, extras
            )

        }

    }
}
