/*
 * Screen where the user picks body parts for a workout, or cardio equipment, before a training is
 * loaded. Arguments read in `onCreate` set the navigation type, and `onCreateView` and
 * `onViewCreated` branch on that type. So the arguments must be read before the view is built. The
 * views are found by hand and wrapped into a binding object, which lives only between
 * `onCreateView` and `onDestroyView`. Selections flow from `SelectionAdapter` into the
 * activity-scoped `WorkoutViewModel` when the save button is pressed. Results and errors come back
 * through LiveData observers registered against the view lifecycle.
 */
package app.shred.android.ui.workout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.shred.android.R
import app.shred.android.logic.workout.BodyPartWorkoutViewModel
import app.shred.android.logic.workout.WorkoutViewModel
import app.shred.android.logic.workout.callbacks.CardioEquipmentContinuation
import app.shred.android.model.WorkoutNavigationType
import app.shred.android.ui.views.CustomSwitch

import app.shred.android.databinding.FragmentBodyPartWorkoutBinding
import app.shred.android.logic.workout.callbacks.WorkoutConfigurationType
import app.shred.android.ui.workout.callbacks.BodyPartWorkoutFragmentArgs
import app.shred.android.ui.workout.callbacks.BodyPartWorkoutFragmentBase
import app.shred.android.ui.workout.callbacks.BodyPartsObserver
import app.shred.android.ui.workout.callbacks.EquipmentListObserver
import app.shred.android.ui.workout.callbacks.WorkoutNavigationObserver
import app.shred.android.ui.workout.callbacks.WorkoutSwitchListener
import app.shred.android.presentation.adapter.SelectionAdapter
import app.shred.android.util.event.Resource

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import unnamed.BodyPartWorkoutClickListener

class BodyPartWorkoutFragment : BodyPartWorkoutFragmentBase() {

    /**
     * Set in `onCreateView` and cleared in `onDestroyView`. Every `binding!!` below assumes the
     * view currently exists.
     */
    @JvmField var binding: FragmentBodyPartWorkoutBinding? = null

    /**
     * Scoped to the activity, so selections written here are visible to other fragments of the
     * same activity. `bodyPartViewModel` is scoped to this fragment only.
     */
    val workoutViewModel: WorkoutViewModel by activityViewModels()
    val sharedWorkoutViewModel get() = workoutViewModel
    val attachedContext get() = context
    val bodyPartViewModel: BodyPartWorkoutViewModel by viewModels()

    /**
     * Created in `onCreateView`. `adapterOf` reads it and throws
     * `UninitializedPropertyAccessException` if called before then.
     */
    private lateinit var adapter: SelectionAdapter

    /**
     * Arguments
     */
    var backToPreviousScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, `navigationType` keeps the view model's existing value and
        // `backToPreviousScreen` stays false.
        if (arguments == null)
            return

        val args = BodyPartWorkoutFragmentArgs.fromBundle(requireArguments())

        // Stored in the fragment-scoped view model, which `onCreateView` and `onViewCreated` later
        // branch on.
        bodyPartViewModel.navigationType = args.workoutNavigation
        backToPreviousScreen = args.isAllowBackNavigation
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment framework adds the returned view
        // itself.
        val view = inflater.inflate(R.layout.body_part_workout_fragment, container, false)

        /** Every view of the layout is required **/
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup fails fast with a `NullPointerException` naming the missing resource,
        // instead of producing a partly built binding.
        val backButton = view.findViewById<ImageButton>(R.id.back_button) ?: missingView(R.id.back_button)
        val bodypartsRecyclerView = view.findViewById<RecyclerView>(R.id.bodyparts_recycler_view)
            ?: missingView(R.id.bodyparts_recycler_view)
        val loadingIndicator = view.findViewById<ProgressBar>(R.id.loading_indicator)
            ?: missingView(R.id.loading_indicator)
        val saveBodypartsButton = view.findViewById<Button>(R.id.save_bodyparts_button)
            ?: missingView(R.id.save_bodyparts_button)
        val switchWorkout = view.findViewById<CustomSwitch>(R.id.switch_workout) ?: missingView(R.id.switch_workout)
        val titleText = view.findViewById<AppCompatTextView>(R.id.title_text) ?: missingView(R.id.title_text)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar) ?: missingView(R.id.toolbar)
        // The cast assumes the layout root is a `LinearLayout` and throws `ClassCastException`
        // otherwise.
        binding = FragmentBodyPartWorkoutBinding(
            view as LinearLayout, backButton, bodypartsRecyclerView, loadingIndicator,
            saveBodypartsButton, switchWorkout, titleText, toolbar
        )

        /** Binding Adapters **/
        adapter = SelectionAdapter { adapter, _, hasSelectedItems ->
            val saveButtonVisibility = if (hasSelectedItems == true) View.VISIBLE else View.GONE

            // Runs on every selection change. The save button stays hidden while nothing is
            // selected, including when the flag is null.
            binding!!.saveBodypartsButton.visibility = saveButtonVisibility
        }
        /** Check navigation type **/
        when (bodyPartViewModel.navigationType) {
            // This branch wires its own listeners, indexed 0 for back and 1 for save, instead of
            // calling `bindButtonActions`.
            WorkoutNavigationType.PATH_WORKOUT -> {
                binding!!.switchWorkout.visibility = View.VISIBLE
                binding!!.titleText.visibility = View.GONE

                binding!!.backButton.setImageResource(R.drawable.button_back)

                // The switch state is taken from the ordinal of the stored training environment,
                // falling back to 0 when none is set yet.
                binding!!.switchWorkout.postSetState(workoutViewModel.trainingEnvironment.value?.ordinal ?: 0, false)

                /** Binding button listeners **/
                binding!!.backButton.setOnClickListener(BodyPartWorkoutClickListener(0, this))
                binding!!.switchWorkout.setOnStateChangeListener(WorkoutSwitchListener(this))
                binding!!.saveBodypartsButton.setOnClickListener(BodyPartWorkoutClickListener(1, this))
            }
        WorkoutNavigationType.CUSTOM_WORKOUT -> {
                setTitle(getString(R.string.choose))
                bindButtonActions(WorkoutNavigationType.CUSTOM_WORKOUT)
            }
            WorkoutNavigationType.CARDIO_SESSION -> {
                setTitle(getString(R.string.cardio))

                // `getDrawable` on a colour resource yields a plain colour drawable used as the
                // background.
                binding!!.saveBodypartsButton.background = requireContext().getDrawable(R.color.cardio_blue)
                binding!!.loadingIndicator.background = requireContext().getDrawable(R.color.cardio_blue)

                bindButtonActions(WorkoutNavigationType.CARDIO_SESSION)
            }
            else -> {
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references so the fragment does not hold the destroyed hierarchy while it
        // sits on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // `requestApplyInsets` makes the listener run now instead of waiting for the next insets
        // change.
        view.setOnApplyWindowInsetsListener(WindowInsetsListener)
        view.requestApplyInsets()

        binding!!.bodypartsRecyclerView.adapter = adapter
        binding!!.bodypartsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Disabling the item animator stops change animations when selection state rebinds rows.
        binding!!.bodypartsRecyclerView.itemAnimator = null

        // LiveData redelivers its latest value when an observer attaches. Flagging that value as
        // consumed first keeps an error from an earlier screen from being handled again here.
        workoutViewModel.trainingError.value?.consumed = true
        workoutViewModel.trainingError.observe(viewLifecycleOwner, WorkoutNavigationObserver(this))

        /** Live data listeners **/
        when (bodyPartViewModel.navigationType) {
            WorkoutNavigationType.PATH_WORKOUT, WorkoutNavigationType.CUSTOM_WORKOUT -> {

                /** Set previous value in toggle-button **/
                binding!!.switchWorkout.postSetState(workoutViewModel.trainingEnvironment.value?.ordinal ?: 0, false)

                bodyPartViewModel.bodyPartsLiveData.observe(viewLifecycleOwner, BodyPartsObserver(this))

                /** Get body parts for workout environment **/
                with(bodyPartViewModel) {
                    // Defaults to `GYM` when no environment has been chosen.
                    loadBodyParts(workoutViewModel.trainingEnvironment.value ?: WorkoutConfigurationType.GYM)
                }
            }
            WorkoutNavigationType.CARDIO_SESSION -> {
                bodyPartViewModel.equipmentLiveData.observe(viewLifecycleOwner, EquipmentListObserver(this))

                /** Load the equipment of the cardio gym **/
                with(bodyPartViewModel) {
                    // Collected in the view model's scope, not the view's, so the collection
                    // continues past this view's lifetime. Each emission is handed to a new
                    // `CardioEquipmentContinuation`.
                    equipmentRepository.getEquipment("Cardio Shred")
                        .onEach { CardioEquipmentContinuation(this)(it) }
                        .launchIn(viewModelScope)
                }
            }
            else -> {
            }
        }
    }

    /**
     * The close icon is the default, and it is replaced by the back arrow when this screen was
     * opened with back navigation allowed.
     */
    private fun setTitle(title: String) {
        binding!!.switchWorkout.visibility = View.GONE
        binding!!.titleText.visibility = View.VISIBLE
        binding!!.titleText.text = title
        binding!!.backButton.setImageResource(R.drawable.ic_close_24dp)

        if (backToPreviousScreen) {
            binding!!.backButton.setImageResource(R.drawable.button_back)
        }
    }

    private fun bindButtonActions(navigationType: WorkoutNavigationType) {
        // Stays a no-op for navigation types not handled below.
        var saveButtonClickAction : (view: View) -> Unit = {}

        // Back either pops the navigation stack or posts a pause signal to the shared view model,
        // depending on the argument read in `onCreate`.
        binding!!.backButton.setOnClickListener {
            if (backToPreviousScreen) {
                findNavController().navigateUp()
            } else {
                workoutViewModel.pauseSignal.value = Resource(true)
            }
        }

        when (navigationType) {
            WorkoutNavigationType.PATH_WORKOUT, WorkoutNavigationType.CUSTOM_WORKOUT -> {
                // The environment is read from the switch at click time, not from the stored
                // value. `GYM` picks the gym training type id and any other state picks the home
                // one. If intensity or either training type is still null, no training load is
                // started.
                saveButtonClickAction = {
                           workoutViewModel.bodyParts = adapter.selectedItems.toList()
                           val environmentEnum = WorkoutConfigurationType.fromState(binding!!.switchWorkout.state)

                           workoutViewModel.apply {
                               if (intensity.value != null && gymTrainingType.value != null && homeTrainingType.value != null) {
                                   val intensityId = intensity.value!!.value

                                   val typeId = if (environmentEnum == WorkoutConfigurationType.GYM) {
                                       gymTrainingType.value!!.value()
                                   } else {
                                       homeTrainingType.value!!.value()
                                   }

                                   loadTrainingByBodyParts(intensityId, typeId, bodyParts)
                               }
                           }
                       }
            }
            WorkoutNavigationType.CARDIO_SESSION -> {
                   // Cardio uses only the first selected item, or null when nothing is selected.
                   saveButtonClickAction = {
                           workoutViewModel.equipmentType = adapter.selectedItems.firstOrNull()
                            workoutViewModel.loadCardioWorkout()
                       }
            }
            else -> {
            }
        }

        // The loading indicator replaces the button before the action runs; nothing in this method
        // restores them.
        binding!!.saveBodypartsButton.setOnClickListener {
            binding!!.loadingIndicator.visibility = View.VISIBLE
            binding!!.saveBodypartsButton.visibility = View.GONE

            saveButtonClickAction(it)
        }
    }

    /**
     * A single stateless instance is shared by every fragment instance.
     */
    object WindowInsetsListener : View.OnApplyWindowInsetsListener {

        override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {

            v.onApplyWindowInsets(insets)

            // Returns the insets with system window insets consumed, so they are not passed on to
            // child views.
            return insets.consumeSystemWindowInsets();
        }
    }

    companion object {
        @JvmStatic fun adapterOf(fragment: BodyPartWorkoutFragment) = fragment.adapter
    }
}
