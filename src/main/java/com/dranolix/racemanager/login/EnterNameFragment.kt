/*
 * Shows the name-entry screen: onCreateView inflates the layout and focuses the name field, and
 * onViewCreated parses the navigation arguments and attaches listeners to the register and
 * different-phone buttons, each built with this fragment.
 */
package com.dranolix.racemanager.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.databinding.DataBindingUtil
import app.clicks.SwitchClickListener
import app.databinding.LoginBindingBase
import app.ui.listeners.DispatchingClickListener
import com.dranolix.racemanager.R
import login.EnterNameArgs

class EnterNameFragment : Fragment() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Assigned in onCreateView and read in onViewCreated, which the fragment lifecycle runs
     * afterwards.
     */
    lateinit var binding: LoginBindingBase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_enter_name, container, false)

        binding.loginName.requestFocus()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Navigation arguments are required here; with no bundle the !! throws, so the fragment
        // must always be opened with EnterNameArgs.
        val args = arguments?.let { EnterNameArgs.fromBundle(it) }!!

        binding.registerButton.setOnClickListener(DispatchingClickListener(15, this, args))
        binding.differentPhone.setOnClickListener(SwitchClickListener(this, 8))
    }
}
