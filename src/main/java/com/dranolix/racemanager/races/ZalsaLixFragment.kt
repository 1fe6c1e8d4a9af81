/*
 * Hosts a CameraX viewfinder screen for capturing images. onCreate reads the navigation arguments,
 * and onCreateView inflates the layout, wires the capture and switch buttons to
 * CameraControlClickListener kinds 0 and 1, attaches the viewfinder touch handlers, and creates a
 * single-thread executor. The camera starts only while camera permission is granted. Otherwise
 * onViewStateRestored requests it, and the result goes to DispatchCallback kind 28, which can call
 * openCamera. startCamera fetches the process camera provider and hands it to DispatchTask 3 on
 * the main thread. The camera state is kept in plain Java fields (imageCapture, preview, camera,
 * cameraControl, cameraSelector, captureState) that those helper classes can read and write.
 */
package com.dranolix.racemanager.races

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.databinding.BaseCameraBinding
import app.race.ui3.CameraControlClickListener
import app.race.ui3.ZalsaLixFragmentArgs
import rf.RaceViewModel
import app.race.ui3.ScopedViewModel
import app.zalsalix.dispatch.DispatchTask
import app.ui.support.DispatchCallback
import app.ui.support.TouchListener
import adapters.PlaceholderClickListener
import com.dranolix.racemanager.R
import gestures.ZoomScaleListener
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import androidx.camera.core.Preview
import androidx.camera.core.ImageCapture
import androidx.camera.core.CameraSelector
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl

class ZalsaLixFragment : Fragment() {

    /**
     * This model is scoped to the host activity, so every fragment of the same activity that asks
     * for it gets the same RaceViewModel instance.
     */
    val viewModel: RaceViewModel by activityViewModels()

    lateinit var binding: BaseCameraBinding

    @JvmField var imageCapture: ImageCapture? = null

    lateinit var cameraExecutor: ExecutorService
    @JvmField var cameraSelector: CameraSelector? = null

    /**
     * Starts at 0. Observers receive each later value posted by the capture helpers.
     */
    @JvmField val captureState = MutableLiveData<Int>(0)

    lateinit var args: ZalsaLixFragmentArgs
    @JvmField var hostActivity : Activity ?=null
    @JvmField var preview: Preview? = null
    /** The camera the use cases are bound to (set by DispatchTask 3), and its control (zoom, focus). */
    @JvmField var camera: Camera? = null
    @JvmField var cameraControl: CameraControl? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ViewModelProvider(this).get(ScopedViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        hostActivity = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be created with a non-null ZalsaLixFragmentArgs bundle, or the
        // arguments!! throws.
        args = ZalsaLixFragmentArgs.fromBundle(arguments!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout of the camera fragment
        binding = BaseCameraBinding.inflate(inflater, container, false)

        binding.captureButton.setOnClickListener(CameraControlClickListener(this, 0))

        // Get the output directory for saving images.
        val mediaDir = requireActivity().externalMediaDirs.firstOrNull()?.let {
            // The directory is a subfolder named after the app_name string, inside the first
            // external media directory, and mkdirs creates it if missing.
            File(it, resources.getString(R.string.app_name)).apply { mkdirs() }
        }
        // This falls back to internal app storage when there is no external media directory or the
        // subfolder could not be created.
        val outputDirectory = if (mediaDir != null && mediaDir.exists()) mediaDir else requireActivity().filesDir

        // The guard keeps one executor per fragment instance even when the view is recreated, for
        // example on return from the back stack. onDestroy shuts that executor down.
        if (!::cameraExecutor.isInitialized) cameraExecutor = Executors.newSingleThreadExecutor()

        binding.viewFinder.setOnClickListener(PlaceholderClickListener(1))
        binding.viewFinder.setOnTouchListener(TouchListener(this, 2))

        // Pinch gestures on the viewfinder are handled by the scale detector
        val scaleGestureDetector = ScaleGestureDetector(requireContext(), ZoomScaleListener(this, 1))
        binding.viewFinder.setOnTouchListener(TouchListener(scaleGestureDetector, 3))

        // Kind 1 of CameraControlClickListener is bound to the changeWindow button, and kind 0 to
        // the capture button.
        binding.changeWindow.setOnClickListener(CameraControlClickListener(this, 1))

        return binding.root
    }

    override fun onDestroy() {
            super.onDestroy()

        // Shut down our background executor
            cameraExecutor.shutdown()
    }

    /**
     * The double !! requires the host to be an AppCompatActivity with a support action bar. Either
     * one missing throws here.
     */
    override fun onResume() {
        // Hide the action bar to maximize the viewfinder real estate
        (activity as AppCompatActivity?)!!.supportActionBar!!.hide()

        // Open the camera if the permission is already granted.
        if (ContextCompat.checkSelfPermission(requireActivity(),
                        CAMERA_PERMISSIONS[0]
                ) == PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        }
        super.onResume()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Only the first entry of CAMERA_PERMISSIONS is checked, and the whole array is passed to
        // the launcher when it is denied.
        if(ContextCompat.checkSelfPermission(requireActivity(), CAMERA_PERMISSIONS[0])== PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            // A grant is reported to DispatchCallback kind 28, which can start the camera through
            // openCamera.
            permissionLauncher.launch(CAMERA_PERMISSIONS)
        }
    }
    /** Define callback for camera permission acquisition  */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), DispatchCallback(this, 28)
    )

    /** Starts the camera once permission is granted (app.ui.support.DispatchCallback, kind 28). */
    fun openCamera() = startCamera()

    private fun startCamera() {

        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // getInstance returns a future. The listener runs on the main thread once the provider is
        // ready, and only then can DispatchTask 3 bind the use cases.
        cameraProviderFuture.addListener(DispatchTask(3, cameraProviderFuture, this), ContextCompat.getMainExecutor(requireContext()))

    }

    companion object {
        /**
         * This holds a single entry, the camera permission.
         */
        @JvmField val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}
