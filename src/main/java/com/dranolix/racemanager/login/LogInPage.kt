/*
 * Runs the phone sign-in step. In onCreate it launches the FirebaseUI phone sign-in flow if no
 * user id is present; otherwise it goes straight to checking the user's record. checkUserExists
 * reads Users/<uid> from the database and passes the result to success and failure listeners built
 * with this fragment and the uid. navigateToEnterName opens the name screen with the uid and phone
 * number in a bundle. mAuth is shared state, set in onCreate and again in onCreateView.
 */
package com.dranolix.racemanager.login

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import callbacks.SignInCallback
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.IdpResponse
import com.google.firebase.auth.FirebaseAuth
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.SPreference
import app.support2.FirebaseDatabaseHolder
import app.databinding.ImageTextBinding
import login.DeepLinkViewModel
import racemanager.listeners.DispatchFailureListener
import racemanager.listeners.DispatchSuccessListener

class LogInPage : Fragment() {

    companion object{
        const val DEFAULT_CODE_LOGIN = 0
    }
    private lateinit var binding: ImageTextBinding

    private lateinit var mAuth: FirebaseAuth
    var viewModel: DeepLinkViewModel? = null
    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is created, so launching from onCreate is allowed.
     */
    private val signInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult(), SignInCallback(this, 23))


    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let {
            viewModel = ViewModelProvider(it as ViewModelStoreOwner).get(DeepLinkViewModel::class.java)
        }

        mAuth = FirebaseAuth.getInstance()
        // A null uid (signed out) and an empty uid both lead to the sign-in flow.
        if (mAuth.uid.isNullOrEmpty()){
            val providerList = listOf(AuthUI.IdpConfig.PhoneBuilder().build())
            val signInIntent: Intent = AuthUI.getInstance()
                .createSignInIntentBuilder()
                .setAvailableProviders(providerList)
                .setIsSmartLockEnabled(true)
                .setTheme(R.style.AppTheme)
                .setLogo(R.mipmap.ic_dove)
                .setIsSmartLockEnabled(true,true)
                .build()

            signInLauncher.launch(signInIntent)
        }else{
            checkUserExists()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mAuth = FirebaseAuth.getInstance()

        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_log_in_page, container,false)

        val preference = SPreference(requireContext())
        // Resets the stored sync status to false each time the login view is built.
        preference.updateSyncStatus(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101: sign-in request
        if (requestCode == 101) {
            IdpResponse.fromResultIntent(data)
            // Any result that is not OK, including cancelling sign-in, finishes the whole host
            // activity.
            if (resultCode == RESULT_OK) {
                checkUserExists()
            }else{
                requireActivity().finish()
            }
        }
    }


    fun checkUserExists() {
        // Requires a signed-in user, or the !! throws; both calls in this fragment come after a
        // uid was found or sign-in returned OK.
        val uid = mAuth.uid!!
        FirebaseDatabaseHolder.database
            .getReference("Users/$uid").get()
            .addOnSuccessListener (DispatchSuccessListener(11, this, uid))
            .addOnFailureListener (DispatchFailureListener(this, 12))
    }

    fun navigateToEnterName(uid: String?) {
        // Assumes a phone-based account, so the current user and its phone number must both be
        // non-null.
        val phoneNo = mAuth.currentUser!!.phoneNumber!!
        val args = Bundle()
        // uid may be null and is stored as null; the phone number is never null here because of
        // the check above.
        args.putString("uid", uid)
        args.putString("phno", phoneNo)
        NavHostFragment.findNavController(this)
                .navigate(
                    R.id.action_logPage_to_enterNameFragment, args, null)
    }
}
