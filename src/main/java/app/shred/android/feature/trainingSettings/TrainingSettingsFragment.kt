/*
 * Shows the current user's training settings as text rows, opens a choice screen for each row, and
 * saves edits to the server. onCreateView inflates the binding, onViewCreated attaches viewState
 * and the row click listeners, and onActivityCreated registers observers on the view model and
 * seeds userSettings. A userSettings change is formatted into viewState. A settingsChanged event
 * sets saveRequest, and saveRequest sends the cached user with the new settings through updateMe.
 * saveStatus then reports the result to the screen below or as a toast. All shared state lives in
 * the activity-scoped view model, so it outlives this fragment's view.
 */
package app.shred.android.feature.trainingSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.shred.android.R
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.data.api.response.User
import app.shred.android.databinding.FragmentTrainingSettingsBinding
import app.shred.android.logic.settings.TrainingSettingsViewModel
import app.shred.android.logic.settings.training.TrainingSettingsErrorConsumer
import app.shred.android.logic.settings.training.TrainingSettingsLoadAction
import app.shred.android.util.event.LoadState
import app.shred.android.util.event.Resource
import app.shred.android.util2.TrainingTextFormatter
import app.ui.selection.TrainingInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Hilt fills trainingStringProvider, which is read only inside the userSettings observer.
 */
@AndroidEntryPoint(Fragment::class)
class TrainingSettingsFragment : Hilt_TrainingSettingsFragment() {
    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTrainingSettingsBinding
    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance and
     * its LiveData.
     */
    private val viewModel: TrainingSettingsViewModel by activityViewModels()
    @Inject
    lateinit var trainingStringProvider: TrainingTextFormatter
    /**
     * Created once per fragment instance and bound as the layout's workout variable. The
     * userSettings observer mutates it in place rather than replacing it.
     */
    private val viewState = TrainingInfo()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null value returns early and leaves the texts shown before unchanged.
        viewModel.userSettings.observe(viewLifecycleOwner, Observer { settings ->
            if (settings == null) return@Observer
            viewState.apply {
                setCoachingStyle(
                    getString(
                        when (settings.coachingStyle?.ordinal) {
                            0 -> R.string.coaching_positive_value
                            1 -> R.string.coaching_intense_value
                            else -> R.string.string_empty
                        }
                    )
                )
                // The duration format gets the intensity's value plus a time label chosen by
                // ordinal: 0 mini, 1 regular, 2 badass, anything else or null empty.
                setWorkoutLength(
                    getString(
                        R.string.training_duration_settings,
                        settings.trainingIntensity?.value,
                        getString(
                            when (settings.trainingIntensity?.ordinal) {
                                0 -> R.string.choose_duration_mini_time
                                1 -> R.string.choose_duration_regular_time
                                2 -> R.string.choose_duration_badass_time
                                else -> R.string.string_empty
                            }
                        )
                    )
                )
                setTrainer(trainingStringProvider.getGenderName(settings.coachPreference))
                // Joins the gym and home texts with one space, for example "A B".
                setPlan(
                    "${trainingStringProvider.getTrainingDurationText(
                        settings.trainingType,
                        TrainingPlan.GYM
                    )} ${trainingStringProvider.getTrainingDurationText(
                        settings.homeTrainingType,
                        TrainingPlan.HOME
                    )}"
                )
                // The Int is shown as its decimal text, such as 3 becoming "3".
                setWorkoutsPerWeek(settings.workoutsNumberInPlanning.toString())
            }
            // Applies the viewState changes to the views now instead of on the next frame.
            binding.executePendingBindings()
        })
        // The two EventObserver instances differ only by index: 0 reports results and 1 performs
        // the save.
        viewModel.saveStatus.observe(viewLifecycleOwner, EventObserver(0, this))
        viewModel.saveRequest.observe(viewLifecycleOwner, EventObserver(1, this))
        // A choice screen reports its change here; saving goes through saveRequest like the others.
        viewModel.settingsChanged.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() == true) viewModel.saveRequest.value = Resource(true)
        }
        // Seeded after the observers are registered so the first observer pass shows the current
        // user's settings. Settings a choice screen has just edited are kept.
        if (viewModel.userSettings.value == null) {
            // If there is no cached user, userSettings stays null and the observer shows nothing.
            viewModel.userSettings.value = viewModel.userRepository.getCachedUser()?.settings
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = FragmentTrainingSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds viewState before any settings arrive, so the later in-place updates reach the
        // layout.
        binding.workout = viewState
        binding.apply {
            // Each row gets a listener whose index picks the target screen. Index 0, the icon,
            // acts as back.
            iconView.setOnClickListener(OptionClickListener(0, this@TrainingSettingsFragment))

            trainingStyleOptionItem.root.setOnClickListener(OptionClickListener(1, this@TrainingSettingsFragment))
            durationOptionItem.root.setOnClickListener(OptionClickListener(2, this@TrainingSettingsFragment))
            workoutPerDayOption.root.setOnClickListener(OptionClickListener(3, this@TrainingSettingsFragment))
            coachingStyleOptionItem.root.setOnClickListener(OptionClickListener(4, this@TrainingSettingsFragment))
            trainerOptionItem.root.setOnClickListener(OptionClickListener(5, this@TrainingSettingsFragment))
        }
    }

    /**
     * Index 0 goes back. Indices 1 to 5 open the style, duration, workouts-per-week, coaching and
     * trainer screens, passing the current value in a Bundle. Any other index throws.
     */
    class OptionClickListener(
        val index: Int,
        val fragment: TrainingSettingsFragment,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (this.index) {
                0 -> {
                    fragment.activity?.onBackPressed()
                }
                1 -> {
                    // With no settings or an unset type, null strings are put in the bundle under
                    // these keys.
                    val gymSelected = fragment.viewModel.userSettings.value?.trainingType?.value()
                    val homeSelected = fragment.viewModel.userSettings.value?.homeTrainingType?.value()
                    val bundle = Bundle()
                    bundle.putString("gymSelected", gymSelected)
                    bundle.putString("homeSelected", homeSelected)
                    NavHostFragment.findNavController(fragment).navigate(
                        R.id.action_nav_to_training_style_settings_fragment,
                        bundle,
                        null
                    )
                }
                2 -> {
                    val intensitySelected =
                        fragment.viewModel.userSettings.value?.trainingIntensity?.value
                    val bundle = Bundle()
                    bundle.putString("intensitySelected", intensitySelected)
                    NavHostFragment.findNavController(fragment).navigate(
                        R.id.action_nav_to_intensity_settings_fragment,
                        bundle,
                        null
                    )
                }
                3 -> {
                    // -1 is passed when there are no settings.
                    val daysSelected =
                        fragment.viewModel.userSettings.value?.workoutsNumberInPlanning ?: -1
                    val bundle = Bundle()
                    bundle.putInt("days", daysSelected)
                    NavHostFragment.findNavController(fragment).navigate(
                        R.id.action_nav_to_workout_per_day_settings_fragment,
                        bundle,
                        null
                    )
                }
                4 -> {
                    val coachingSelected =
                        fragment.viewModel.userSettings.value?.coachingStyle?.value
                    val bundle = Bundle()
                    bundle.putString("coachingSelected", coachingSelected)
                    NavHostFragment.findNavController(fragment).navigate(
                        R.id.action_nav_to_coaching_style_settings_fragment,
                        bundle,
                        null
                    )
                }
                5 -> {
                    val trainerSelected =
                        fragment.viewModel.userSettings.value?.coachPreference?.value
                    val bundle = Bundle()
                    bundle.putString("trainerSelected", trainerSelected)
                    NavHostFragment.findNavController(fragment).navigate(
                        R.id.action_nav_to_trainer_gender_settings_fragment,
                        bundle,
                        null
                    )
                }
                else -> throw IllegalStateException()
            }
        }
    }

    // index 0 handles the save result, index 1 starts saving when the event carries true
    class EventObserver(
        val index: Int,
        val fragment: TrainingSettingsFragment,
    ) : Observer<Resource<*>> {
        /**
         * Both branches act only when hasBeenHandled is false and markHandled() returns true, so a
         * value redelivered to a new observer is not processed twice.
         */
        override fun onChanged(event: Resource<*>) {
            when (index) {
                0 -> {
                    if (!event.hasBeenHandled && event.markHandled()) {
                        // Ordinal 0 sets training_settings_key to true in the previous back stack
                        // entry's savedStateHandle, and nothing happens when there is no previous
                        // entry. Ordinal 1 shows the event message as a short toast. Any other
                        // ordinal shows nothing.
                        when (event.state.ordinal) {
                            0 -> {
                                NavHostFragment.findNavController(fragment).previousBackStackEntry
                                    ?.savedStateHandle
                                    ?.set("training_settings_key", true)
                            }
                            1 -> Toast.makeText(
                                fragment.context,
                                event.message, Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                1 -> {
                    if (!event.hasBeenHandled && event.markHandled() && event.data == true) {
                        val model = fragment.viewModel
                        // The LOADING status is published before the user object is built.
                        model.saveStatus.value = Resource(LoadState.LOADING, false, "")
                        val settings = model.userSettings.value
                        var user: User? = null
                        if (settings != null) {
                            // The cached user is copied with only settings replaced. With no
                            // settings or no cached user, user stays null and no request is made.
                            user = model.userRepository.getCachedUser()?.copy(settings = settings)
                        }
                        if (user != null) {
                            // The subscription goes into the view model's disposables, so it is
                            // tied to the view model rather than this view. The request runs on
                            // the io scheduler, and results reach the load action or error
                            // consumer on the main thread.
                            model.disposables.add(
                                model.userRepository.updateMe(user)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(TrainingSettingsLoadAction(model), TrainingSettingsErrorConsumer(model))
                            )
                        }
                    }
                }
                else -> throw IllegalStateException()
            }
        }
    }
}
