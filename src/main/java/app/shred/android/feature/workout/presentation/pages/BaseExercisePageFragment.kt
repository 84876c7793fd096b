/*
 * Provides the shared base for exercise pages that play a looping video with a cover image and a
 * tap-controlled overlay. When the view is created it obtains a keyed player, loads the cover,
 * starts collecting session events and wires two click listeners. An UpdateExercisePage event
 * rebuilds the page only if its exercise id matches this page's model count. Other events go to
 * the subclass. Pausing rewinds the player, and destroying the view releases it through the
 * manager.
 */
package app.shred.android.feature.workout.presentation.pages

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import app.shred.android.feature.workout.circuit.CountProvider
import app.shred.android.feature.workout.circuit.WorkoutSessionEvent
import androidx.core.view.isVisible
import app.shred.android.util.setMediaUrl
import app.shred.android.util.launchOnly
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import kotlinx.coroutines.flow.Flow

abstract class BaseExercisePageFragment<ModelType : CountProvider> : WorkoutPageFragment() {

    companion object {
        const val defaultValue = 0

        /**
         * Used by both click kinds. It resumes playback and hides the controls. INVISIBLE keeps
         * the cover and overlay in the layout, unlike GONE.
         */
        fun resetPlaybackUi(fragment: BaseExercisePageFragment<*>) {
            fragment.player?.play()
            fragment.actionButton?.isVisible = false
            fragment.descriptionView?.isVisible = false
            fragment.coverImageView?.setVisibility(View.INVISIBLE)
            fragment.overlayView?.setVisibility(View.INVISIBLE)
        }
    }

    abstract val playerKey: String
    abstract val playbackTag: String
    abstract val model: ModelType
    abstract val stateFlow: Flow<WorkoutSessionEvent>
    abstract val overlayView: View?
    abstract val actionButton: Button?
    abstract val descriptionView: TextView?
    abstract val containerView: ViewGroup?
    abstract val coverImageView: ImageView?
    abstract fun handleOtherState(event: WorkoutSessionEvent)
    abstract fun bindModel(model: ModelType)
    abstract fun onPageLoaded()
    /**
     * Stays null until onViewCreated runs. A matching update event replaces it.
     */
    var player: ExoPlayer? = null

    abstract val coverPath: String

    /**
     * Does nothing when the subclass has no cover view. The URL is the fixed upload path with
     * coverPath appended.
     */
    fun loadCoverImage() {
        coverImageView?.let {
            val imageUrl = "https://api.workouts.example/uploads/images/cover/$coverPath"
            Glide.with(requireContext())
                .load(imageUrl)
                .centerCrop()
                .into(it)
        }
    }

    /**
     * The release is keyed by playerKey, so it targets the same player that obtainPlayer returned.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releaseVideoPlayer(playerKey)
    }

    /**
     * Repeat mode 2 is ExoPlayer's REPEAT_MODE_ALL, so the clip loops. prepare runs after the
     * media URL is set, so that URL is what gets loaded.
     */
    fun createPlayerSession(): ExoPlayer {
        val p = obtainPlayer(playerKey)
        p.setRepeatMode(2)
        p.setMediaUrl(playbackTag)
        p.prepare()
        return p
    }

    /**
     * Seeking to 0 makes the clip restart from the beginning on the next resume.
     */
    override fun onPause() {
        super.onPause()
        player?.pause()
        player?.seekTo(0L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        player = createPlayerSession()
        loadCoverImage()

        // Session events are collected between resume and pause until the view is destroyed
        viewLifecycleOwner.lifecycle.launchOnly(
            Lifecycle.Event.ON_RESUME..Lifecycle.Event.ON_PAUSE,
            Lifecycle.Event.ON_DESTROY
        ) {
            stateFlow.collect { handler ->
                when (handler) {
                    is WorkoutSessionEvent.UpdateExercisePage -> {
                        // Pages ignore updates meant for others. For example, a page whose count
                        // is 3 rebuilds on an event for id 3 but not on one for id 4.
                        if (model.count == handler.currentExerciseId) {
                            // Rebuild follows first creation: player set up again, cover, then
                            // onPageLoaded.
                            player?.stop()
                            bindModel(handler.newUiModel as ModelType)
                            player = createPlayerSession()
                            loadCoverImage()
                            onPageLoaded()
                        }

                    }
                    else -> handleOtherState(handler)
                }
            }
        }
        // Runs once for the initial bind. Later calls come only from the rebuild path.
        onPageLoaded()
        // The kinds passed here (0 and 1) must match the branches in PageClickListener. Any other
        // value reaches its throwing branch on click.
        actionButton?.setOnClickListener(PageClickListener(defaultValue, this))
        containerView?.setOnClickListener(PageClickListener(defaultValue + 1, this))
    }


}
