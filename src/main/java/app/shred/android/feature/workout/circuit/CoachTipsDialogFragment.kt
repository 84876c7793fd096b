/*
 * Shows an exercise's coach tips in a full-screen dialog: a looping video when a URL is given, the
 * exercise title, and a tip list whose avatar depends on gender. Arguments are read lazily from
 * the bundle. The view binding and ExoPlayer are created in onCreateView and released in
 * onDestroyView. The player is paused and resumed along with the fragment.
 */
package app.shred.android.feature.workout.circuit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.shred.android.R
import app.shred.android.databinding.DialogFragmentCoachTipsBinding
import app.shred.android.feature.workout.presentation.CoachTipListUiModel
import app.shred.android.model.Gender
import app.shred.android.util.setMediaUrl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

class CoachTipsDialogFragment :
    DialogFragment() {

    /**
     * Read on first access in onViewCreated; a missing value, or one that is not a
     * CoachTipListUiModel, throws IllegalArgumentException there.
     */
    private val coachTipListArg: CoachTipListUiModel by lazy {
        arguments?.get("EXTRA_COACH_TIP_LIST")
            ?.let { it as? CoachTipListUiModel }
            ?: throw IllegalArgumentException("Argument is wrong Extra Type or null")
    }

    private var _binding: DialogFragmentCoachTipsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * NullPointerException.
     */
    private val binding: DialogFragmentCoachTipsBinding get() = _binding!!
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentFullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentCoachTipsBinding.inflate(inflater, container, false)
        player = SimpleExoPlayer.Builder(requireContext()).build()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        player?.stop()
        player?.release()
        player = null
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onStart() {
        super.onStart()
        // Widens the window to fill the screen; the dialog window exists by the time onStart runs.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        coachTipListArg.videoUrl?.let { videoUrl ->
            binding.coachTipsVideo.apply {
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                // Inside apply, player refers to the view's property, so reaching the fragment's
                // field needs the qualified this.
                player = this@CoachTipsDialogFragment.player
            }
            player?.repeatMode = Player.REPEAT_MODE_ALL
            player?.setMediaUrl(videoUrl)
            player?.prepare()
        }
        binding.exerciseTitleText.text = coachTipListArg.exerciseTitle
        binding.coachTipsList.adapter = CoachTipAdapter(
            coachTipListArg.coachTips,
            if (coachTipListArg.gender == Gender.FEMALE) R.drawable.ic_shannon_trainer_round else R.drawable.trainer_adam_logo
        )
        binding.coachTipsCloseButton.setOnClickListener { dismiss() }
    }

    companion object
}
