/*
 * Drives the in-progress workout screen: it copies navigation arguments into two activity-scoped
 * view models, then chooses one of two flows by workout type. The plain flow observes
 * WorkoutViewModel, swaps a child exercise fragment into current_exercise_container on each
 * progress change and answers one-shot signals with dialogs or navigation. The cardio and muscle
 * flow registers observers from the unnamed package on CardioAndMuscleWorkoutViewModel and loads
 * the training through an Rx subscription. Both flows share the binding, which is valid only
 * between onCreateView and onDestroyView, and the companion forwards calls from Java observers
 * back into the fragment.
 */
package app.shred.android.ui.workout

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import app.shred.android.R
import app.shred.android.data.entity.WorkoutType
import app.shred.android.databinding.WorkoutInProgressBinding
import app.shred.android.logic.workout.callbacks.CardioWorkoutTrainingConsumer
import app.shred.android.logic.workout.callbacks.CircuitLoadErrorLogger
import app.shred.android.logic.workout.CardioAndMuscleWorkoutViewModel
import app.shred.android.logic.workout.WorkoutViewModel
import app.shred.android.model.WorkoutProgress
import app.shred.android.ui.workout.callbacks.AlternateExerciseSavedFunction
import app.shred.android.ui.workout.callbacks.BottomSheetClosedReference
import app.shred.android.ui.workout.callbacks.CancelWorkoutAction
import app.shred.android.ui.workout.callbacks.EndWorkoutClickListener
import app.shred.android.ui.workout.callbacks.ExerciseCardioFragment
import app.shred.android.ui.workout.callbacks.ExerciseLogFragment
import app.shred.android.ui.workout.callbacks.ExerciseOptionsFragment
import app.shred.android.ui.workout.callbacks.HiltWorkoutInProgressFragment
import app.shred.android.ui.workout.callbacks.LogExerciseFunction
import app.shred.android.ui.workout.callbacks.PreviousStepClickListener
import app.shred.android.ui.workout.callbacks.SwipeDownTouchListener
import app.shred.android.ui.workout.callbacks.WorkoutInProgressFragmentArgs
import app.shred.android.ui.callbacks.WorkoutInProgressFragmentDirections
import app.shred.android.ui.workout.callbacks.WorkoutProgressObserver
import app.shred.android.ui.workout.callbacks.WorkoutTypeClickListener
import app.shred.android.ui.workout.beginnermode.exercise.BeginnerExerciseFragment
import app.shred.android.ui.tabs.DialogFactory
import app.shred.android.util.event.Resource
import app.shred.android.ui.workout2.WorkoutView

import javax.inject.Inject

import unnamed.WorkoutInProgressEventObserver
import unnamed.WorkoutInProgressObserver
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Every binding!! in this class relies on the view being alive, so these methods must run only
 * between onCreateView and onDestroyView.
 */
class WorkoutInProgressFragment : HiltWorkoutInProgressFragment() {

    /**
     * Declared lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException; in this class it is only read from the progress
     * observer in the plain flow.
     */
    @Inject
    lateinit var errorLoggerService: WorkoutView

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * state outlives this fragment's view.
     */
    val workoutViewModel: WorkoutViewModel by activityViewModels()
    /**
     * Shares the activity scope too; onCreate writes the navigation arguments into it before
     * onViewCreated reads them to pick a flow.
     */
    val cardioAndMuscleViewModel: CardioAndMuscleWorkoutViewModel by activityViewModels()
    /**
     * Set in onCreateView and set back to null in onDestroyView, so the fragment never keeps a
     * destroyed view hierarchy.
     */
    var binding: WorkoutInProgressBinding? = null
    /**
     * Built by the progress observer only when the current exercise has a parentExerciseId; this
     * class never shows it.
     */
    var alternateExerciseFragment: ExerciseOptionsFragment? = null

    var swipeOffset = 0f

    var showIntro: Boolean = false

    /**
     * Lifecycle function for fragments
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, the view model keeps whatever values it already held.
        arguments?.let {
            val args = WorkoutInProgressFragmentArgs.fromBundle(it)
            cardioAndMuscleViewModel.baseWorkoutId = args.baseWorkoutId
            // -1 means no workout id was passed, so an id already in the view model is kept and
            // not overwritten.
            if (args.workoutId != -1) {
                cardioAndMuscleViewModel.workoutId = args.workoutId
            }
            cardioAndMuscleViewModel.workoutType = args.workoutType
            cardioAndMuscleViewModel.isCardio = args.isCardio
            cardioAndMuscleViewModel.isFinished = args.isResume
        }
    }

    /**
     * Lifecycle function for fragments
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is bound to this inflated root, so binding.root returns the same view.
        val root = inflater.inflate(R.layout.fragment_workout_in_progress, container, false)
        binding = WorkoutInProgressBinding.bind(root)
        return binding!!.root
    }

    /**
     * Lifecycle function for fragments
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // dropped here to avoid holding stale views.
        binding = null
    }

    /**
     * Lifecycle function for fragments
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilds the insets with a top of zero while keeping left, right and bottom, so the
        // screen is not pushed below the status bar.
        view.setOnApplyWindowInsetsListener { v: View, insets: WindowInsets ->
            val newInsets = insets.replaceSystemWindowInsets(
                    insets.systemWindowInsetLeft,
                    0,
                    insets.systemWindowInsetRight,
                    insets.systemWindowInsetBottom
            )
            // Runs the view's default inset handling on the adjusted insets.
            v.onApplyWindowInsets(newInsets)
            // Consumed insets are returned so the system window insets are not passed on to child
            // views.
            newInsets.consumeSystemWindowInsets()
        }
        // Asks for an inset pass now, so the listener runs without waiting for a later layout
        // change.
        view.requestApplyInsets()

        binding!!.apply {

            buttonBack.setOnClickListener {
                // On the first set of the first exercise in the circuit there is no earlier step,
                // so the back button raises skipSignal; in the plain flow that opens the cancel
                // dialog. Any other position raises exitSignal, which opens the previous-exercise
                // prompt.
                if (workoutViewModel.workoutProgress.setIndex == 0 && workoutViewModel.workoutProgress.circuitExerciseIndex == 0) {
                    workoutViewModel.skipSignal.value = Resource(true)
                } else {
                    workoutViewModel.exitSignal.value = Resource(true)
                }
            }
        }

        // The platform's scaled touch slop, the distance a finger must travel before a move counts
        // as a drag, is passed to the swipe listener as its threshold.
        val touchSlop = ViewConfiguration.get(componentContext).scaledTouchSlop
        binding!!.layoutBottomBar.setOnTouchListener(SwipeDownTouchListener(this, touchSlop))

        // Picks the flow. NORMAL uses the cardio and muscle flow, keyed by baseWorkoutId, only
        // when a base id exists and isCardio is set; otherwise it behaves like NONE.
        when (cardioAndMuscleViewModel.workoutType) {
            WorkoutType.NORMAL -> {
                if (cardioAndMuscleViewModel.baseWorkoutId != null && cardioAndMuscleViewModel.isCardio) {
                    observeCardioAndMuscleWorkout(cardioAndMuscleViewModel.baseWorkoutId!!)
                } else {
                    observeWorkoutProgress()

                    binding!!.buttonExerciseList.setOnClickListener(
                            EndWorkoutClickListener(
                                    this
                            )
                    )
                }
            }

            // When workoutId is null for these types, no observer and no exercise-list listener
            // are set.
            WorkoutType.CARDIO_SHRED, WorkoutType.SHRED -> {
                if (cardioAndMuscleViewModel.workoutId != null) {
                    observeCardioAndMuscleWorkout(cardioAndMuscleViewModel.workoutId!!)
                }
            }

            WorkoutType.NONE -> {
                observeWorkoutProgress()

                binding!!.buttonExerciseList.setOnClickListener(
                    EndWorkoutClickListener(
                        this
                    )
                )
            }
        }
    }

    /**
     * Shows the cardio or muscle group exercise screen when the progress of the workout changes
     */
    fun showCardioExerciseFragment(progress: WorkoutProgress, exerciseCount: Int) {
        // Does nothing for NONE, so the plain flow's types never receive a cardio screen from this
        // method.
        if (cardioAndMuscleViewModel.workoutType != WorkoutType.NONE) {
            // Redraws the page dots for the circuit, with the current exercise index marked.
            binding!!.exercisePageIndicator.populateDots(exerciseCount, progress.circuitExerciseIndex)

            // Slide animations are used only when a cardio screen is already showing. The first
            // screen appears without animation.
            if (childFragmentManager.findFragmentById(R.id.current_exercise_container) is ExerciseCardioFragment) {
                childFragmentManager.beginTransaction().apply {
                    // Forward navigation brings the new page in from the right and sends the old
                    // one out to the left; backward navigation does the reverse.
                    setCustomAnimations(
                            if (progress.isNavigationForward) {
                                R.anim.in_from_right
                            } else {
                                R.anim.in_from_left
                            },
                            if (progress.isNavigationForward) {
                                R.anim.out_to_left
                            } else {
                                R.anim.out_to_right
                            }
                    )
                    replace(
                            R.id.current_exercise_container,
                            ExerciseCardioFragment.newInstance(
                                    progress.circuitIndex,
                                    progress.circuitExerciseIndex,
                                    progress.setIndex,
                                    cardioAndMuscleViewModel.workoutType
                            )
                    )
                    commit()
                }
            } else {
                childFragmentManager.beginTransaction().apply {
                    replace(
                            R.id.current_exercise_container,
                            ExerciseCardioFragment.newInstance(
                                    progress.circuitIndex,
                                    progress.circuitExerciseIndex,
                                    progress.setIndex,
                                    cardioAndMuscleViewModel.workoutType
                            )
                    )
                    commit()
                }
            }
        }
    }

    /**
     * Function to show the proper screen when the progress of the workout changes
     */
    fun showExerciseFragment(progress: WorkoutProgress, exerciseCount: Int) {
        // Each exercise in the circuit gets one dot, and circuitExerciseIndex picks the active
        // one.
        binding!!.exercisePageIndicator.populateDots(exerciseCount, progress.circuitExerciseIndex)

        // Animates only when moving from one log screen to the next; any other current child falls
        // through to the rest or plain branches.
        if (childFragmentManager.findFragmentById(R.id.current_exercise_container) is ExerciseLogFragment) {
            childFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                        if (progress.isNavigationForward) {
                            R.anim.in_from_right
                        } else {
                            R.anim.in_from_left
                        },
                        if (progress.isNavigationForward) {
                            R.anim.out_to_left
                        } else {
                            R.anim.out_to_right
                        }
                )
                replace(
                        R.id.current_exercise_container,
                        ExerciseLogFragment.newInstance(
                                progress.circuitIndex,
                                progress.circuitExerciseIndex,
                                progress.setIndex,
                        )
                )
                commit()
            }
        } else if (childFragmentManager.findFragmentById(R.id.current_exercise_container)
                is RestBetweenExercisesFragment
        ) {
            // Leaving the rest screen first requests a pop of the child back stack. The replace
            // below is then queued after it, with the direction-based animations.
            childFragmentManager.popBackStack()
            childFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                        if (progress.isNavigationForward) {
                            R.anim.in_from_right
                        } else {
                            R.anim.in_from_left
                        },
                        if (progress.isNavigationForward) {
                            R.anim.out_to_left
                        } else {
                            R.anim.out_to_right
                        }
                )

                replace(
                        R.id.current_exercise_container,
                        ExerciseLogFragment.newInstance(
                                progress.circuitIndex,
                                progress.circuitExerciseIndex,
                                progress.setIndex,
                        )
                )
                commit()
            }
        } else {
            // The first screen shown, or a replacement of some other child, happens without
            // animation.
            childFragmentManager.beginTransaction().apply {
                replace(
                        R.id.current_exercise_container,
                        ExerciseLogFragment.newInstance(
                                progress.circuitIndex,
                                progress.circuitExerciseIndex,
                                progress.setIndex,
                        )
                )
                commit()
            }
        }
    }

    /**
     * function to listen to changes in live data of workout progress
     */
    private fun observeWorkoutProgress() {
        // The whole update is skipped while currentTraining has no value. progress.circuitIndex
        // must be a valid index into circuitsModel.
        workoutViewModel.progressLiveData.observe(viewLifecycleOwner, { progress ->
            workoutViewModel.currentTraining.value
                ?.let { training ->
                    if (workoutViewModel.isBeginner) {
                        // For beginners the total counts every set of every exercise. With 3
                        // rounds and 4 exercises, totalItems becomes 3 × 4 = 12.
                        var totalItems = training.workout.circuitsModel[progress.circuitIndex].roundsQuantity
                        val exercises = training.workout.circuitsModel[progress.circuitIndex].exercises.size

                        totalItems *= exercises

                        // Beginner mode hides the slide indicator and replaces the dots with the
                        // text built below.
                        binding!!.slideIndicatorView.visibility = View.GONE

                        // Replaces the page dots with an "item of items" text
                        val indicator = binding!!.exercisePageIndicator
                        // exerciseQuantity counts from zero, so a value of 0 shows as item 1. With
                        // the numbers above, the string gets 1 and 12.
                        val pageNumber = progress.exerciseQuantity + 1
                        // Old children are removed first, so repeated progress updates leave
                        // exactly one text view in the indicator.
                        indicator.removeAllViews()
                        val pageNumberView = TextView(indicator.context)
                        pageNumberView.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        pageNumberView.text = indicator.resources.getString(R.string.item_of_items, pageNumber, totalItems)
                        // The dimension resource already comes back in pixels, so the size is set
                        // with COMPLEX_UNIT_PX to avoid scaling it a second time.
                        pageNumberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, indicator.resources.getDimension(R.dimen.text_medium))
                        pageNumberView.setTextColor(indicator.resources.getColor(R.color.white, null))
                        pageNumberView.typeface = ResourcesCompat.getFont(indicator.context, R.font.sf_ui_text_bold)
                        indicator.addView(pageNumberView)

                        // The beginner screen uses the same three cases as showExerciseFragment:
                        // animate between beginner screens, pop and animate when leaving rest, or
                        // a plain replace.
                        if (childFragmentManager.findFragmentById(R.id.current_exercise_container) is BeginnerExerciseFragment) {
                            childFragmentManager.beginTransaction().apply {
                                setCustomAnimations(
                                        if (progress.isNavigationForward) {
                                            R.anim.in_from_right
                                        } else {
                                            R.anim.in_from_left
                                        },
                                        if (progress.isNavigationForward) {
                                            R.anim.out_to_left
                                        } else {
                                            R.anim.out_to_right
                                        }
                                )
                                replace(
                                        R.id.current_exercise_container,
                                        BeginnerExerciseFragment.newInstance(
                                                progress.circuitIndex,
                                                progress.circuitExerciseIndex,
                                                progress.setIndex,
                                        )
                                )
                                commit()
                            }
                        } else if (childFragmentManager.findFragmentById(R.id.current_exercise_container)
                                is RestBetweenExercisesFragment
                        ) {
                            childFragmentManager.popBackStack()
                            childFragmentManager.beginTransaction().apply {
                                setCustomAnimations(
                                        if (progress.isNavigationForward) {
                                            R.anim.in_from_right
                                        } else {
                                            R.anim.in_from_left
                                        },
                                        if (progress.isNavigationForward) {
                                            R.anim.out_to_left
                                        } else {
                                            R.anim.out_to_right
                                        }
                                )

                                replace(
                                        R.id.current_exercise_container,
                                        BeginnerExerciseFragment.newInstance(
                                                progress.circuitIndex,
                                                progress.circuitExerciseIndex,
                                                progress.setIndex,
                                        )
                                )
                                commit()
                            }
                        } else {
                            childFragmentManager.beginTransaction().apply {
                                replace(
                                        R.id.current_exercise_container,
                                        BeginnerExerciseFragment.newInstance(
                                                progress.circuitIndex,
                                                progress.circuitExerciseIndex,
                                                progress.setIndex,
                                        )
                                )
                                commit()
                            }
                        }
                    } else {
                        // Non-beginner updates go through showExerciseFragment, with the exercise
                        // count of the current circuit driving the dots.
                        showExerciseFragment(
                            progress,
                            training.workout.circuitsModel[progress.circuitIndex].exercises.size
                        )
                        val workout = training.workout
                        val circuit = training.workout.circuitsModel[progress.circuitIndex]
                        // Reports the workout id, the circuit count, this circuit's exercise count
                        // and the raw progress to the injected view.
                        errorLoggerService.showProgress(
                            workout.id,
                            workout.circuitsModel.size,
                            circuit.exercises.size,
                            progress
                        )

                        // circuitExerciseIndex must be a valid index into this circuit's
                        // exercises.
                        val exercise = circuit.exercises[progress.circuitExerciseIndex]
                        if (exercise.parentExerciseId != null) {
                            // The options sheet gets three callbacks, each wrapping this fragment,
                            // plus the exercise and workout id as arguments. It is rebuilt on each
                            // qualifying progress update.
                            alternateExerciseFragment = ExerciseOptionsFragment(
                                BottomSheetClosedReference(this),
                                AlternateExerciseSavedFunction(this),
                                LogExerciseFunction(this)
                            ).apply {

                                arguments = Bundle().apply {
                                    putParcelable("exercise", exercise)
                                    putInt("workoutId", workout.id)
                                }
                            }
                        }
                    }
                }
        })

        // Each signal acts only when the event is not yet marked handled and consume() returns
        // true. This keeps an event redelivered to a new observer from firing twice.
        workoutViewModel.skipSignal.observe(viewLifecycleOwner, Observer { event ->
            if (!event.hasBeenHandled && event.consume() == true) {
                showCancelWorkoutDialog()
            }
        })

        workoutViewModel.exitSignal.observe(viewLifecycleOwner, Observer { event ->
            if (!event.hasBeenHandled && event.consume() == true) {
                showPreviousExerciseDialog()
            }
        })

        workoutViewModel.navigationSignal.observe(viewLifecycleOwner, Observer { event ->
            if (!event.hasBeenHandled && event.consume() == true) {
                // Goes to the overview of the base workout rather than the current one, always as
                // NORMAL.
                navigateToWorkoutOverview(workoutViewModel.getBaseWorkoutId(), WorkoutType.NORMAL)
            }

        })

        workoutViewModel.finishSignal.observe(viewLifecycleOwner, Observer { event ->
            if (!event.hasBeenHandled && event.consume() == true) {
                // Navigates to the rest destination by id, with no arguments or options.
                findNavController().navigate(R.id.restBetweenExercisesFragment, null, null)
            }

        })

        workoutViewModel.circuitEndSignal.observe(viewLifecycleOwner, Observer { event ->
            if (!event.hasBeenHandled && event.consume() == true) {
                // The end of a circuit in the plain flow always opens circuit selection as NORMAL.
                navigateToCircuitSelection(WorkoutType.NORMAL)
            }
        })

        workoutViewModel.completionSignal.observe(viewLifecycleOwner, Observer { event ->
            if (!event.hasBeenHandled && event.consume() == true) {
                // Completion does not navigate; it hands control back to the view model to resume.
                workoutViewModel.resumeWorkout()
            }
        })
    }

    /**
     * Navigation function
     */
    fun navigateToCircuitSelection(workoutType: WorkoutType) {

        // The cardio flag comes from the view model at the moment of navigation, not from the
        // launch arguments.
        val isCardio = cardioAndMuscleViewModel.isCardioWorkout()
        // The generated action carries workoutType and isCardio as arguments of the
        // circuit-selection destination.
        val action = WorkoutInProgressFragmentDirections.actionWorkoutInProgressFragmentToCircuitSelectionFragment()
        action.setWorkoutType(workoutType)
        action.setIsCardio(isCardio)
        findNavController().navigate(action)
    }

    /**
     * Navigation function
     */
    fun navigateToWorkoutOverview(workoutId: Int, workoutType: WorkoutType) {
        // workoutId is a required argument of the generated action, and the type is set afterwards
        // as an optional one.
        val action = WorkoutInProgressFragmentDirections.actionWorkoutInProgressFragmentToWorkoutOverviewFragment(workoutId)
        action.setWorkoutType(workoutType)
        findNavController().navigate(action)
    }

    /**
     * Observers the workout progress live data, workout type, navigation type, circuit, last, and completed,
     * then loads the workout
     */
    private fun observeCardioAndMuscleWorkout(workoutId: Int) {
        // Progress updates go to WorkoutProgressObserver with this fragment; the cardio screens
        // are presumably swapped by showCardioExerciseFragment.
        cardioAndMuscleViewModel.progressLiveData.observe(viewLifecycleOwner, WorkoutProgressObserver(this))

        // Each unnamed observer receives a distinct integer along with this fragment, so
        // registrations that share one observer class can be told apart.
        cardioAndMuscleViewModel.isCompletedLiveData.observe(viewLifecycleOwner, WorkoutInProgressEventObserver(0, this))

        cardioAndMuscleViewModel.isLastLiveData.observe(viewLifecycleOwner, WorkoutInProgressEventObserver(1, this))

        cardioAndMuscleViewModel.isCircuitLiveData.observe(viewLifecycleOwner, WorkoutInProgressEventObserver(2, this))

        cardioAndMuscleViewModel.workoutTypeLiveData.observe(viewLifecycleOwner, WorkoutInProgressObserver(0, this))

        cardioAndMuscleViewModel.navigationTypeLiveData.observe(viewLifecycleOwner, WorkoutInProgressObserver(1, this))

        // The shared back-button signals are handled here by the unnamed observers instead of the
        // lambdas in the plain flow, and both flows register for completionSignal.
        workoutViewModel.skipSignal.observe(viewLifecycleOwner, WorkoutInProgressEventObserver(3, this))

        workoutViewModel.exitSignal.observe(viewLifecycleOwner, WorkoutInProgressEventObserver(4, this))
        workoutViewModel.completionSignal.observe(viewLifecycleOwner, WorkoutInProgressEventObserver(5, this))

        if (cardioAndMuscleViewModel.workoutType != WorkoutType.NONE) {
            // Replaces the exercise-list action with a listener tied to the workout type.
            binding!!.buttonExerciseList.setOnClickListener(
                WorkoutTypeClickListener(
                    this
                )
            )
        }

        // The subscription goes into the view model's disposables, so its lifetime follows that
        // container and not this fragment's view.
        val model = cardioAndMuscleViewModel
        // Results are delivered on the main thread, and any error goes to CircuitLoadErrorLogger
        // instead of crashing the stream.
        model.disposables.add(
            model.workoutRepository.getTrainingByWorkoutId(workoutId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CardioWorkoutTrainingConsumer(model), CircuitLoadErrorLogger)
        )
    }

    /**
     * Shows the cancel workout dialog
     */
    fun showCancelWorkoutDialog() {
        // requireContext throws if the fragment is not attached. The choice the user makes goes to
        // CancelWorkoutAction, which holds the workout view model.
        DialogFactory.createGeneralDialog(
                requireContext(),
                getString(R.string.title_cancel_workout_dialog),
                getString(R.string.message_cancel_workout_dialog),
                getString(R.string.stop_workout),
                getString(R.string.continue_workout),
                CancelWorkoutAction(
                        workoutViewModel
                )
        ).show()
    }

    /**
     * Shows the previous exercise dialog
     */
    fun showPreviousExerciseDialog() {
        // The context is wrapped in AlertDialogCustom so the dialog uses that style. Choosing yes
        // runs PreviousStepClickListener, and choosing no just closes the dialog.
        AlertDialog.Builder(ContextThemeWrapper(componentContext, R.style.AlertDialogCustom)).setMessage(R.string.alert_previous_exercise)
                .setPositiveButton(R.string.yes, PreviousStepClickListener(this))
                .setNegativeButton(R.string.no, null)
                .show()
    }

    companion object {
        /** Entry points the decompiled Java observers (unnamed.WorkoutInProgress*Observer) call. */
        @JvmStatic fun navigateToCircuitSelection(f: WorkoutInProgressFragment, type: WorkoutType) = f.navigateToCircuitSelection(type)
        @JvmStatic fun showCancelWorkoutDialog(f: WorkoutInProgressFragment) = f.showCancelWorkoutDialog()
        @JvmStatic fun showPreviousExerciseDialog(f: WorkoutInProgressFragment) = f.showPreviousExerciseDialog()
        @JvmStatic fun navigateToWorkoutOverview(f: WorkoutInProgressFragment, workoutId: Int, type: WorkoutType) = f.navigateToWorkoutOverview(workoutId, type)
    }
}
