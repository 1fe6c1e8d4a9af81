/*
 * Shows the approval tab of a club using the ClubViewModel it shares with its activity. In "Loft"
 * mode it shows the current user's loft image, coordinates and approval status, taken from
 * mPartiMap. In "Approval" mode it observes pendingRequests through a RaceListAdapter. openMap
 * shows a coordinate in Google Maps.
 */
package com.dranolix.racemanager.club

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.club.ui.ClubApprovalHolder
import app.club.ui.ClubViewModel
import app.listeners.DialogDismissListener
import app.ui.listeners.DispatchingClickListener
import app.racemanager.dispatch.CallbackDispatcher
import adapters.LoadStateListener
import adapters.RaceListAdapter
import app.databinding.AbstractDetailBinding
import com.dranolix.racemanager.R
import com.bumptech.glide.Glide

class ClubApprovalFragment : Fragment() {
    lateinit var viewModelMain: ClubViewModel
    lateinit var binding: AbstractDetailBinding
    private val clickListener = ClubApprovalHolder(this)
    lateinit var adapter: RaceListAdapter


    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (activity != null) {
            // The ViewModel is scoped to the activity, so it is the same instance ClubActivity
            // filled. If activity is null, the property stays uninitialized and the next line
            // throws.
            viewModelMain = ViewModelProvider(activity!!).get(ClubViewModel::class.java)
        }
        // Setting the tab name makes ClubActivity's Up button navigate back instead of finishing.
        viewModelMain.currentTab.value = "Approval"
        adapter = RaceListAdapter(clickListener, requireContext())
        binding.itemList.adapter = adapter
        if (viewModelMain.mode == "Loft") {
            binding.contentLayout.visibility = View.GONE
            binding.bottomLayout.visibility = View.VISIBLE
            binding.countText.visibility = View.GONE
            binding.nameText.visibility = View.GONE
            binding.footerLayout.visibility = View.GONE
            binding.progressOne.visibility = View.VISIBLE

            // The loft details and status are filled only when the current user has an entry in
            // mPartiMap.
            if (viewModelMain.mPartiMap.containsKey(viewModelMain.currentUserId)) {
                val rmn =
                    viewModelMain.mPartiMap[viewModelMain.currentUserId]!!
                if (rmn.loftimage.isNotEmpty()) {
                    // The image is loaded only when a loft image string is present, so an empty
                    // value leaves avatarImage as it is.
                    Glide
                        .with(this)
                        .load(rmn.loftimage)
                        .listener(LoadStateListener(this, 1) as com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>)
                        .into(binding.avatarImage)
                }
                binding.titleText.text =
                    "Lat-" + rmn.loftlocationlat +
                            ", Lon- " + rmn.loftlocationlon
                // Tapping the coordinates hands this participant entry to the click listener.
                binding.titleText.setOnClickListener(DispatchingClickListener(12, this, rmn))
                // Status colors: accepted profiles show APPROVED in green, and all others show
                // PENDING in red.
                if (rmn.profileaccepted) {
                    binding.emptyText.text = "APPROVED"
                    binding.emptyText.setTextColor(Color.parseColor("#00ff00"))
                } else {
                    binding.emptyText.text = "PENDING"
                    binding.emptyText.setTextColor(Color.parseColor("#ff0000"))
                }
            }
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            binding.bottomLayout.visibility = View.GONE
        }
        // This check is separate from the Loft branch, so any mode other than these two shows the
        // content layout but observes nothing.
        if (viewModelMain.mode == "Approval") {
            viewModelMain.pendingRequests.observe(viewLifecycleOwner, CallbackDispatcher(this, 7))
        }
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.race_approval_fragment, container, false)
        return binding.root
    }

    fun showMessage(messg: String) {
        AlertDialog.Builder(requireActivity())
            .setMessage(messg)
            .setNegativeButton("Ok", DialogDismissListener(1))
            .create()
            .show()
    }

    fun openMap(lat: Double, lon: Double, title: String) {
        // Example: lat 12.5, lon 77.1 and title "Home" give
        // geo:12.5,77.1?q=12.5%2C77.1(Home)&z=17. The label goes in parentheses and z=17 sets the
        // zoom level.
        val strUri = "geo:$lat,$lon?q=" + Uri.encode("$lat,$lon($title)") + "&z=17"
        val uri = Uri.parse(strUri)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Limiting the intent to the Maps package means that, without that app, startActivity
        // throws and the catch turns the tap into a no-op.
        intent.setPackage("com.google.android.apps.maps")
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            // Google Maps is not available
        }
    }
}
