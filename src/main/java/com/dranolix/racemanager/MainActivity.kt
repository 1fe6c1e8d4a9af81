/*
 * Records a race or club id from an incoming link and then passes navigation to an observer of the
 * deep-link view model. onCreate inflates the layout and gets DeepLinkViewModel first, so the
 * parsed Uri is held on the view model. It then saves the id through SPreference, attaches
 * ActivityLiveDataObserver to the view model's destination, and finally asks for camera, storage
 * and location permissions.
 */
package com.dranolix.racemanager

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dranolix.racemanager.datamodel.SPreference
import login.DeepLinkViewModel
import observers.ActivityLiveDataObserver

class MainActivity : AppCompatActivity() {

    companion object{
        const val INITIAL_STATE = 0
        /** Read (and discarded) as a static by app.config.ActionCallback kinds 0 and 1. */
        const val defaultMode = 0
    }

    lateinit var viewModel: DeepLinkViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        viewModel = ViewModelProvider(this).get(DeepLinkViewModel::class.java)
        // Remember the race or club id carried by an opened link
        if(intent.hasExtra("Link")){
            val link : String = intent.getStringExtra("Link")!!
            viewModel.uri = Uri.parse(link)
            viewModel.uri?.let { currUri->
                currUri.getQueryParameter("Type")?.let { type->
                    if(type.isNotBlank()){
                        currUri.getQueryParameter("id")?.let { id->
                            if(type == "Races"){
                                SPreference(this).putOpenedLink("TYPE RACE", id)
                            }else if(type == "Groups"){
                                SPreference(this).putOpenedLink("TYPE CLUB", id)
                            }
                        }
                    }

                }

            }
        }
        // With this activity as the lifecycle owner, changes to destination reach the observer
        // only while the activity is started, and the observer is removed when the activity is
        // destroyed.
        viewModel.destination.observe(this, ActivityLiveDataObserver(this))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If any one of the three permissions is missing, all three are requested together
            // under code 101. Below Android M they are granted at install, so the check is
            // skipped.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
            ||ContextCompat.checkSelfPermission(this,android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this,android.Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ), 101
                )
            }
        }

    }

}
