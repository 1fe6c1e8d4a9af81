/*
 * Shows one participant's points card as the shared element of an enter transition, with a list
 * below it and a share menu item. The card holds points, name, phone number, profile image and
 * position. onCreateView parses the arguments to get the transition name and postpones the enter
 * transition. onViewCreated then gives the card that name, fills it from the same arguments, and
 * registers the pre-draw and transition listeners. Share captures the screen's root view through
 * the extension properties at the end.
 */
package com.dranolix.racemanager.club.partiSpecific

import android.os.Bundle
import android.transition.TransitionInflater
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.dranolix.racemanager.R
import club.quameza.PartiFragmentRef
import club.quameza.PartiSpecificPointsFragmentArgs
import club.quameza.PartiSpecificPointsViewModel
import club.quameza.ResultsTransitionListener
import adapters.MultiAdapter
import app.race.bridge.ProxyHub
import app.databinding.ResultsBaseBinding
import utils.shareView
import android.widget.TextView
import app.databinding.UserItemBindingBase
import app.ui.handlers.FragmentPreDrawListener

class PartiSpecificPointsFragment : Fragment() {
   /**
    * Passed to the list adapter as its item listener; it is built with the fragment, so it exists
    * before any view does.
    */
   val itemListener = PartiFragmentRef(this)

    lateinit var binding: ResultsBaseBinding
    lateinit var args: PartiSpecificPointsFragmentArgs
    /**
     * Read from the arguments in onCreateView and applied to the card in onViewCreated, so
     * onCreateView must run first or the lateinit read throws.
     */
    private lateinit var transitionName: String

    companion object{
        const val defaultPosition = 0
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.share_option_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId== R.id.share)
            shareView(binding.layout, requireContext(), "Year Points")
        // Returning false leaves the item unconsumed even after sharing, so other menu handlers
        // still receive it.
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_parti_specific_points, container, false)
        setHasOptionsMenu(true)
        // The !! throws if the fragment was created without arguments.
        args = arguments?.let { ProxyHub.parseResultListArgs(it) }!!
        transitionName = args.transName
        // The platform move transition inflates to a TransitionSet, and the cast in onViewCreated
        // relies on that.
        sharedElementEnterTransition = TransitionInflater.from(context)
            .inflateTransition(android.R.transition.move)
        // Holds the enter transition back so the card can be filled and laid out before it
        // animates.
        postponeEnterTransition()
            return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The name must match the one given to the source view, or the shared-element move cannot
        // pair the two views.
        ViewCompat.setTransitionName(binding.resultPoints.uploadLayout, transitionName)

       val viewModel = ViewModelProvider(this)[PartiSpecificPointsViewModel::class.java]
        // Parsed again from the same bundle, which replaces the args set in onCreateView.
        val partiSpecificArgs = arguments?.let { ProxyHub.parseResultListArgs(it) }
        args = partiSpecificArgs!!
        val item = args.resultList
        binding.resultPoints.timeText.text = item.points.toString()
        binding.resultPoints.uploadProgressText.text = item.parti.username
        binding.resultPoints.statusText.text = item.parti.phno
        Glide.with(binding.resultPoints.userImage).load(item.parti.profileimage).into(binding.resultPoints.userImage)
        binding.resultPoints.categoryText.text = item.position.toString()
        // The list starts empty.
        val adapter = MultiAdapter(emptyList<Any>(), itemListener)
        binding.recycleView.adapter = adapter
        binding.recycleView.viewTreeObserver.addOnPreDrawListener(FragmentPreDrawListener(5, this))

        (sharedElementEnterTransition as TransitionSet).addListener(ResultsTransitionListener(this))

    }
}

// The points card (item_result_points, UserItemBindingBase) and the screen under the names used
// above; the binding's own field names do not follow the views' ids.
/** admin_click's parent, the card itself: the shared element. */
private val UserItemBindingBase.uploadLayout: View get() = rootLayout
/** user_name_points */
private val UserItemBindingBase.uploadProgressText: TextView get() = velocityText
/** phno_points */
private val UserItemBindingBase.statusText: TextView get() = numberText
/** points_position */
private val UserItemBindingBase.categoryText: TextView get() = distanceText
/**
 * The screen's root view, which is what the share action captures.
 */
private val ResultsBaseBinding.layout: View get() = rootLayout
