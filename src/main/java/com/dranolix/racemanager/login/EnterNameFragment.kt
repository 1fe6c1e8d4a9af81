package com.dranolix.racemanager.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.args.AppInterop
import app.clicks.SwitchClickListener
import databinding.LoginBinding
import listeners.EnterNameListener

class EnterNameFragment : Fragment() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    private lateinit var binding: LoginBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginBinding.inflate(inflater, container, false)

        binding.loginName.requestFocus()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments are required: the !! throws if the fragment was opened without them or they
        // fail to parse. Both click listeners depend on them.
        val args = arguments?.let { AppInterop.parsePhoneArgs(it) }!!

        // The codes 15 and 8 are passed through to the listeners unchanged and tell each handler
        // which action it is wiring.
        binding.registerButton.setOnClickListener(EnterNameListener(15, this, args))
        binding.differentPhone.setOnClickListener(SwitchClickListener(this, 8))
    }
}
