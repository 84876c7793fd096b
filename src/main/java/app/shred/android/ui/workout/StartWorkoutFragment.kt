/*
 * Builds and drives the screen where a user picks a workout's style and intensity before starting
 * it, including a separate cardio variant. onCreate reads the launch arguments into the
 * StartWorkoutViewModel and asks the activity-scoped WorkoutViewModel to load a cached training.
 * onCreateView applies the cardio look. onViewCreated wires LiveData observers, selection
 * listeners and click handlers, all tied to the view lifecycle. The observers and coroutines call
 * back into this fragment to repopulate the style and intensity groups through the init and setup
 * methods. Those methods depend on the binding, so they are only valid between onCreateView and
 * onDestroyView.
 */
package app.shred.android.ui.workout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.shred.android.R
import app.shred.android.data.api.enums.CardioStyle
import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.databinding.StartWorkoutBinding
import app.shred.android.logic.workout.StartWorkoutViewModel
import app.shred.android.logic.workout.WorkoutViewModel
import app.shred.android.logic.workout.callbacks.WorkoutConfigurationType
import app.shred.android.model.SelectableGroupItem
import app.shred.android.model.WorkoutNavigationType
import app.shred.android.ui.workout.callbacks.CurrentSetCoroutine
import app.shred.android.ui.workout.callbacks.GymTrainingTypeObserver
import app.shred.android.ui.workout.callbacks.HiltStartWorkoutFragment
import app.shred.android.ui.workout.callbacks.HomeTrainingTypeObserver
import app.shred.android.ui.workout.callbacks.SetWorkoutTypeCoroutine
import app.shred.android.ui.workout.callbacks.StartButtonVisibilityObserver
import unnamed.StartWorkoutClickListener
import app.shred.android.ui.workout.callbacks.StartWorkoutErrorObserver
import app.shred.android.ui.workout.callbacks.StartWorkoutIntensityObserver
import unnamed.StartWorkoutObserver
import app.shred.android.ui.workout.callbacks.StartWorkoutUnlockObserver
import unnamed.SelectionListener
import app.shred.android.ui.workout.callbacks.subscriptionNavigationCoroutine
import app.shred.android.ui.workout.callbacks.TrainingRenderer
import app.shred.android.ui.workout.callbacks.trainingTypeCoroutine
import app.shred.android.ui.workout.callbacks.TrainingTypeObserver
import app.shred.android.ui.workout.callbacks.WorkoutConfigSwitchListener
import app.shred.android.ui.workout.callbacks.WorkoutSelectionCoroutine
import app.shred.android.ui.workout.callbacks.WorkoutTypeObserver
import app.shred.android.util.throttleFirst
import app.shred.android.util.event.Resource
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks

@AndroidEntryPoint
class StartWorkoutFragment : HiltStartWorkoutFragment() {
  /**
   * Holds the inflated layout only while the view exists. It is set in onCreateView and cleared in
   * onDestroyView so the fragment does not keep a dead view hierarchy alive.
   */
  private var _binding: StartWorkoutBinding? = null
  /**
   * Non-null accessor for the layout. It throws a NullPointerException if it is read before
   * onCreateView or after onDestroyView, so callbacks must not outlive the view.
   */
  val binding: StartWorkoutBinding
    get() = _binding!!
  /**
   * Shared with the hosting activity, so changes made by other screens of the same activity are
   * seen here.
   */
  val activityViewModel: WorkoutViewModel by activityViewModels()
  /**
   * Returns the same instance as activityViewModel, not a second view model.
   */
  val workoutViewModel: WorkoutViewModel
    get() = activityViewModel
  /**
   * Scoped to this fragment, so it survives configuration changes but not removal of the fragment.
   */
  val startWorkoutViewModel: StartWorkoutViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (arguments != null) {
      // Bundle.getInt returns 0 when the key is missing, so an absent id selects position 0.
      startWorkoutViewModel.selectedPosition = requireArguments().getInt(EXTRA_WORKOUT_ID)
      // The existing navigation type is overwritten only when the argument is present. Otherwise
      // it keeps whatever value the view model already holds, null on a first creation.
      if (requireArguments().getSerializable(EXTRA_WORKOUT_NAV_TYPE) != null) {
        startWorkoutViewModel.navigationType =
          requireArguments().getSerializable(EXTRA_WORKOUT_NAV_TYPE) as WorkoutNavigationType?
      }
    }
    // Runs whether or not arguments were supplied, using the position just read or the view
    // model's existing value.
    activityViewModel.loadCachedTraining(
      startWorkoutViewModel.selectedPosition,
      false
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = StartWorkoutBinding.inflate(inflater, container, false).apply {
    // Must be assigned before onViewCreated, because everything after it reads through binding.
    _binding = this

    // navigationType has already been set in onCreate, which runs before onCreateView. A cardio
    // session therefore hides the gym/home switch and shows a fixed title instead.
    if (startWorkoutViewModel.navigationType === WorkoutNavigationType.CARDIO_SESSION) {
      switchWorkout.visibility = View.GONE
      titleText.visibility = View.VISIBLE
      titleText.text = getString(R.string.cardio)
      startWorkoutButton.setBackgroundColor(
        requireContext().getColor(R.color.cardio_blue)
      )
    }
  }.root

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the layout reference. After this line, any late observer or coroutine that touches
    // binding would throw.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Asks the system to dispatch window insets to this freshly created view again.
    view.requestApplyInsets()

    // The lifecycle coroutine scope runs on the main dispatcher, so the LiveData observe calls
    // inside happen on the main thread. Each observer is removed when the view lifecycle is
    // destroyed.
    viewLifecycleOwner.lifecycle.coroutineScope.launch {
      val scope = viewLifecycleOwner.lifecycleScope
      activityViewModel.gymTrainingType.observe(
        viewLifecycleOwner, GymTrainingTypeObserver(this@StartWorkoutFragment, scope)
      )
      activityViewModel.homeTrainingType.observe(
        viewLifecycleOwner, HomeTrainingTypeObserver(this@StartWorkoutFragment, scope)
      )
      activityViewModel.intensity.observe(
        viewLifecycleOwner, StartWorkoutIntensityObserver(
          this@StartWorkoutFragment
        )
      )
      // These three observers share one class and differ only by the integer passed in, which the
      // class uses to tell the sources apart.
      activityViewModel.trainingLoading.observe(
        viewLifecycleOwner, StartWorkoutObserver<Any>(
          0, this@StartWorkoutFragment
        )
      )
      activityViewModel.sessionEndSignal.observe(
        viewLifecycleOwner, StartWorkoutObserver<Any>(
          1, this@StartWorkoutFragment
        )
      )
      activityViewModel.pendingActionSignal.observe(
        viewLifecycleOwner, StartWorkoutObserver<Any>(
          2, this@StartWorkoutFragment
        )
      )
      activityViewModel.startSignal.observe(
        viewLifecycleOwner,
        StartWorkoutUnlockObserver(this@StartWorkoutFragment, scope)
      )
      activityViewModel.trainingEnvironment.observe(
        viewLifecycleOwner, WorkoutTypeObserver(this@StartWorkoutFragment, scope)
      )
      activityViewModel.currentTraining.observe(
        viewLifecycleOwner,
        TrainingRenderer(this@StartWorkoutFragment))
      activityViewModel.trainingError.observe(
        viewLifecycleOwner,
        StartWorkoutErrorObserver(this@StartWorkoutFragment)
      )
    }

    // Chooses the second set of observers. A cardio session only follows gymTrainingType through
    // TrainingTypeObserver. Every other type, and a null type, gets the full set from
    // observeViewModels. Both paths add to the observers already registered above, so a single
    // LiveData change can notify several observers.
    if (startWorkoutViewModel.navigationType != null) {
      startWorkoutViewModel.navigationType?.let {
        if (it === WorkoutNavigationType.CARDIO_SESSION) {
          activityViewModel.gymTrainingType.observe(viewLifecycleOwner, TrainingTypeObserver(this))
        } else {
          observeViewModels()
        }
      }
    } else {
      observeViewModels()
    }

    startWorkoutViewModel.subscriptionPrompt.observe(
      viewLifecycleOwner, StartButtonVisibilityObserver(this)
    )
    // Both groups use the same listener class, told apart by the integer passed in. The same
    // pattern applies to the three click listeners below.
    binding.styleGroup.setOnSelectListener(SelectionListener(0, this))
    binding.intensityGroup.setOnSelectListener(
      SelectionListener(
        1,
        this
      )
    )
    binding.switchWorkout.setOnStateChangeListener(WorkoutConfigSwitchListener(this))
    binding.backButton.setOnClickListener(StartWorkoutClickListener(0, this))
    binding.workoutNameText.setOnClickListener(
      StartWorkoutClickListener(
        1,
        this
      )
    )
    binding.startWorkoutButton.setOnClickListener(
      StartWorkoutClickListener(
        2,
        this
      )
    )

    // Unlock-button taps go through throttleFirst with a 400 ms window before starting
    // SubscriptionNavigationCoroutine. The flow is collected in the view's scope, so it stops when
    // the view is destroyed.
    binding.unlockButton.clicks().throttleFirst(400L)
      .onEach { subscriptionNavigationCoroutine(this@StartWorkoutFragment) }
      .launchIn(viewLifecycleOwner.lifecycleScope)
  }

  /**
   * Registers the non-cardio observers. Training-type changes only affect the UI when they match
   * the currently selected environment. An environment change rebuilds the intensity group and
   * moves the switch. A consumed start signal swaps the unlock button for the start button.
   */
  private fun observeViewModels() {
    val scope = viewLifecycleOwner.lifecycleScope
    activityViewModel.gymTrainingType.observe(viewLifecycleOwner, object : Observer<TrainingType> {
      override fun onChanged(trainingType: TrainingType) {
        // gymTrainingType and homeTrainingType are both observed all the time. This check stops a
        // gym value from overwriting the style selection while the home environment is shown, and
        // the home observer below does the same in reverse.
        if (activityViewModel.trainingEnvironment.value === WorkoutConfigurationType.GYM) {
          binding.styleGroup.selectItem(trainingType.value())
          // launchWhenStarted suspends the block until the view lifecycle is at least STARTED, so
          // the coroutine does not run while the screen is in the background.
          scope.launchWhenStarted { trainingTypeCoroutine(this@StartWorkoutFragment, trainingType) }
        }
      }
    })
    activityViewModel.homeTrainingType.observe(viewLifecycleOwner, object : Observer<TrainingType> {
      override fun onChanged(trainingType: TrainingType) {
        if (activityViewModel.trainingEnvironment.value === WorkoutConfigurationType.HOME) {
          binding.styleGroup.selectItem(trainingType.value())
          scope.launchWhenStarted { SetWorkoutTypeCoroutine(this@StartWorkoutFragment, trainingType).invoke() }
        }
      }
    })
    activityViewModel.trainingEnvironment.observe(viewLifecycleOwner,
      object : Observer<WorkoutConfigurationType> {
        override fun onChanged(workoutType: WorkoutConfigurationType) {
          // Rebuilds only the intensity group for the new environment. The style group is left to
          // the coroutine launched next.
          setupStyleGroup(
            workoutType
          )
          scope.launchWhenStarted { WorkoutSelectionCoroutine(this@StartWorkoutFragment, workoutType).invoke() }
          // Uses the enum's ordinal as the switch state. For example, if GYM were declared first,
          // it would map to state 0. The change is posted to the view rather than applied inline.
          binding.switchWorkout.postSetState(workoutType.ordinal, false)
        }
      })

    activityViewModel.startSignal.observe(viewLifecycleOwner, object : Observer<Resource<*>> {
      override fun onChanged(event: Resource<*>) {
        // Acts at most once per event. Once consumed, a redelivered event (for example after a
        // configuration change) is skipped. A consumed payload that is false or null also does
        // nothing.
        if (!event.consumed && (event.consume() as Boolean?) == true) {
          startWorkoutViewModel.hideSubscriptionPrompt()
          binding.startWorkoutButton.visibility = View.VISIBLE
          binding.unlockButton.visibility = View.GONE
          // Rebuilds the intensity texts for the environment in effect at the moment the signal is
          // handled.
          setupStyleGroup(activityViewModel.trainingEnvironment.value)
          scope.launchWhenStarted { CurrentSetCoroutine(this@StartWorkoutFragment).invoke() }
        }
      }
    })
  }

  /**
   * Fills both groups with cardio options in cardio blue, then restores the current selections. It
   * suspends while the subscription state is read. With no attached context, both groups receive
   * empty lists.
   */
  suspend fun initCardioGroupLayout() {
    binding.styleGroup.populateWithOptions(
      context,
      2,
      true,
      startWorkoutViewModel.subscriptionRepository.isSubscribed().getOrDefault(false),
      context?.let {
        arrayListOf(
          SelectableGroupItem(
            CardioStyle.BASIC.value,
            it.getString(R.string.choose_style_basic),
            it.getString(R.string.choose_style_basic_desc)
          ),
          SelectableGroupItem(
            CardioStyle.CLASSIC.value,
            it.getString(R.string.choose_style_classic),
            it.getString(R.string.choose_style_cardio_great_desc)
          ),
          SelectableGroupItem(
            CardioStyle.BURN.value,
            it.getString(R.string.choose_style_burn),
            it.getString(R.string.choose_style_cardio_sustained_desc)
          ),
          SelectableGroupItem(
            CardioStyle.HARDCORE.value,
            it.getString(R.string.choose_style_hardcore),
            it.getString(R.string.choose_style_cardio_intense_desc)
          )
        )
      } ?: arrayListOf(),
      R.color.cardio_blue
    )

    binding.intensityGroup.populate(
      context,
      1,
      context?.let {
        arrayListOf(
          SelectableGroupItem(
            TrainingIntensity.MINI.value,
            it.getString(R.string.choose_duration_cardio_mini),
            it.getString(R.string.choose_duration_cardio)
          ),
          SelectableGroupItem(
            TrainingIntensity.REGULAR.value,
            it.getString(R.string.choose_duration_cardio_regular),
            it.getString(R.string.choose_duration_cardio)
          ),
          SelectableGroupItem(
            TrainingIntensity.BADASS.value,
            it.getString(R.string.choose_duration_cardio_badass),
            it.getString(R.string.choose_duration_cardio)
          )
        )
      } ?: arrayListOf(),
      R.color.cardio_blue
    )

    // Cardio reuses gymTrainingType as its stored style. Selecting the item and telling the view
    // model keeps the visible choice and the view model's choice in step.
    activityViewModel.gymTrainingType.value?.let {
      binding.styleGroup.selectItem(it.value())
      startWorkoutViewModel.selectTrainingType(it)
    }
    activityViewModel.intensity.value?.let {
      binding.intensityGroup.selectItem(it.value)
    }
  }

  /**
   * Despite its name, this only repopulates the intensity group. GYM gets the gym descriptions,
   * and any other value, including null, gets the bodyweight descriptions. All three items keep
   * the same intensity values in both cases, so the selection restored at the end stays valid
   * across environments.
   */
  fun setupStyleGroup(
    configurationType: WorkoutConfigurationType?
  ) {
    binding.intensityGroup.populate(
      context,
      1,
      context?.let {
        if (configurationType === WorkoutConfigurationType.GYM) arrayListOf(
          SelectableGroupItem(
            TrainingIntensity.MINI.value,
            it.getString(R.string.choose_duration_mini),
            it.getString(R.string.choose_duration_mini_about)
          ),
          SelectableGroupItem(
            TrainingIntensity.REGULAR.value,
            it.getString(R.string.choose_duration_regular),
            it.getString(R.string.choose_duration_regular_about)
          ),
          SelectableGroupItem(
            TrainingIntensity.BADASS.value,
            it.getString(R.string.choose_duration_badass),
            it.getString(R.string.choose_duration_badass_about)
          )
        ) else arrayListOf(
          SelectableGroupItem(
            TrainingIntensity.MINI.value,
            it.getString(R.string.choose_duration_mini),
            it.getString(R.string.choose_duration_mini_bodyweight_desc)
          ),
          SelectableGroupItem(
            TrainingIntensity.REGULAR.value,
            it.getString(R.string.choose_duration_regular),
            it.getString(R.string.choose_duration_bodyweight_regular_desc)
          ),
          SelectableGroupItem(
            TrainingIntensity.BADASS.value,
            it.getString(R.string.choose_duration_badass),
            it.getString(R.string.choose_duration_bodyweight_badass_desc)
          )
        )
      } ?: arrayListOf(),
      R.color.exercise_orange
    )


    // Re-applies the stored intensity after populate, which has just replaced the group's items.
    activityViewModel.intensity.value?.let {
      binding.intensityGroup.selectItem(it.value)
    }
  }

  /**
   * Fills the style group with seven gym styles when the type is GYM, and otherwise, including
   * null, with seven bodyweight styles. It then selects the stored type for that environment and
   * passes it to the view model. It suspends while the subscription state is read.
   */
  suspend fun initStyleGroupLayout(configurationType: WorkoutConfigurationType?) {
    binding.styleGroup.populateWithOptions(
      context,
      3,
      true,
      startWorkoutViewModel.subscriptionRepository.isSubscribed().getOrDefault(false),
      context?.let {
        if (configurationType === WorkoutConfigurationType.GYM) arrayListOf(
          SelectableGroupItem(
            TrainingType.GYM_BASIC.value(),
            it.getString(R.string.choose_style_basic),
            it.getString(R.string.choose_style_basic_desc)
          ),
          SelectableGroupItem(
            TrainingType.GYM_STANDARD.value(),
            it.getString(R.string.choose_style_classic),
            it.getString(R.string.choose_style_classic_desc)
          ),
          SelectableGroupItem(
            TrainingType.GYM_ATHLETE.value(),
            it.getString(R.string.choose_style_athlete),
            it.getString(R.string.choose_style_athlete_desc)
          ),
          SelectableGroupItem(
            TrainingType.LEAN_X.value(),
            it.getString(R.string.choose_style_leanx),
            it.getString(R.string.choose_style_leanx_desc)
          ),
          SelectableGroupItem(
            TrainingType.CROSS_TRAIN.value(),
            it.getString(R.string.choose_style_cross_shred),
            it.getString(R.string.choose_style_cross_shred_desc)
          ),
          SelectableGroupItem(
            TrainingType.TONE.value(),
            it.getString(R.string.choose_style_tone),
            it.getString(R.string.choose_style_style_tone_desc)
          ),
          SelectableGroupItem(
            TrainingType.BULK_SHRED.value(),
            it.getString(R.string.choose_style_bulk),
            it.getString(R.string.choose_style_style_bulk_desc)
          )
        ) else arrayListOf(
          SelectableGroupItem(
            TrainingType.BODYWEIGHT_BASIC.value(),
            it.getString(R.string.choose_style_basic),
            it.getString(R.string.choose_style_basic_desc)
          ),
          SelectableGroupItem(
            TrainingType.BODYWEIGHT_CLASSIC.value(),
            it.getString(R.string.choose_style_bodyweight_classic),
            it.getString(R.string.choose_style_bodyweight_classic_desc)
          ),
          SelectableGroupItem(
            TrainingType.BODYWEIGHT_ATHLETE.value(),
            it.getString(R.string.choose_style_bodyweight_athlete),
            it.getString(R.string.choose_style_bodyweight_athlete_desc)
          ),
          SelectableGroupItem(
            TrainingType.BODYWEIGHT_BAND.value(),
            it.getString(R.string.choose_style_bodyweight_band),
            it.getString(R.string.choose_style_bodyweight_band_desc)
          ),
          SelectableGroupItem(
            TrainingType.BODYWEIGHT_KETTLE.value(),
            it.getString(R.string.choose_style_bodyweight_kettle),
            it.getString(R.string.choose_style_bodyweight_kettle_desc)
          ),
          SelectableGroupItem(
            TrainingType.BODYWEIGHT_DUMBBELL.value(),
            it.getString(R.string.choose_style_bodyweight_dumbbell),
            it.getString(R.string.choose_style_style_bodyweight_kettle_desc)
          ),
          SelectableGroupItem(
            TrainingType.BODYWEIGHT_LEAN_X.value(),
            it.getString(R.string.choose_style_bodyweight_lean_x),
            it.getString(R.string.choose_style_style_bodyweight_lean_x_desc)
          )
        )
      } ?: arrayListOf(),
      R.color.exercise_orange
    )

    // The training type is chosen by the same GYM check as the list above. A null configuration
    // therefore reads homeTrainingType, matching the bodyweight list.
    val type: TrainingType? =
      if (configurationType === WorkoutConfigurationType.GYM) activityViewModel.gymTrainingType.value else activityViewModel.homeTrainingType.value
    // When no type is stored yet, the group is left with nothing selected and the view model is
    // not updated.
    if (type != null) {
      binding.styleGroup.selectItem(type.value())
      startWorkoutViewModel.selectTrainingType(type)
    }
  }

  /**
   * Argument keys read in onCreate. The id is read as an Int and the navigation type as a
   * Serializable WorkoutNavigationType.
   */
  companion object {
    const val EXTRA_WORKOUT_ID = "workoutId"
    const val EXTRA_WORKOUT_NAV_TYPE = "workoutNavigationType"
  }
}
