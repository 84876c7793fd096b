/*
 * Shows one exercise of a running workout and lets the user log the value and felt difficulty for
 * the current set. State is split over three view models: the activity-scoped WorkoutViewModel
 * supplies the current training and the finish and completion signals, the fragment's own
 * ExerciseRegularViewModel loads the exercise, and LogExerciseSharedViewModel holds the selected
 * value, measure type and past logs. When currentTraining emits, the exercise and its last log are
 * loaded. When the exercise arrives it is bound and seeds weightInput and measureType, which the
 * log dialog and the logs observer then read. On a first workout, closing each tooltip opens the
 * next one in a fixed chain.
 */
package app.shred.android.ui.workout.callbacks

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.shred.android.R
import app.shred.android.data.entity.WorkoutType
import app.shred.android.logic.workout.ExerciseRegularViewModel
import app.shred.android.logic.workout.LogExerciseSharedViewModel
import app.shred.android.logic.workout.WorkoutViewModel
import app.shred.android.logic.workout.callbacks.LoadLastLogAction
import app.shred.android.logic.workout.callbacks.SaveSetLogAction
import app.shred.android.model.Gender
import app.shred.android.model.MeasureType
import app.shred.android.model.TrackingComplexityType
import app.shred.android.data.api.enums.TrackingType as TrackingUnit
import app.shred.android.model.WeightRepsLogModel
import app.shred.android.ui.views.ExerciseVideoView
import app.shred.android.util.event.Resource
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

open class ExerciseLogFragment : HiltCustomBaseTwo() {

    val workoutViewModel: WorkoutViewModel by activityViewModels()
    val exerciseRegularViewModel: ExerciseRegularViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so every child fragment under the same parent gets this same
     * instance and its log state.
     */
    val logExerciseSharedViewModel: LogExerciseSharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun setupToolbar() {
        applyAccentColor(R.color.exercise_orange)
        binding.exerciseVideoView.setPlayIconColor(R.color.exercise_orange)
    }

    override fun setupViews() {
        // A null user, settings or preference falls to the else branch, so the tip is credited to
        // the same coach as MALE.
        val coachName =
            when (workoutViewModel.shredAppSettings.user?.settings?.coachPreference) {
                Gender.MALE -> R.string.adam
                Gender.FEMALE -> R.string.shannon
                else -> R.string.adam
            }
        binding.textTipTitle.text = getString(R.string.tip_from_value, getString(coachName))
        binding.repsLayout.setOnClickListener {
            showWeightLogDialog()
        }
        binding.ibtnCompleteExercise.setOnClickListener {
            // A selectedIndex of -1 means no value was picked in the dialog, so nothing is saved.
            // The save is launched, not awaited, so completeCircuitOrSet runs at once whether or
            // not a save was started.
            if (logExerciseSharedViewModel.selectedIndex != -1) {
                logExerciseSharedViewModel.viewModelScope.launch {
                    SaveSetLogAction(logExerciseSharedViewModel)
                }
            }
            workoutViewModel.completeCircuitOrSet()
        }

        binding.closeButton.setOnClickListener {
            showCancelDialog(CancelWorkoutReference(fragment = this))
        }
        binding.coachingSteps.setOnClickListener {
            // Wrapping the type in a Resource lets observers handle the switch to NORMAL once.
            workoutViewModel.workoutTypeEvent.value = Resource(WorkoutType.NORMAL)
        }

        // Detect when controls are hidden/shown and update close button visibility
        binding.exerciseVideoView.controlsStateListener = (object : ExerciseVideoView.ControlsStateListener {
            override fun onControlsShown() {
                binding.closeButton.visibility = View.VISIBLE
            }

            override fun onControlsHidden() {
                binding.closeButton.visibility = View.GONE
            }
        })

        // Only show tooltips for first workout
        if (workoutViewModel.isFirstWorkout()) {
            // All three tooltips close through onCloseTooltip, which decides which one comes next
            // from the closed view's id.
            binding.coachingTooltipView.onCloseTooltipListener = {
                onCloseTooltip(it)
            }
            binding.nextExerciseTooltipView.onCloseTooltipListener = {
                onCloseTooltip(it)
            }
            binding.listExerciseTooltipView.onCloseTooltipListener = {
                onCloseTooltip(it)
            }
            tooltipView = binding.coachingTooltipView.let {
                it.visibility = View.VISIBLE
                it
            }
            // Raises the coaching steps above the overlay so the element the first tooltip points
            // at stays visible.
            binding.coachingSteps.elevation = 100f
            // Show the overlay behind the tooltips
            binding.overlayBackgroundView.apply {
                visibility = View.VISIBLE
                // An empty listener still makes the overlay take every tap, so the views behind it
                // can't be used while the tooltip chain runs.
                setOnClickListener {
                }
            }
        }
    }

    /**
     * The tooltip now on screen, or null once the chain has ended.
     */
    var tooltipView: View? = null

    /**
     * Moves the tooltip chain one step: coaching, then exercise list, then the video tooltip, then
     * next exercise, then done. Each step drops the elevation of the element just explained and
     * raises the next one to 100 so it sits above the overlay.
     */
    private fun onCloseTooltip(view: View) {
        view.visibility = View.GONE
        when (view.id) {
            R.id.coaching_tooltip_view -> {
                binding.listExerciseTooltipView.let {
                    tooltipView = it
                    it?.visibility = View.VISIBLE
                }
                binding.coachingSteps.elevation = 0f
            }

            // Next
            R.id.next_exercise_tooltip_view -> {
                binding.ibtnCompleteExercise.elevation = 0f
                tooltipView = null
                // Hiding the overlay ends the chain and makes the screen usable again.
                binding.overlayBackgroundView.visibility = View.GONE
            }

            //List exercise tooltip view
            R.id.list_exercise_tooltip_view -> {
                binding.exerciseVideoView.elevation = 100f
                binding.exerciseVideoView.findViewById<View>(R.id.video_tooltip_view).let {
                    tooltipView = it
                    // The video view's close callback comes back here, and any id not named above
                    // falls to the else branch.
                    binding.exerciseVideoView.setTooltipVisible(true) { view ->
                        onCloseTooltip(view)
                    }
                }
            }

            else -> {
                // This branch matches every id that isn't listed, so it also runs for a view with
                // no id.
                binding.exerciseVideoView.elevation = 0f
                binding.ibtnCompleteExercise.elevation = 100f
                tooltipView = binding.nextExerciseTooltipView.let {
                    it.visibility = View.VISIBLE
                    it
                }
            }
        }
    }

    /**
     * The placeholder key is matched ignoring case. A null first name puts in an empty string, and
     * a null tip leaves the text null.
     */
    override fun setDefaultTip(tip: String?) {
        binding.textTip.text = tip?.replace(
            getString(R.string.user_first_name_replacement_key),
            exerciseRegularViewModel.firstName.orEmpty(),
            true
        )
    }

    /**
     * Opens the weight dialog for the current measure type. Its callback writes the choice into
     * the shared view model, shows the difficulty icon and sets workoutLog. The log's repsQuantity
     * is the set's weightInput and its value is the number picked. For example, picking 45 in LBS
     * with GOOD clears the icon, logs value 45 with measure taken from LBS, and fills the button
     * mask with "45" and the upper-cased measure. Any complexity not listed gives an empty
     * difficulty string and leaves the icon as it was.
     */
    fun showWeightLogDialog() {
        val measureType = logExerciseSharedViewModel.measureType
        val onWeightLogSelected =
            { selectedWeight: Int, measureType: MeasureType, complexityType: TrackingComplexityType ->
                logExerciseSharedViewModel.selectedIndex = selectedWeight

                logExerciseSharedViewModel.measureType = measureType
                logExerciseSharedViewModel.complexityType = complexityType

                val difficultyPerforming = when (complexityType) {
                    TrackingComplexityType.TOO_EASY -> {
                        binding.iconImage.setImageResource(R.drawable.ic_circle_too_easy_weight_log)
                        TrackingComplexityType.TOO_EASY.value
                    }

                    TrackingComplexityType.EASY -> {
                        binding.iconImage.setImageResource(R.drawable.ic_circle_easy_weight_log)
                        TrackingComplexityType.EASY.value
                    }

                    TrackingComplexityType.GOOD -> {
                        binding.iconImage.setImageResource(android.R.color.transparent)
                        TrackingComplexityType.GOOD.value
                    }

                    TrackingComplexityType.HARD -> {
                        binding.iconImage.setImageResource(R.drawable.ic_circle_hard_weight_log)
                        TrackingComplexityType.HARD.value
                    }

                    TrackingComplexityType.TOO_HARD -> {
                        binding.iconImage.setImageResource(R.drawable.ic_circle_too_hard_weight_log)
                        TrackingComplexityType.TOO_HARD.value
                    }

                    else -> ""
                }

                logExerciseSharedViewModel.workoutLog.value =
                    WeightRepsLogModel(
                        difficultyPerforming = difficultyPerforming,
                        measure = measureType.value,
                        repsQuantity = logExerciseSharedViewModel.weightInput,
                        timestamp = Date().time,
                        value = selectedWeight
                    )

                binding.buttonLog.text = HtmlCompat.fromHtml(
                    getString(
                        R.string.log_weight_just_now_mask,
                        selectedWeight.toString(),
                        measureType.value.uppercase(Locale.getDefault())
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                binding.buttonLog.setTextColor(resources.getColor(R.color.exercise_orange, null))
            }
        // The dialog gets the measure type stored at the time it opens. The lambda's own
        // measureType parameter, the one picked in the dialog, is what goes into the log.
        val args = Bundle().apply {
            putSerializable("measureType", measureType)
        }
        val dialog = LogWeightDialogFragment(onWeightLogSelected).apply { arguments = args }
        dialog.show(
            parentFragmentManager,
            LogWeightDialogFragment::class.java.simpleName
        )
    }

    override fun setupObservers() {
        workoutViewModel.currentTraining.observe(viewLifecycleOwner, Observer {
            val workout = it.workout
            // circuitIndex and exerciseIndex must fit the lists, or the lookup throws inside the
            // observer.
            val circuit = workout.circuitsModel[circuitIndex]
            val exercise = circuit.exercises[exerciseIndex]
            // Load the exercise log for the current circuit and exercise
            exerciseRegularViewModel.loadExerciseLog(
                workoutId = workout.id,
                circuit,
                exercise
            )
            // A null progressId or parentExerciseId becomes 0.
            logExerciseSharedViewModel.repCount = workout.progressId?.toInt() ?: 0
            logExerciseSharedViewModel.setCount = exercise.parentExerciseId?.toInt() ?: 0
            //Last Log
            val parentExerciseId = exercise.parentExerciseId?.toInt() ?: 0
            // Runs in the shared view model's scope, so the lookup of the last log for this parent
            // exercise id (0 when missing) isn't tied to this fragment's view.
            logExerciseSharedViewModel.viewModelScope.launch {
                LoadLastLogAction(
                    logExerciseSharedViewModel,
                    exerciseId = parentExerciseId
                )
            }
        })
        // Binds each newly loaded exercise.
        exerciseRegularViewModel.exerciseResult.observe(viewLifecycleOwner, Observer {
            // A consumed event is skipped, so an exercise already bound is not bound again when
            // the observer attaches again.
            if (it.consumed) return@Observer
            val exerciseModel = it.consume()
            exerciseModel?.also {
                // Mark start of exercise
                val progress = workoutViewModel.workoutProgress
                // The start time is reset each time a new exercise is bound.
                progress.exerciseStartTimeMillis = Calendar.getInstance().timeInMillis
                bindExercise(it)

                // setIndex must fit the exercise's sets. A null set value becomes "0", and this
                // string is later matched against past logs' repsQuantity.
                logExerciseSharedViewModel.weightInput =
                    it.sets[setIndex].value ?: "0"
                // WEIGHT maps to LBS, REPS to REPS, and any other tracking type to SEC.
                when (it.trackingType) {
                    TrackingUnit.WEIGHT -> logExerciseSharedViewModel.measureType = MeasureType.LBS
                    TrackingUnit.REPS -> logExerciseSharedViewModel.measureType = MeasureType.REPS
                    else -> logExerciseSharedViewModel.measureType = MeasureType.SEC
                }
            }
        })

        workoutViewModel.lastExerciseSignal.observe(viewLifecycleOwner, Observer {
            if (it.consumed) return@Observer
            // Only a consumed value of true goes on. False or null is dropped.
            if (it.consume() != true) return@Observer

            val view = this.view ?: return@Observer

            // All three timers are stopped before finishing so none fires after the workout ends.
            startTimer?.cancel()
            restTimer?.cancel()
            progressTimer?.cancel()

            val videoView = view.findViewById<ExerciseVideoView?>(R.id.exercise_video_view)
            // If the video is playing, pause it and finish shortly after
            val wasPlaying = videoView?.exoPlayer?.isPlaying == true
            if (videoView != null && wasPlaying) {
                videoView.pauseVideo()
                // When the video is playing it is paused first, and finishing is posted 50 ms
                // later on a Handler of the observer's thread. Otherwise finishing runs right
                // away.
                Handler().postDelayed({ workoutViewModel.triggerFinish() }, 50)
            } else {
                // No video or not playing; go ahead and finish immediately
                workoutViewModel.triggerFinish()
            }
        })

        workoutViewModel.completionSignal.observe(viewLifecycleOwner, Observer {
            if (it.consumed) return@Observer
            // The exercise is advanced before the workout resumes, so the resume applies to the
            // next exercise.
            if (it.consume() == true) {
                workoutViewModel.advanceExercise()
                workoutViewModel.resumeWorkout()
            }
        })

        // Shows the newest past log whose repsQuantity equals the current weightInput. For
        // example, with weightInput "10" and matching logs at timestamps 100 and 200, the one at
        // 200 is shown. An empty list or no match leaves the button and icon as they were.
        logExerciseSharedViewModel.workoutLogs.observe(viewLifecycleOwner, Observer { logs ->
            val mostRecentForWeight = logs
                .filter { it.repsQuantity == logExerciseSharedViewModel.weightInput }
                .maxByOrNull { it.timestamp }

            mostRecentForWeight?.let { log ->
                binding.buttonLog.text = HtmlCompat.fromHtml(
                    getString(
                        R.string.log_weight_last_time_mask,
                        log.value.toString(),
                        log.measure.uppercase(Locale.getDefault())
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

                // A difficulty string matching none of these leaves the current icon in place,
                // since there is no else branch.
                when (log.difficultyPerforming) {
                    TrackingComplexityType.TOO_EASY.value -> {
                        binding.iconImage.setImageResource(R.drawable.ic_circle_too_easy_weight_log)
                    }

                    TrackingComplexityType.EASY.value -> {
                        binding.iconImage.setImageResource(R.drawable.ic_circle_easy_weight_log)
                    }

                    TrackingComplexityType.GOOD.value -> {
                        binding.iconImage.setImageResource(android.R.color.transparent)
                    }

                    TrackingComplexityType.HARD.value -> {
                        binding.iconImage.setImageResource(R.drawable.ic_circle_hard_weight_log)
                    }

                    TrackingComplexityType.TOO_HARD.value -> {
                        binding.iconImage.setImageResource(R.drawable.ic_circle_too_hard_weight_log)
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Packs the three indices and a workout type of SHRED into the arguments under these
         * literal keys.
         */
        fun newInstance(
            circuitIndex: Int,
            exerciseIndex: Int,
            setIndex: Int
        ) =
            ExerciseLogFragment().apply {
                arguments = Bundle().apply {
                    putInt("circuitIndex", circuitIndex)
                    putInt("exerciseIndex", exerciseIndex)
                    putInt("setIndex", setIndex)
                    putSerializable("workoutType", WorkoutType.SHRED)
                }
            }

    }
}
