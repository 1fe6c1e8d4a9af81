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
import androidx.fragment.app.z_2
import app.clicks.SwitchClickListener
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.BirdInfoModel
import databinding.FragmentBirdsHomeBinding
import app.racemanager.dispatch.CallbackDispatcher
import app.wrapper.c_2
import h1.o0_2
import h2.e_2
import app.ui.handlers.BirdsViewModel
import app.ui.handlers.FirebaseResultCallback
import app.ui.handlers.FragmentPreDrawListener
import app.ui.handlers.HomeHolder
import app.ui.handlers.SearchQueryListener
import java.util.LinkedHashMap
import app.parcel3.x_2
import z.o_2

class BirdsHome : z_2() {
    lateinit var binding: FragmentBirdsHomeBinding
    lateinit var adaptor: RaceListAdapter
    lateinit var viewModelMain: BirdsViewModel
    lateinit var okButton: MenuItem
    lateinit var searchView: SearchView
    var filteredBirdsList = ArrayList<BirdInfoModel>()
    var originalBirds: List<BirdInfoModel> = ArrayList()
    
    override fun K(savedInstanceState: Bundle?) {
        super.K(savedInstanceState)
        
    }

    override fun L(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.birdoptionmenu, menu)
        okButton = menu.findItem(R.id.bird_ok)
        val item = menu.findItem(R.id.bird_search)
        searchView = item.actionView as SearchView
        okButton.isVisible = viewModelMain.birds.isEmpty().not()
        searchView.setOnQueryTextListener(SearchQueryListener(item, this, 0))
    }

    override fun M(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = androidx.databinding.b_2.c(
            inflater,
            R.layout.fragment_birds_home, container, false
        )
        n0()
        r()?.let {
            val provider = c_2(it)
            viewModelMain = provider.o(BirdsViewModel::class.java)
        }
        adaptor = RaceListAdapter(birdClickListener, viewModelMain.birds)
        binding.recycleView.setAdapter(adaptor)
        binding.recycleView.g(x_2(j0()))
        q().o = true
        binding.recycleView.viewTreeObserver.addOnPreDrawListener(FragmentPreDrawListener(0, this))

        viewModelMain.messageLiveData.e(A(), CallbackDispatcher(this, 4))

        binding.addButton.setOnClickListener(SwitchClickListener(this, 5))

        return binding.r
    }

    override fun T(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.bird_ok -> {
                if (viewModelMain.filter.length > 0) {
                    val birdLocation =
                        "Races/" + viewModelMain.filter + "/Birds/" + viewModelMain.userId

                    val rootRef = viewModelMain.database
                    val raceRef = rootRef.a(birdLocation)

                    val rawList =
                        viewModelMain.messageLiveData.d()
                    val filteredLocalRawListRef = rawList?.map { it.id to it.toSmall() }
                        ?.toMap() ?: mapOf<String, Any>()

                    viewModelMain.birds.filter { filteredLocalRawListRef.contains(it) }.forEach { key ->
                        rootRef.a("Birds/" + viewModelMain.userId + "/Data/" + key)
                            .b(FirebaseResultCallback(viewModelMain, key, raceRef, 0))
                    }



                    h0().finish()
                    Toast.makeText(j0(), "BirdsUpdated", Toast.LENGTH_SHORT).show()

                } else {
                    Toast.makeText(j0(), "Some Problem", Toast.LENGTH_SHORT).show()
                }
            }

            R.id.bird_search -> {

            }
        }
        return false
    }

    override fun X() {
        if (viewModelMain.messageLiveData.d() != null && viewModelMain.messageLiveData.d()!!.isNotEmpty()) {
            originalBirds = viewModelMain.messageLiveData.d()!!.toMutableList()
            adaptor.h(originalBirds.toMutableList())
        }
        q0 = true
    }

    val birdClickListener = HomeHolder(this)


    fun openBirdDetail(view: TextView?, id: String?) {
        val navContoller = o_2.n(this)
        if (view == null) {
            val userId = viewModelMain.userId!!
            val bundle = Bundle()
            bundle.putString("birdID", id)
            bundle.putString("uid", userId)
            bundle.putString("raceID", "")
            navContoller.k(R.id.action_birdsHome_to_birdsAdd, bundle, null)

        } else {
            val topView = o0_2.k(view)
            val sharedElements = LinkedHashMap<View, String>()
            sharedElements[view] = topView!!
            val extras = e_2(sharedElements)
            val userId = viewModelMain.userId!!
            val bundle = Bundle()
            bundle.putString("birdID", id)
            bundle.putString("uid", userId)
            bundle.putString("raceID", "")

            navContoller.k(
                R.id.action_birdsHome_to_birdsAdd,
                bundle, extras
            )

        }

    }
}
