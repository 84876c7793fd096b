/*
 * Shows the screen between circuits of a workout: the circuit to do next, a rest countdown after a
 * finished circuit, and the way on to the workout-in-progress screen. onCreate copies the
 * navigation args into the fragment-scoped CircuitSelectionViewModel, and for SHRED and
 * CARDIO_SHRED it starts loading a quick workout. onCreateView builds the binding by hand, and
 * onViewCreated then picks the accent color, click listeners and observers by workout type. Each
 * progress update reaches updateCircuit, which redraws the circuit and starts the two rest timers
 * at most once per view. The companion functions read and write the fragment's binding, colorRes,
 * restSeconds, timerRunning and timers, so they are only valid while a view exists.
 */
package app.shred.android.ui.workout

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController

import app.shred.android.R
import app.shred.android.data.entity.Workout
import app.shred.android.data.entity.WorkoutType
import app.shred.android.databinding.CircuitWorkoutBinding
import app.shred.android.databinding.ImageCardBinding
import app.shred.android.logic.workout.CircuitSelectionViewModel
import app.shred.android.logic.workout.WorkoutViewModel
import app.shred.android.logic.workout.callbacks.CircuitSelectionErrorLogger
import app.shred.android.logic.workout.callbacks.QuickWorkoutConsumer
import app.shred.android.model.CircuitModel
import app.shred.android.model.CircuitStatus
import app.shred.android.model.QuickType
import app.shred.android.model.WorkoutProgress
import app.shred.android.ui.main.quick.QuickSelectionFragment
import app.shred.android.ui.views.CircuitView
import app.shred.android.ui.workout.callbacks.CircuitCountdownTimer
import app.shred.android.ui.workout.callbacks.CircuitProgressObserver
import app.shred.android.ui.workout.callbacks.CircuitProgressTimer
import app.shred.android.ui.workout.callbacks.CircuitSelectionClickListener
import app.shred.android.ui.workout.callbacks.CircuitSelectionFragmentArgs
import app.shred.android.ui.workout.callbacks.CircuitSelectionFragmentBase
import app.shred.android.ui.workout.callbacks.CircuitSelectionFragmentDirections
import app.shred.android.ui.workout.callbacks.CircuitTrainingObserver
import app.shred.android.ui.workout.callbacks.WorkoutInProgressObserver
import app.shred.android.util.event.Resource

import androidx.lifecycle.Observer

import java.util.Arrays

/**
 * The fragment itself is handed to the observer, timer and click-listener objects and to the
 * companion functions, which is how they reach its fields and view models.
 */
class CircuitSelectionFragment : CircuitSelectionFragmentBase() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! below assumes it is called
     * between those two points.
     */
    var binding: CircuitWorkoutBinding? = null

    /**
     * Activity-scoped, so it is shared with other fragments of the activity; it supplies intensity
     * and gym training type in onCreate and, for NORMAL workouts, progress, training and the
     * finished signal.
     */
    val workoutViewModel by activityViewModels<WorkoutViewModel>()
    /**
     * Fragment-scoped; holds the values copied from the navigation args and, for quick workouts,
     * the loaded training and its progress.
     */
    val circuitViewModel by viewModels<CircuitSelectionViewModel>()

    /**
     * Length of the current break in seconds, taken from the circuit model in updateCircuit; both
     * timers' lengths and the bar's scale derive from it.
     */
    var restSeconds = 0
    /**
     * Guards updateCircuit so each view starts the rest timers at most once; only onViewCreated
     * resets it.
     */
    var timerRunning = false
    /**
     * Filled from the isCardio arg; separate from circuitViewModel.isCardio, which onCreate fills
     * from isLoadRecommendedWorkout.
     */
    var isCardio = false
    /**
     * Kept so onDestroyView can cancel them, since they hold the fragment and would otherwise keep
     * firing after its view is gone.
     */
    var barTimer: CountDownTimer? = null
    var textTimer: CountDownTimer? = null

    /**
     * Accent color for the current workout type; it also goes to bindCircuit, and applyColorTheme
     * changes the footer drawables only for orange, blue and green.
     */
    @ColorRes
    var colorRes: Int = R.color.exercise_orange

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Without arguments the view model keeps whatever values it already has, and a null
        // workoutType skips the quick load below.
        if (args != null) {
            val safeArgs = CircuitSelectionFragmentArgs.fromBundle(args)
            circuitViewModel.apply {
                equipment = safeArgs.equipment
                workoutType = safeArgs.workoutType
                circuitId = safeArgs.workoutId
                isCardio = safeArgs.isLoadRecommendedWorkout
                isLoaded = safeArgs.isResume
            }
            this.isCardio = safeArgs.isCardio
        }

        // Only the quick types load anything here, and only when both intensity and gym training
        // type already hold values; if either LiveData is still empty, nothing is loaded and
        // nothing retries.
        when(circuitViewModel.workoutType){
            WorkoutType.NORMAL -> Unit
            WorkoutType.SHRED,
            WorkoutType.CARDIO_SHRED -> {
                workoutViewModel.intensity.value?.let { intensity ->
                    workoutViewModel.gymTrainingType.value?.let { gymTrainingType ->
                        val intensityValue = intensity.value
                        val level = gymTrainingType.value()
                        // quick workouts are loaded by their quick type
                        val quickType = when (circuitViewModel.workoutType) {
                            WorkoutType.CARDIO_SHRED -> QuickType.CARDIO
                            WorkoutType.SHRED -> QuickType.HIIT
                            else -> null
                        }
                        if (quickType != null) {
                            // No quick workout is loaded without a circuitId: the parent workout's id (quick selection's workoutId).
                            circuitViewModel.circuitId?.let { circuitId ->
                                circuitViewModel.disposables.add(
                                    circuitViewModel.workoutRepository.getQuickWorkout(circuitId, quickType)
                                        .subscribe(
                                            QuickWorkoutConsumer<Workout>(
                                                circuitViewModel,
                                                intensityValue,
                                                level
                                            ),
                                            CircuitSelectionErrorLogger
                                        )
                                )
                            }
                        }
                    }
                }
            }
            WorkoutType.NONE -> Unit
            null -> Unit
        }


    }

    /**
     * Each view is looked up in layout order, and missingId is moved forward before each lookup,
     * so when one fails, missingId names the view that was absent. For example, if
     * exercise_title_text is missing, missingId already holds that id and the final throw reports
     * its resource name.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // bind the views, reporting the resource name of the first missing one
        val view = inflater.inflate(R.layout.fragment_lets_get_started, container, false)
        var missingId = R.id.button_next
        val buttonNext = view.findViewById<ImageButton>(R.id.button_next)
        if (buttonNext != null) {
            missingId = R.id.circuit_view_container
            val circuitViewContainer = view.findViewById<LinearLayout>(R.id.circuit_view_container)
            if (circuitViewContainer != null) {
                missingId = R.id.close_button
                val closeButton = view.findViewById<ImageButton>(R.id.close_button)
                if (closeButton != null) {
                    missingId = R.id.exercise_subtitle_text
                    val exerciseSubtitleText =
                        view.findViewById<AppCompatTextView>(R.id.exercise_subtitle_text)
                    if (exerciseSubtitleText != null) {
                        missingId = R.id.exercise_title_text
                        val exerciseTitleText = view.findViewById<TextView>(R.id.exercise_title_text)
                        if (exerciseTitleText != null) {
                            missingId = R.id.exercises_view
                            val exercisesView = view.findViewById<CircuitView>(R.id.exercises_view)
                            if (exercisesView != null) {
                                missingId = R.id.item_exercise_footer_layout
                                val footerView = view.findViewById<View>(R.id.item_exercise_footer_layout)
                                if (footerView != null) {
                                    // Footer children use their own variable and are resolved
                                    // against the footer's resources, so the message names the
                                    // missing footer child rather than an outer view.
                                    var missingFooterId = R.id.refresh_exercise_icon
                                    val refreshExerciseIcon =
                                        footerView.findViewById<AppCompatImageView>(R.id.refresh_exercise_icon)
                                    if (refreshExerciseIcon != null) {
                                        missingFooterId = R.id.refresh_exercise_text
                                        val refreshExerciseText =
                                            footerView.findViewById<AppCompatTextView>(R.id.refresh_exercise_text)
                                        if (refreshExerciseText != null) {
                                            // This cast throws ClassCastException, not the
                                            // NullPointerException below, if the footer root is
                                            // not a ConstraintLayout; the same layout is passed as
                                            // both the first and last binding arguments.
                                            val footerRoot = footerView as ConstraintLayout
                                            val footerBinding = ImageCardBinding(
                                                footerRoot,
                                                refreshExerciseIcon,
                                                refreshExerciseText,
                                                footerRoot
                                            )
                                            missingId = R.id.timer_bar
                                            val timerBar = view.findViewById<ProgressBar>(R.id.timer_bar)
                                            if (timerBar != null) {
                                                missingId = R.id.timer_text
                                                val timerText =
                                                    view.findViewById<AppCompatTextView>(R.id.timer_text)
                                                if (timerText != null) {
                                                    // The root cast likewise fails with
                                                    // ClassCastException if the inflated root is not a
                                                    // ConstraintLayout.
                                                    val binding = CircuitWorkoutBinding(
                                                        view as ConstraintLayout,
                                                        buttonNext,
                                                        circuitViewContainer,
                                                        closeButton,
                                                        exerciseSubtitleText,
                                                        exerciseTitleText,
                                                        exercisesView,
                                                        footerBinding,
                                                        timerBar,
                                                        timerText
                                                    )
                                                    this.binding = binding
                                                    return binding!!.root
                                                }
                                            }
                                            // Reached when timer_bar or timer_text is missing;
                                            // missingId holds whichever lookup failed.
                                            throw NullPointerException(
                                                "Missing required view with ID: " +
                                                        view.resources.getResourceName(missingId)
                                            )
                                        }
                                    }
                                    // Reached only when one of the two footer children is missing.
                                    throw NullPointerException(
                                        "Missing required view with ID: " +
                                                footerView.resources.getResourceName(missingFooterId)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any outer view before the footer's children is missing.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Timers are cancelled before the binding is cleared; timerRunning is left as it is and reset
     * by the next onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        barTimer?.cancel()
        textTimer?.cancel()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity: Activity = requireActivity()
        activity.window.setBackgroundDrawableResource(R.color.outerSpace)
        // The circuit controls stay hidden until the first progress update reaches updateCircuit,
        // which makes them visible.
        binding!!.circuitViewContainer.visibility = View.GONE
        // A recreated view must be able to start fresh rest timers, since onDestroyView cancelled
        // the old ones without clearing this flag.
        timerRunning = false

        // consume the system window insets
        val listener = object : View.OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
                // The root view applies the insets itself, then returns them with the system
                // window part marked consumed.
                v.onApplyWindowInsets(insets)
                return insets.consumeSystemWindowInsets()
            }
        }
        view.setOnApplyWindowInsetsListener(listener)
        view.requestApplyInsets()

        // click listeners
       when(circuitViewModel.workoutType){
            // NORMAL (gym) is orange, or blue for cardio.
            WorkoutType.NORMAL -> {
                // For example, NORMAL with isCardio true ends as cardio_blue. NORMAL never calls
                // setupCloseButton, so its close button keeps the layout's visibility.
                colorRes = R.color.exercise_orange
                if (isCardio) {
                    colorRes = R.color.cardio_blue
                }
                // The footer click leads to navigateToWorkoutInProgress, which does nothing until
                // progress exists.
                binding!!.itemExerciseFooterLayout.innerLayout.setOnClickListener {
                    navigateToWorkoutInProgress(this@CircuitSelectionFragment)
                }
                binding!!.buttonNext.setOnClickListener {
                    findNavController().navigateUp()
                }

                // NORMAL follows the activity-scoped workoutViewModel, while the quick types follow
                // the fragment-scoped circuitViewModel through observeProgress.
                workoutViewModel.progressLiveData.observe(
                    viewLifecycleOwner,
                    CircuitProgressObserver(this@CircuitSelectionFragment)
                )
                workoutViewModel.currentTraining.observe(
                    viewLifecycleOwner,
                    CircuitTrainingObserver(this@CircuitSelectionFragment)
                )
                workoutViewModel.circuitFinishedSignal.observe(
                    viewLifecycleOwner,
                    WorkoutInProgressObserver(this@CircuitSelectionFragment)
                )
               // Runs after colorRes is final; called earlier, it would paint with the default
               // orange.
               applyColorTheme()
            }
           // Quick workouts follow the circuit view model through observeProgress and also get the
           // close-button check; SHRED pairs with the HIIT quick type and the green accent.
           WorkoutType.SHRED -> {
               colorRes = R.color.hiit_green
               binding!!.buttonNext.setOnClickListener {
                   findNavController().navigateUp()
               }
               binding!!.itemExerciseFooterLayout.innerLayout.setOnClickListener(CircuitSelectionClickListener(this))
               observeProgress()
               applyColorTheme()
               setupCloseButton()
           }
           // Same path as SHRED, differing only in the blue accent.
           WorkoutType.CARDIO_SHRED -> {
               colorRes = R.color.cardio_blue
               binding!!.buttonNext.setOnClickListener {
                   findNavController().navigateUp()
               }
               binding!!.itemExerciseFooterLayout.innerLayout.setOnClickListener(CircuitSelectionClickListener(this))
               observeProgress()
               applyColorTheme()
               setupCloseButton()
           }
           // NONE and a missing type get no listeners and keep the layout's default colors.
           WorkoutType.NONE -> Unit
           null -> Unit

       }




    }

    fun setupCloseButton(){
        // An empty back stack or a destination that is not a fragment gives a null class name,
        // which never matches.
        val destination = findNavController().previousBackStackEntry?.destination
        val className = (destination as? FragmentNavigator.Destination)?.className
        // The close button is shown only when the previous back stack entry is
        // QuickSelectionFragment. Otherwise it keeps its layout visibility.
        if (className == QuickSelectionFragment::class.java.name) {
            // close quick selection fragment
            binding!!.closeButton.visibility = View.VISIBLE
            // navigateUp returns to the quick selection screen found on the back stack just above.
            binding!!.closeButton.setOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    fun observeProgress() {
        circuitViewModel.progressLiveData.observe(
            viewLifecycleOwner,
            Observer<WorkoutProgress> { progress ->
                val training = circuitViewModel.trainingLiveData.value
                training?.let {
                    // circuitIndex must be a valid index into circuitsModel; for example, index 2
                    // needs at least three circuits, or the lookup throws.
                    val model =
                        training.workout.circuitsModel[progress.circuitIndex]
                    updateCircuit(this, progress, model)
                }
            }
        )
        workoutViewModel.circuitFinishedSignal.observe(
            viewLifecycleOwner,
            Observer<Resource<*>> { workoutFinishedSignal ->
                if (workoutFinishedSignal.consumed) {
                    return@Observer
                }
                val consume = workoutFinishedSignal.consume()
                // The payload is untyped, so only a payload equal to true navigates; null or any
                // other value is consumed without navigating.
                if (consume == true) {
                    findNavController().navigate(R.id.workoutInProgressFragment)
                }
            }
        )
    }

    /**
     * The subtitle and next button always take colorRes, while the footer background and icon
     * change only for the three known colors, so any other value leaves the layout's drawables.
     */
    fun applyColorTheme() {
        binding!!.exerciseSubtitleText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                colorRes
            )
        )
        // colorRes is a color resource loaded as a drawable, which yields a solid fill of that
        // color.
        binding!!.buttonNext.background = requireContext().getDrawable(colorRes)
        when (colorRes) {
            R.color.exercise_orange -> {
                binding!!.itemExerciseFooterLayout.innerLayout.background =
                    requireContext().getDrawable(R.drawable.bg_corner_stroke_orange)
                binding!!.itemExerciseFooterLayout.iconView.setImageDrawable(
                    requireContext().getDrawable(R.drawable.ic_next_ex_orange)
                )
            }
            R.color.cardio_blue -> {
                binding!!.itemExerciseFooterLayout.innerLayout.background =
                    requireContext().getDrawable(R.drawable.bg_corner_stroke_blue)
                binding!!.itemExerciseFooterLayout.iconView.setImageDrawable(
                    requireContext().getDrawable(R.drawable.ic_next_ex_blue)
                )
            }
            R.color.hiit_green -> {
                binding!!.itemExerciseFooterLayout.innerLayout.background =
                    requireContext().getDrawable(R.drawable.bg_corner_stroke_green)
                binding!!.itemExerciseFooterLayout.iconView.setImageDrawable(
                    requireContext().getDrawable(R.drawable.ic_next_ex_green)
                )
            }
        }
    }

    companion object {

        /**
         * Redraws the screen for one progress update: footer visibility, circuit contents, title,
         * 1-based circuit number and, after a finished circuit, the rest timers.
         */
        fun updateCircuit(
            fragment: CircuitSelectionFragment,
            progress: WorkoutProgress,
            model: CircuitModel
        ) {
            val restStatusLayout: ConstraintLayout = fragment.binding!!.itemExerciseFooterLayout.rootLayout
            // The footer stays visible while any circuit is NOT_STARTED and becomes INVISIBLE,
            // keeping its space, once none is. For example, statuses [COMPLETED, NOT_STARTED] show
            // it and [COMPLETED, COMPLETED] hide it.
            restStatusLayout.visibility =
                if (Arrays.asList(*progress.circuitStatuses)
                        .contains(CircuitStatus.NOT_STARTED)
                ) View.VISIBLE else View.INVISIBLE
            val workoutControlsLayout: LinearLayout = fragment.binding!!.circuitViewContainer
            workoutControlsLayout.visibility = View.VISIBLE
            fragment.binding!!.exercisesView.bindCircuit(model, fragment.colorRes)
            // The greeting appears only on the first circuit before any is completed; every later
            // update shows the here-is-next text.
            fragment.binding!!.exerciseTitleText.setText(
                if (progress.circuitIndex == 0 && progress.isNoCircuitsCompleted()) R.string.let_s_get_started else R.string.here_is_next
            )
            // circuitIndex is zero-based, so index 2 shows as circuit 3.
            fragment.binding!!.exerciseSubtitleText.text =
                fragment.resources.getString(
                    R.string.circuit_param,
                    (progress.circuitIndex + 1).toString()
                )
            // There is no rest timer before the first circuit is done; after that, timers start
            // only if none is running for this view, so repeated updates during a break do not
            // restart it.
            if (progress.isNoCircuitsCompleted()) {
                fragment.binding!!.timerBar.visibility = View.GONE
                fragment.binding!!.timerText.visibility = View.GONE
            } else if (!fragment.timerRunning) {
                fragment.binding!!.timerBar.visibility = View.VISIBLE
                fragment.binding!!.timerText.visibility = View.VISIBLE
                fragment.restSeconds = model.restBetweenCircuits
                // With 30 rest seconds, max and starting progress are both 750, matching the 30000
                // / 40 = 750 ticks of the bar timer below.
                fragment.binding!!.timerBar.max = fragment.restSeconds * 25 // update 25 times per second
                fragment.binding!!.timerBar.progress = fragment.restSeconds * 25

                // run timer
                fragment.timerRunning = true
                fragment.barTimer = CircuitProgressTimer(
                    fragment = fragment,
                    millisInFuture = (fragment.restSeconds * 1000).toLong(),
                    countDownInterval = 40
                )
                    .start()
                // Ticks once per second over the same span as the bar, for the countdown text.
                fragment.textTimer = CircuitCountdownTimer(fragment,
                    millisInFuture = (fragment.restSeconds * 1000).toLong(),
                    countDownInterval = 1000
                )
                    .start()
            }
        }

        /**
         * Navigates only when progress, circuitId and workoutType are all present; otherwise the
         * click does nothing.
         */
        @JvmStatic
        fun navigateToWorkoutInProgress(fragment: CircuitSelectionFragment) {
            // Nothing happens until circuit progress exists; a regular (NORMAL) workout's is the workout view model's.
            val progress = fragment.circuitViewModel.progressLiveData.value ?: fragment.workoutViewModel.progressLiveData.value
            if (progress != null) {
                // For cardio only the workout view model's progress counts, so progress held just
                // by the circuit view model does not navigate; the value serves only as a presence
                // check.
                val currentProgress =
                    if (fragment.isCardio) fragment.workoutViewModel.progressLiveData.value else progress
                val workout = fragment.circuitViewModel.workout
                // -1 is sent as the workout id when the circuit view model has no loaded workout.
                val workoutId = workout?.id ?: -1
                val circuitId = fragment.circuitViewModel.circuitId
                val isResume = fragment.circuitViewModel.isLoaded
                if (currentProgress != null && circuitId != null) {
                    fragment.circuitViewModel.workoutType?.let { workoutType ->
                        val directions =
                            CircuitSelectionFragmentDirections.actionCircuitSelectionFragmentToWorkoutInProgressFragment()
                                .setBaseWorkoutId(circuitId)
                                .setWorkoutId(workoutId)
                                .setWorkoutType(workoutType)
                                .setIsCardio(fragment.isCardio)
                                .setResume(isResume)
                        fragment.findNavController().navigate(directions)
                    }

                }
            }
        }
    }


}
