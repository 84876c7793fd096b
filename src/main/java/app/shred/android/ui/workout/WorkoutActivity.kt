/*
 * Hosts the workout flow in one navigation host and picks the first destination from the launching
 * intent and the stored settings. onCreate first subscribes observers to the view model's events,
 * then either resumes a stored in-progress workout, starts a fresh or repeated one, or opens a
 * warm-up body part screen named by a navigation extra. The navigate helpers are the entry points
 * into the navigation graph; onCreate calls them, and they are public for the observers, which
 * each receive this activity. Each onStart attaches and runs a new tick task on the injected
 * timer, and onStop stops that same timer instance.
 */
package app.shred.android.ui.workout

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import app.shred.android.R
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.entity.WorkoutType
import app.shred.android.logic.workout.WorkoutViewModel
import app.shred.android.model.WorkoutNavigationType
import app.shred.android.model.WorkoutNavigationType.CARDIO_SESSION
import app.shred.android.model.WorkoutNavigationType.PATH_WORKOUT
import app.shred.android.model.WorkoutNavigationType.WARMUP_2_WORKOUT
import app.shred.android.model.WorkoutNavigationType.WARMUP_WORKOUT
import app.shred.android.model.WorkoutStatusOld
import i.a.a.a.timer.TimerTickTask
import i.a.a.a.timer.WorkoutTimer
import app.shred.android.ui.workout.callbacks.CoachingNotesObserver2
import app.shred.android.ui.workout.callbacks.HiltWorkoutActivity
import app.shred.android.ui.workout.callbacks.QuickSelectionObserver
import app.shred.android.ui.workout.callbacks.WorkoutIdNavigationObserver
import app.shred.android.ui.workout.callbacks.WorkoutNavigationObserver2
import unnamed.WorkoutActivityEventObserver
import javax.inject.Inject
import app.logging.Timber

class WorkoutActivity : HiltWorkoutActivity() {

    companion object

    val viewModel: WorkoutViewModel by viewModels()

    @Inject
    lateinit var workoutSessionManager: WorkoutTimer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findNavController call, because the nav host fragment
        // lives in it.
        setContentView(R.layout.activity_workout)

        /*
           Handle viewModel events
         */
        viewModel.navigationEvent.observe(this, WorkoutIdNavigationObserver(this))
        viewModel.navigationWithFlagEvent.observe(this, WorkoutNavigationObserver2(this))
        viewModel.workoutTypeEvent.observe(this, CoachingNotesObserver2(this))
        viewModel.quickTypeEvent.observe(this, QuickSelectionObserver(this))
        // The completed workout (beginner or not; also when its last circuit or a quick workout ends: partialCompleteSignal),
        // a finished session ("I am all done": resetSignal), and leaving the workout.
        viewModel.completionSignal.observe(this, WorkoutActivityEventObserver<Any>(0, this))
        // Completion and partial completion pass the same code 0 to the observer, so they are
        // handled alike; reset passes 1 and exit passes 2.
        viewModel.partialCompleteSignal.observe(this, WorkoutActivityEventObserver<Any>(0, this))
        viewModel.resetSignal.observe(this, WorkoutActivityEventObserver<Any>(1, this))
        viewModel.exitSignal.observe(this, WorkoutActivityEventObserver<Any>(2, this))

        // -1 means the extra is absent; then this whole resume/start block is skipped, and only
        // the navigation tag check below can choose a destination.
        val workoutId = intent.getIntExtra("workoutId", -1)
        if (workoutId != -1) {

            // Check if there is a current workout in progress
            if (viewModel.shredAppSettings.isWorkoutInProgress) {
                // Maps the stored progress to a pair of workout id and workout type. A null
                // progress or a null base training type gives (null, NORMAL), so the flow still
                // resumes as a normal workout.
                val resumeWorkout = viewModel.shredAppSettings.workoutProgress?.let { progressState ->

                    progressState.baseTrainingType?.let { trainingType ->

                        when {
                            progressState.workoutStatusOld == WorkoutStatusOld.REGULAR_IN_PROGRESS ->
                                Pair(progressState.baseWorkoutId, WorkoutType.NORMAL)
                            // Cardio in progress splits on the base training type: a non-cardio
                            // base resumes the cardio workout id as CARDIO_SHRED, while a cardio
                            // base resumes the base workout id as NORMAL.
                            progressState.workoutStatusOld == WorkoutStatusOld.CARDIO_IN_PROGRESS && !TrainingType.isCardioTraining(trainingType) ->
                                Pair(progressState.cardioWorkoutId, WorkoutType.CARDIO_SHRED)
                            progressState.workoutStatusOld == WorkoutStatusOld.CARDIO_IN_PROGRESS && TrainingType.isCardioTraining(trainingType) ->
                                Pair(
                                    progressState.baseWorkoutId,
                                    WorkoutType.NORMAL
                                )
                            progressState.workoutStatusOld == WorkoutStatusOld.MUSCLE_IN_PROGRESS ->
                                Pair(progressState.muscleWorkoutId, WorkoutType.SHRED)
                            // This is the one case that yields a null type, which sends the flow
                            // to navigateToWorkoutCompleted below instead of resuming.
                            progressState.workoutStatusOld == WorkoutStatusOld.PARTIALLY_COMPLETED ->
                                Pair(progressState.baseWorkoutId, null)
                            else -> Pair(progressState.baseWorkoutId, WorkoutType.NORMAL)
                        }
                    }
                } ?: Pair(null, WorkoutType.NORMAL)

                // The cached training is loaded for the intent's workoutId before navigating; the
                // resume path passes true, whereas the fresh beginner path passes false.
                viewModel.loadCachedTraining(workoutId, true)

                resumeWorkout.second?.let {
                    // Beginners open the in-progress screen for the intent's workoutId. Other
                    // users open circuit selection with resume and loadRecommendedWorkout set,
                    // taking the id from the view model's base workout.
                    if (viewModel.isBeginner) {
                        navigateToInProgressWorkout(workoutId)
                    } else {
                        findNavController(R.id.workout_nav_host_fragment).navigate(
                            R.id.circuitSelectionFragment, bundleOf(
                                "workoutType" to resumeWorkout.second,
                                "isCardio" to viewModel.isCardioTraining,
                                "workoutId" to viewModel.getBaseWorkoutId(),
                                "loadRecommendedWorkout" to true,
                                "resume" to true
                            )
                        )
                    }
                } ?: navigateToWorkoutCompleted()
            } else {
                // A start without stored progress resets the elapsed time to zero before choosing
                // a screen.
                workoutSessionManager.appSettings.setElapsedTimeMillis(0L)

                val isCardioComplete = intent
                    .getBooleanExtra("REPEAT_CARDIO_SESSION", false)
                val isWorkoutComplete = intent
                    .getBooleanExtra("REPEAT_BASE_WORKOUT", false)

                // Repeat-cardio wins when both extras are true: for example, both set leads to
                // CARDIO_SESSION and the start workout screen, not PATH_WORKOUT.
                if (isCardioComplete) {
                    navigateToWorkout(workoutId, CARDIO_SESSION)
                } else if (isWorkoutComplete) {
                    navigateToWorkout(workoutId, PATH_WORKOUT)
                } else {
                    if (viewModel.isBeginner) {
                        viewModel.loadCachedTraining(workoutId, false)
                        navigateToInProgressWorkout(workoutId)
                    } else {
                        navigateToWorkout(workoutId)
                    }
                }
            }
        }
        // A navigation extra opens the body part workout directly for the warm-up types
        val navigationTag = intent.getSerializableExtra("workoutNavigation")
        // The repeat flags are read again because this check also runs when no workoutId was
        // given; either flag being true suppresses the warm-up navigation.
        val isCardioComplete = intent
            .getBooleanExtra("REPEAT_CARDIO_SESSION", false)
        val isWorkoutComplete = intent
            .getBooleanExtra("REPEAT_BASE_WORKOUT", false)
        if ((navigationTag != null) && !isCardioComplete && !isWorkoutComplete) {
            // Only the two warm-up types navigate, without back navigation and with default
            // options; any other type just returns, and this is the last step of onCreate.
            when (navigationTag as WorkoutNavigationType) {
                WARMUP_WORKOUT -> navigateToBodyPartWorkout(WARMUP_WORKOUT, false)
                WARMUP_2_WORKOUT -> navigateToBodyPartWorkout(WARMUP_2_WORKOUT, false)
                else -> return
            }
        }
    }

    /**
     * Closes a screen opened over the workout first, then pops the nav host only while more than
     * one fragment transaction is stacked. Otherwise the activity finishes with result code 1002
     * and a slide-out animation.
     */
    override fun onBackPressed() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.workout_nav_host_fragment)
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        } else if ((navHostFragment?.childFragmentManager?.backStackEntryCount ?: 0) > 1) {
            findNavController(R.id.workout_nav_host_fragment).popBackStack()
        } else {
            setResult(1002)
            finish()
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right)
        }
    }

    override fun onStart() {
        super.onStart()
        // Each onStart creates a fresh tick task, stores it on the timer and runs it synchronously
        // on the main thread, so restarting after onStop replaces the previous task.
        val timer = this.workoutSessionManager
        Timber.debug("Workout timer started")
        val tickTask = TimerTickTask(timer)
        timer.timer = tickTask
        tickTask.run()
    }

    override fun onStop() {
        super.onStop()
        this.workoutSessionManager.stop()
    }

    fun navigateToWorkout(
        workoutId: Int,
        workoutNavigationType: WorkoutNavigationType? = null
    ) {
        // Every type except CARDIO_SESSION, including null and PATH_WORKOUT, opens a new workout
        // session with only the id as initialWorkoutId, so the navigation type is not forwarded.
        if (workoutNavigationType != CARDIO_SESSION) {
            findNavController(R.id.workout_nav_host_fragment).navigate(
                R.id.newWorkoutSession,
                bundleOf(
                    "initialWorkoutId" to workoutId
                )
            )
        } else {
            findNavController(R.id.workout_nav_host_fragment).navigate(
                R.id.startWorkoutFragment,
                bundleOf(
                    "workoutId" to workoutId
                ).also {
                    // In this branch the type always equals CARDIO_SESSION, so it is always added
                    // to the arguments.
                    workoutNavigationType?.let { type ->
                        it.putSerializable("workoutNavigationType", type)
                    }
                }
            )
        }
    }

    fun navigateToWorkoutCompleted() {
        val navController = findNavController(R.id.workout_nav_host_fragment)

        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.in_from_right)
            .setExitAnim(R.anim.out_to_left)
            .build()

        // The current destination is popped first, so the completed screen replaces it instead of
        // stacking above it, and back from there skips the popped screen.
        navController.popBackStack()

        navController.navigate(
            R.id.workoutCompletedFragment,
            null,
            navOptions
        )
    }

    fun navigateToInProgressWorkout(workoutId: Int) {
        // The type is always NORMAL here, whatever type the stored progress held.
        findNavController(R.id.workout_nav_host_fragment).navigate(
            R.id.workoutInProgressFragment,
            bundleOf(
                "baseWorkoutId" to workoutId,
                "workoutType" to WorkoutType.NORMAL
            )
        )
    }

    fun navigateToBodyPartWorkout(
        workoutNavigation: WorkoutNavigationType,
        allowBackNavigation: Boolean,
        navOptions: NavOptions? = null
    ) {
        // With navOptions left null, as in onCreate, the graph's own transition applies;
        // allowBackNavigation is only forwarded to the destination as an argument.
        findNavController(R.id.workout_nav_host_fragment).navigate(
            R.id.bodyPartWorkoutFragment,
            bundleOf(
                "workoutNavigation" to workoutNavigation,
                "allowBackNavigation" to allowBackNavigation
            ),
            navOptions
        )
    }
}
