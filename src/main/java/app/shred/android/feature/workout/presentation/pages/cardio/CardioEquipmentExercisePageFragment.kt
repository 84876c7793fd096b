/*
 * Shows one timed cardio-equipment exercise as a page with a video, rows for equipment settings
 * (speed, incline, resistance, seat position), a coach tip and a session timer. The page sends
 * SessionAction values into the shared actionChannel and exposes the session's WorkoutSessionEvent
 * flow as stateFlow, while handleOtherState turns timer and finish events into timer text and
 * progress. The page moves between a start state, a running state and a paused state, tracked by
 * isTimerRunning, shouldStartOnResume and resumeTimerOnResume, and onPause and onResume move it
 * between them. onCreateView must have built binding and read the model before any state method
 * runs, because they all go through binding!!.
 */
package app.shred.android.feature.workout.presentation.pages.cardio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.shred.android.R
import app.shred.android.common.event.Event
import app.shred.android.common.event.Handler2
import app.shred.android.common.view.CheckButtonAtom
import app.shred.android.common.view.CoachTipButtonAtom
import app.shred.android.databinding.CardioEquipmentExerciseBinding
import app.shred.android.databinding.SegmentedProgressBinding
import app.shred.android.feature.workout.circuit.CountProvider
import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.feature.workout.circuit.WorkoutSessionEvent
import app.shred.android.feature.workout.presentation.pages.BaseExercisePageFragment
import app.shred.android.feature.workout.presentation.pages.cardio.handlers.startCardioListeners
import app.shred.android.feature.workout.presentation.pages.cardio.handlers.updateCardioTimer
import app.shred.android.util.throttleFirst
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.button.MaterialButton
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks

/**
 * actionChannel does two jobs: it is the outgoing channel for session actions and is also returned
 * as playerEvents, so player events and session actions share one flow.
 */
class CardioEquipmentExercisePageFragment(
    @JvmField val actionChannel: MutableSharedFlow<Event>,
    sideEffectFlow: Flow<WorkoutSessionEvent>
) : BaseExercisePageFragment<CardioEquipmentExerciseUiModel>() {
    override val stateFlow: Flow<WorkoutSessionEvent> = sideEffectFlow

    /**
     * Set in onCreateView and cleared in onDestroyView. Every binding!! access outside that window
     * throws NullPointerException, and that includes session events handled while the view is
     * gone.
     */
    var binding: CardioEquipmentExerciseBinding? = null
    /**
     * Filled from the fragment arguments in onCreateView or replaced by bindModel. Reading model
     * before either has run throws UninitializedPropertyAccessException.
     */
    private lateinit var model_: CardioEquipmentExerciseUiModel
    override val playerKey: String
        get() = model.displayName
    override val playbackTag: String
        get() = model.videoFileLink
    override val coverPath: String
        get() = model.relativeCoverImageUri ?: ""
    /**
     * The page gives the base class no container, description view, action button or overlay. Its
     * only base-class view is the cover image.
     */
    override val containerView: ViewGroup?
        get() = null
    override val model: CardioEquipmentExerciseUiModel
        get() = model_
    override val descriptionView: TextView?
        get() = null
    override val actionButton: Button?
        get() = null
    override val overlayView: View?
        get() = null
    /**
     * Goes through binding!!, so it is usable only while the view exists. Starting or resuming
     * hides the cover, and pausing shows it again.
     */
    override val coverImageView: ImageView
        get() = binding!!.videoCoverImg
    override val playerEvents: MutableSharedFlow<Event>
        get() = actionChannel

    /**
     * True from a start or resume until the next pause or start state. onPause reads it to decide
     * whether there is a timer to pause.
     */
    private var isTimerRunning = false
    /**
     * Set by showStartState and cleared for good only by startCardioExercise. onResume clears it,
     * but then calls showStartState, which sets it again, so every resume while in the start state
     * redraws the start state.
     */
    private var shouldStartOnResume = false

    /**
     * Handles the session events this page cares about. The two timer events change only the timer
     * views, FinishWorkout resets the page, and every other event is ignored.
     */
    override fun handleOtherState(state: WorkoutSessionEvent) {
        when (state) {
            is WorkoutSessionEvent.UpdateExerciseTimerViewCountDown -> {
                // Events carry an exercise id, so timer updates meant for other exercises in the
                // session leave this page untouched.
                if (state.exerciseId == model.exerciseId) {
                    // The countdown form shows the raw number of seconds, e.g. 5 becomes "5", and
                    // does not touch the progress bar.
                    binding!!.tvTimer.text = state.timeLeftInSeconds.toString()
                }
            }
            is WorkoutSessionEvent.UpdateExerciseTimerView -> {
                if (state.exerciseId == model.exerciseId) {
                    val seconds = state.timeLeftInSeconds
                    val minutes = TimeUnit.SECONDS.toMinutes(seconds)
                    // Minutes are whole minutes and seconds are padded to two digits. For example,
                    // 125 gives 2 and 125 % 60 = 5, shown as "2:05". 59 gives "0:59" and 600 gives
                    // "10:00".
                    val timeText = "${minutes}:${(seconds % 60).toString().padStart(2, '0')}"
                    binding!!.tvTimer.text = timeText
                    // percentLeft is written to the bar unchanged.
                    binding!!.pbExercise.progress = state.percentLeft
                }
            }
            is WorkoutSessionEvent.FinishWorkout -> showStartState()
            else -> {
            }
        }
    }

    /**
     * Starts the exercise on the given fragment, which callers pass as this. It emits the start
     * action with the exercise id, then rewires the text and the icon button so that later taps
     * only emit OnPauseClicked. Those taps change neither this page's icon nor isTimerRunning
     * here.
     */
    private fun startCardioExercise(inFragment: CardioEquipmentExercisePageFragment) {
        inFragment.actionChannel.tryEmit(
            SessionAction.StartTimedCardioEquipmentExercise(
                inFragment.model.exerciseId
            )
        )
        inFragment.binding!!.tvTimerStart.setOnClickListener {
            inFragment.actionChannel.tryEmit(SessionAction.OnPauseClicked)
        }
        inFragment.binding!!.ivPlayPauseExercise.setOnClickListener {
            inFragment.actionChannel.tryEmit(SessionAction.OnPauseClicked)
        }

        // Clearing shouldStartOnResume keeps the next onResume from throwing the page back into
        // its start state while the timer runs.
        inFragment.showRunningState()
        inFragment.isTimerRunning = true
        inFragment.shouldStartOnResume = false
        // player comes from the base class and may be null. In that case the video step is
        // skipped, but the timer action has still been emitted.
        inFragment.player?.play()
        inFragment.coverImageView.visibility = View.GONE
    }


    /**
     * Only swaps the model. The views keep their old content until onPageLoaded runs again.
     */
    override fun bindModel(model: CardioEquipmentExerciseUiModel) {
        model_ = model
    }

    /**
     * Resets to the start state. It clears the running flag, redraws every view from the model,
     * then labels the start text with the start string, upper-cased in the default locale, so that
     * a tap starts the exercise.
     */
    private fun showStartState() {
        isTimerRunning = false
        shouldStartOnResume = true
        // Each entry into the start state runs onPageLoaded again, and each run launches one more
        // updateCardioTimer coroutine.
        onPageLoaded()
        binding!!.tvTimerStart.text = getString(R.string.start).uppercase(Locale.getDefault())
        binding!!.tvTimerStart.setOnClickListener {
            startCardioExercise(this)
        }
        // The icon is cleared while onPageLoaded has just hidden the button. The running or paused
        // state sets a new icon when it shows the button again.
        binding!!.ivPlayPauseExercise.icon = null
    }

    /**
     * Called only from onPause while the timer runs. It emits the pause toggle, shows the play
     * icon, pauses the video and shows the cover again. When context is null the icon is left
     * unchanged.
     */
    private fun showPausedState() {
        actionChannel.tryEmit(SessionAction.OnPauseClicked)

        binding!!.tvTimerStart.text = ""
        binding!!.ivPlayPauseExercise.visibility = View.VISIBLE
        context?.let {
            binding!!.ivPlayPauseExercise.icon = it.getDrawable(R.drawable.ic_play_white)
        }
        isTimerRunning = false
        player?.pause()
        coverImageView.visibility = View.VISIBLE
    }

    /**
     * Only switches the label and icon to the running look. Callers set isTimerRunning and start
     * the video themselves.
     */
    private fun showRunningState() {
        binding!!.tvTimerStart.text = ""
        binding!!.ivPlayPauseExercise.visibility = View.VISIBLE
        context?.let {
            binding!!.ivPlayPauseExercise.icon = it.getDrawable(R.drawable.ic_pause)
        }
    }

    /**
     * Fills the page from the model inside model.run, so model fields read without qualification.
     * Each settings row is hidden first and shown only when its flag is true, so a rerun with
     * another model leaves no stale row visible.
     */
    override fun onPageLoaded() {
        model.run {

            binding!!.cardioExerciseVideo.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            // Hands the base class's player to the PlayerView. Zoom mode fills the frame and crops
            // the video rather than letting it letterbox.
            binding!!.cardioExerciseVideo.player = player

            binding!!.directionItemContainer.visibility =
                if (hasEquipmentDetails) View.VISIBLE else View.GONE

            // Speed
            binding!!.firstDirectionItem.root.visibility = View.GONE
            // The title is set even when the row stays hidden, so it is ready if a later model
            // turns the row on.
            binding!!.firstDirectionItem.tvTitle.text = getString(R.string.speed)

            if (hasSpeed) {
                binding!!.firstDirectionItem.root.visibility = View.VISIBLE
                binding!!.firstDirectionItem.tvDescription.text = speedText
                // The completed segment count is speed times three, e.g. speed 2 gives 6 segments.
                // A null speed leaves the segments as they were.
                speed?.times(3)
                    ?.let { binding!!.firstDirectionItem.pbSegmented.setCompletedSegments(it) }
            }
            // Incline
            binding!!.secondDirectionItem.root.visibility = View.GONE
            binding!!.secondDirectionItem.tvTitle.text = getString(R.string.incline)
            if (hasInclineText) {
                binding!!.secondDirectionItem.root.visibility = View.VISIBLE
                binding!!.secondDirectionItem.tvDescription.text = inclineText
                // The incline number is used directly as the count of completed segments.
                inclineNumber?.let {
                    binding!!.secondDirectionItem.pbSegmented.setCompletedSegments(it)
                }
            }
            // Resistance
            binding!!.thirdDirectionItem.root.visibility = View.GONE
            binding!!.thirdDirectionItem.tvTitle.text = getString(R.string.resistance)
            if (hasResistanceText) {
                binding!!.thirdDirectionItem.root.visibility = View.VISIBLE
                binding!!.thirdDirectionItem.tvDescription.text = resistanceText
                resistanceNumber?.let {
                    binding!!.thirdDirectionItem.pbSegmented.setCompletedSegments(it)
                }
            }
            // Seat Position
            binding!!.fourthDirectionItem.root.visibility = View.GONE
            // INVISIBLE keeps the bar's space in the layout but shows nothing; the seat row has no
            // segment count to show.
            binding!!.fourthDirectionItem.pbSegmented.visibility = View.INVISIBLE
            binding!!.fourthDirectionItem.tvTitle.text = getString(R.string.position)
            if (hasSeatPosition) {
                binding!!.fourthDirectionItem.root.visibility = View.VISIBLE
                // When seatPositionText is null, the description keeps whatever text it already
                // had.
                seatPositionText?.let { binding!!.fourthDirectionItem.tvDescription.text = it }
            }

            binding!!.cardioExerciseCoachTip.text = mainCoachTip
            binding!!.cardioExerciseCoachTip.visibility =
                if (showCoachTip.not()) View.GONE else View.VISIBLE

            // The block runs only while the view's lifecycle is at least resumed, is suspended
            // otherwise and is cancelled when the view is destroyed. this@run passes the model.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                updateCardioTimer(this@run)
            }
            // The play and pause button stays hidden in the start state until the running or
            // paused state shows it.
            binding!!.ivPlayPauseExercise.visibility = View.GONE
        }
    }

    /**
     * Binds the layout by hand. It looks up each required view in turn, wraps the four settings
     * rows in SegmentedProgressBinding, builds CardioEquipmentExerciseBinding, reads the model
     * from the arguments, and throws naming the first view it could not find.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.fragment_cardio_equipment_exercise_page, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.cardio_exercise_action_btn_container
        val actionBtnContainer: ConstraintLayout? =
            view.findViewById(R.id.cardio_exercise_action_btn_container)
        if (actionBtnContainer != null) {
            missingId = R.id.cardio_exercise_coach_tip
            val cardioTip: TextView? = view.findViewById(R.id.cardio_exercise_coach_tip)
            if (cardioTip != null) {
                missingId = R.id.cardio_exercise_video
                val cardioVideoImg: PlayerView? = view.findViewById(R.id.cardio_exercise_video)
                if (cardioVideoImg != null) {
                    missingId = R.id.check_button
                    val checkBtn: CheckButtonAtom? = view.findViewById(R.id.check_button)
                    if (checkBtn != null) {
                        missingId = R.id.close_button
                        val closeBtn: ImageButton? = view.findViewById(R.id.close_button)
                        if (closeBtn != null) {
                            missingId = R.id.coach_tip_button
                            val tipBtn: CoachTipButtonAtom? = view.findViewById(R.id.coach_tip_button)
                            if (tipBtn != null) {
                                missingId = R.id.direction_item_container
                                val cardioItemsContainer: LinearLayout? =
                                    view.findViewById(R.id.direction_item_container)
                                if (cardioItemsContainer != null) {
                                    missingId = R.id.direction_tip_barrier
                                    val directionTipBarrier: Barrier? =
                                        view.findViewById(R.id.direction_tip_barrier)
                                    if (directionTipBarrier != null) {
                                        missingId = R.id.direction_tip_barrier_top
                                        val directionTipBarrierTop: Barrier? =
                                            view.findViewById(R.id.direction_tip_barrier_top)
                                        if (directionTipBarrierTop != null) {
                                            missingId = R.id.first_direction_item
                                            val firstDirectionItem: View? =
                                                view.findViewById(R.id.first_direction_item)
                                            if (firstDirectionItem != null) {
                                                // Each settings row is an included layout. bind
                                                // exposes the root, tvTitle, tvDescription and
                                                // pbSegmented that onPageLoaded fills.
                                                val cardioItem1: SegmentedProgressBinding =
                                                    SegmentedProgressBinding.bind(firstDirectionItem)

                                                missingId = R.id.fourth_direction_item
                                                val fourthDirectionItem: View? =
                                                    view.findViewById(R.id.fourth_direction_item)
                                                if (fourthDirectionItem != null) {
                                                    val cardioItem4: SegmentedProgressBinding =
                                                        SegmentedProgressBinding.bind(fourthDirectionItem)

                                                    missingId = R.id.guidelineEndRepItem
                                                    val guidelineEndRepItem: Barrier? =
                                                        view.findViewById(R.id.guidelineEndRepItem)
                                                    if (guidelineEndRepItem != null) {
                                                        missingId = R.id.guidelineStartRepItem
                                                        val guidelineStartRepItem: Barrier? =
                                                            view.findViewById(R.id.guidelineStartRepItem)
                                                        if (guidelineStartRepItem != null) {
                                                            missingId = R.id.iv_play_pause_exercise
                                                            val startPauseBtn: MaterialButton? = view.findViewById(R.id.iv_play_pause_exercise)
                                                            if (startPauseBtn != null) {
                                                                missingId = R.id.pb_exercise
                                                                val pbExercise: ProgressBar? = view.findViewById(R.id.pb_exercise)
                                                                if (pbExercise != null) {
                                                                    missingId = R.id.second_direction_item
                                                                    val cardioItem2ItemSpeed: View? =
                                                                        view.findViewById(R.id.second_direction_item)
                                                                    if (cardioItem2ItemSpeed != null) {
                                                                        val cardioItem2: SegmentedProgressBinding =
                                                                            SegmentedProgressBinding.bind(cardioItem2ItemSpeed)

                                                                        missingId = R.id.text_tip_title
                                                                        val cardioItem3Tilte: TextView? =
                                                                            view.findViewById(R.id.text_tip_title)
                                                                        if (cardioItem3Tilte != null) {
                                                                            missingId = R.id.third_direction_item
                                                                            val thirdDirectionItem: View? =
                                                                                view.findViewById(R.id.third_direction_item)
                                                                            if (thirdDirectionItem != null) {
                                                                                val cardioItem3: SegmentedProgressBinding =
                                                                                    SegmentedProgressBinding.bind(thirdDirectionItem)

                                                                                missingId = R.id.tv_timer
                                                                                val tvTimer: TextView? =
                                                                                    view.findViewById(R.id.tv_timer)
                                                                                if (tvTimer != null) {
                                                                                    missingId = R.id.tv_timer_start
                                                                                    val timerStartText: TextView? =
                                                                                        view.findViewById(R.id.tv_timer_start)
                                                                                    if (timerStartText != null) {
                                                                                        missingId = R.id.video_cover_img
                                                                                        val videoCoverImg: ImageView? =
                                                                                            view.findViewById(R.id.video_cover_img)
                                                                                        if (videoCoverImg != null) {
                                                                                            binding =
                                                                                                CardioEquipmentExerciseBinding(
                                                                                                    view as ConstraintLayout,
                                                                                                    actionBtnContainer,
                                                                                                    cardioTip,
                                                                                                    cardioVideoImg,
                                                                                                    checkBtn,
                                                                                                    closeBtn,
                                                                                                    tipBtn,
                                                                                                    cardioItemsContainer,
                                                                                                    directionTipBarrier,
                                                                                                    directionTipBarrierTop,
                                                                                                    cardioItem1,
                                                                                                    cardioItem4,
                                                                                                    guidelineEndRepItem,
                                                                                                    guidelineStartRepItem,
                                                                                                    startPauseBtn,
                                                                                                    pbExercise,
                                                                                                    cardioItem2,
                                                                                                    cardioItem3Tilte,
                                                                                                    cardioItem3,
                                                                                                    tvTimer,
                                                                                                    timerStartText,
                                                                                                    videoCoverImg
                                                                                                )
                                                                                            val modelArg =
                                                                                                arguments?.getParcelable<CardioEquipmentExerciseUiModel>(
                                                                                                    "bundle_key_cardio_exercise_model"
                                                                                                )
                                                                                            // The model is read from the arguments under this
                                                                                            // key. If the argument is missing, !! throws after
                                                                                            // binding has already been set.
                                                                                            model_ =
                                                                                                modelArg!!
                                                                                            return binding!!.root
                                                                                        }

                                                                                    }

                                                                                }

                                                                            }

                                                                        }

                                                                    }

                                                                }

                                                            }

                                                        }

                                                    }

                                                }

                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }
        // Reached only when a lookup returned null. getResourceName turns the id into its resource
        // name for the message.
        throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(
                missingId
            )}"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means the fragment holds no views once its view is destroyed. Any
        // binding!! access after this throws until onCreateView runs again.
        binding = null
    }

    /**
     * Set when onPause paused a running timer, so onResume runs it on again.
     */
    private var resumeTimerOnResume = false

    /**
     * Pauses only when isTimerRunning is true, and records the pause so onResume can run the timer
     * on again. When nothing is running, the flags are left as they were.
     */
    override fun onPause() {
        super.onPause()
        if (isTimerRunning) {
            showPausedState()
            resumeTimerOnResume = true
        }
    }

    /**
     * The start state wins: when shouldStartOnResume is set, any pending resume from onPause is
     * dropped and the page is redrawn in its start state.
     */
    override fun onResume() {
        super.onResume()
        if (shouldStartOnResume) {
            shouldStartOnResume = false
            resumeTimerOnResume = false
            showStartState()
        } else if (resumeTimerOnResume) {
            resumeTimerOnResume = false
            // The same toggle as the pause sent in onPause runs the session timer on.
            actionChannel.tryEmit(SessionAction.OnPauseClicked)
            // Repeats the tail of startCardioExercise without sending the start action or rewiring
            // the click listeners, which are still set from the start.
            showRunningState()
            isTimerRunning = true
            player?.play()
            coverImageView.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Check-button clicks pass through throttleFirst(800L) before startCardioListeners runs.
        // Collection uses the view lifecycle scope, so it stops when the view is destroyed.
        binding!!.checkButton.clicks().throttleFirst(800L)
            .onEach { startCardioListeners() }
            .launchIn(viewLifecycleOwner.lifecycleScope)


        binding!!.coachTipButton.setOnClickListener {
        }

        binding!!.closeButton.setOnClickListener {
        }

        // The page opens in its start state: its start button runs the exercise's timer.
        showStartState()
    }

    companion object
}
