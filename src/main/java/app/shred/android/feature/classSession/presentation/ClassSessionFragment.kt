/*
 * Runs the live class session screen. It inflates the layout and builds a fragment factory from
 * the view model's action channel, RTC event handler, side effects and session manager, then uses
 * that factory to embed a UserRecordingFragment child. ClassSessionStateObserver renders state and
 * sideEffectObserverCoroutine handles one-off effects, both tied to the view lifecycle. After
 * creation it checks that storage, microphone and camera permissions are held, then opens the
 * countdown destination and emits PrepareClassVideos. If any permission is still missing, it shows
 * a toast and navigates up.
 */
package app.shred.android.feature.classSession.presentation

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.shred.android.R
import app.shred.android.common.navigation.NavigationSource
import app.shred.android.databinding.ClassSessionBinding
import app.shred.android.feature.classDetail.presentation.UserRecordingFragment
import app.shred.classsession.ui.ClassSessionFragmentArgs
import app.shred.classsession.ui.ClassSessionFragmentFactory
import app.shred.classsession.ui.ClassSessionResultListener
import app.shred.classsession.ui.ClassSessionStateObserver
import app.shred.classsession.ui.ClassVideoAction
import app.shred.classsession.ui.sideEffectObserverCoroutine

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.coroutines.flow
import com.fondesa.kpermissions.extension.permissionsBuilder

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.first

@AndroidEntryPoint
public class ClassSessionFragment : Hilt_ClassSessionFragment() {

  /**
   * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
   */
  var binding: ClassSessionBinding? = null
  private val navArgs: ClassSessionFragmentArgs by navArgs()

  val viewModel: ClassSessionViewModel by viewModels()
  override val navEvents: NavigationSource
    get() = viewModel

  /**
   * Lazy because it reads viewModel and navArgs, which need an attached fragment. It is first used
   * in onCreate, and the same instance later builds the child recording fragment.
   */
  private val sessionFactory by lazy {
    ClassSessionFragmentFactory(
        actionChannel = viewModel.actionChannel,
        rtcEventHandler = viewModel.classSessionManager.getRtcEventHandler(),
        sideEffect = viewModel.effects,
        classId = navArgs.classId,
        classSessionManager = viewModel.classSessionManager)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Assigned before super.onCreate so that fragments restored during creation can be built by
    // sessionFactory. This includes children whose manager falls back to this factory.
    parentFragmentManager.fragmentFactory = sessionFactory
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    return ClassSessionBinding.inflate(inflater, container, false)
        .also {
          binding = it
          // The cancel button does not navigate by itself; it only emits Initialize into the view
          // model's action channel.
          it.cancelClassBtn.setOnClickListener { viewModel.actionChannel.tryEmit(ClassVideoAction.Initialize) }
        }
        .root
  }

  override fun onDestroyView() {
    // Removes the keep-screen-on flag added in onViewCreated, so the window stops staying awake
    // once this view is gone.
    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.stateLiveData.observe(
        viewLifecycleOwner, ClassSessionStateObserver(this@ClassSessionFragment))
    viewLifecycleOwner.lifecycleScope.launchWhenStarted { sideEffectObserverCoroutine() }
    // The tag lookup skips the add when a restored child already exists, so recreating the view
    // does not stack a second recording fragment in the container.
    if (childFragmentManager.findFragmentByTag(UserRecordingFragment::class.java.simpleName) == null) {
      childFragmentManager
          .beginTransaction()
          .add(
              R.id.class_session_user_videos_container,
              sessionFactory.instantiate(
                  ClassLoader.getSystemClassLoader(), UserRecordingFragment::class.java.name)
                  as UserRecordingFragment,
              UserRecordingFragment::class.java.simpleName)
          .commit()
    }
    // Results posted under this key are passed to ClassSessionResultListener.
    setFragmentResultListener(
        "countdown_class_request_key", ClassSessionResultListener(this))
    // The body suspends inside the permission check until the user answers the request. The
    // coroutine belongs to the view lifecycle, so it is cancelled if the view is destroyed first.
    viewLifecycleOwner.lifecycleScope.launchWhenCreated {
      // An async recording id such as "r1" becomes listOf("r1"); a null id gives an empty list.
      val recordingIds = navArgs.asyncRecordingId?.let { listOf(it) } ?: emptyList()
      if (checkIfHasAllRequiredPermissions()) {
        findNavController().navigate(R.id.class_session_show_countdown_dialog, Bundle())
        viewModel.actionChannel.tryEmit(
            ClassVideoAction.PrepareClassVideos(navArgs.classId, recordingIds, isMusicOn = navArgs.isMusicOn))
      } else {
        Toast.makeText(
                requireContext(),
                "You must accept all permissions to start a Class",
                Toast.LENGTH_LONG)
            .show()
        findNavController().navigateUp()
      }
    }
    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    activity?.volumeControlStream = AudioManager.STREAM_MUSIC
  }

  /**
   * Returns true at once when nothing is missing. Otherwise it requests the missing permissions,
   * waits for the first result list and removes each granted one, so it returns true only if every
   * missing permission was granted. For example, if RECORD_AUDIO and CAMERA are missing and only
   * CAMERA is granted, RECORD_AUDIO stays in the list and the result is false. Denied or
   * unrequested outcomes only show a toast.
   */
  private suspend fun checkIfHasAllRequiredPermissions(): Boolean {
    // Kept mutable so that granted entries can be removed after the request.
    val warningPermissions =
        listOf(
                WRITE_EXTERNAL_STORAGE,
                RECORD_AUDIO,
                CAMERA,
            )
            .filter { ContextCompat.checkSelfPermission(requireContext(), it) != PERMISSION_GRANTED }
            .toMutableList()
    if (warningPermissions.isEmpty()) return true
    // The camera permission is always requested first, followed by the missing ones.
    val request = permissionsBuilder(CAMERA, *warningPermissions.toTypedArray()).build()
    request.send()
    // first() takes the first emitted list of results and then stops collecting.
    val results = request.flow().first()
    for (result in results) {
      when (result) {
        is PermissionStatus.Granted -> warningPermissions.remove(result.permission)
        is PermissionStatus.Denied.Permanently ->
            Toast.makeText(requireContext(), "Denied Permanently", Toast.LENGTH_LONG).show()
        is PermissionStatus.Denied.ShouldShowRationale ->
            Toast.makeText(requireContext(), "Denied. Show Rationale", Toast.LENGTH_LONG)
                .show()
        is PermissionStatus.RequestRequired ->
            Toast.makeText(requireContext(), "Request required", Toast.LENGTH_LONG).show()
      }
    }
    return warningPermissions.isEmpty()
  }

  companion object {
    const val INITIAL_INDEX = 0
  }
}
