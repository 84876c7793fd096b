/*
 * Hosts a dialog where the user picks items for a custom workout, either a default body-part
 * workout or a cardio session, chosen from the fragment arguments. The workout type is read lazily
 * from the "customWorkoutType" argument. It decides the adapter's selection callback, the first
 * action sent to the view model, and which colours and header widgets are shown. onCreateView
 * binds the layout views into a binding that onViewCreated then uses, so onViewCreated depends on
 * onCreateView having succeeded. User input reaches the view model through its action channel,
 * state returns through LiveData to a renderer, and one-off effects are collected while the
 * fragment is started.
 */
package app.shred.android.feature.workout.presentation.workoutSelection.customWorkout

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.databinding.CustomWorkoutBinding
import app.shred.android.feature.workout.customWorkout.ui.CardioEquipmentSelectionFunction
import app.shred.android.feature.workout.customWorkout.ui.HiltCustomWorkoutDialogBase
import app.shred.android.feature.workout.customWorkout.ui.ItemSelectedCallback
import app.shred.android.feature.workout.customWorkout.ui.StateRenderer
import app.shred.android.feature.workout.customWorkout.ui.SwitchChangeListener
import app.shred.android.feature.workout.customWorkout.ui.SideEffectCollector
import app.shred.android.feature.workout.customWorkout.ui.WorkoutSelectionAction.CustomWorkoutAction
import app.shred.android.presentation.adapter.SelectionAdapter
import app.shred.android.ui.views.CustomSwitch
import com.google.android.material.button.MaterialButton
import unnamed.CustomWorkoutClickListener

class CustomWorkoutDialogFragment : HiltCustomWorkoutDialogBase() {
    companion object

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; the !! uses in onViewCreated rely on that window.
     */
    var binding: CustomWorkoutBinding? = null

    /**
     * A missing argument gives Default, so a caller that passes no type gets the body-part
     * workout.
     */
    val workoutType: CustomWorkoutType by lazy(WorkoutTypeArgument(this))
    /**
     * Gym body parts passed in by the caller; null when the key is missing or its value is not a
     * list. They are sent only with the Default initial action.
     */
    private val gymBodyParts: List<String>? by lazy(
        SavedBodyPartsLookup(
            this,
            "bundle_key_currently_selected_gym_body_parts",
        ),
    )
    private val homeBodyParts: List<String>? by lazy(
        SavedBodyPartsLookup(
            this,
            "bundle_key_currently_selected_home_body_parts",
        ),
    )

    /**
     * Built on first access, with the workout type choosing the selection callback: cardio
     * equipment handling for CardioSession and the generic item callback for Default.
     */
    val adapter: SelectionAdapter by lazy {
        when (workoutType) {
            CustomWorkoutType.CardioSession ->
                SelectionAdapter(
                    CardioEquipmentSelectionFunction(this),
                )
            CustomWorkoutType.Default -> {
                SelectionAdapter(
                    ItemSelectedCallback(this),
                )
            }
        }
    }

    val viewModel: CustomWorkoutViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate so the style is set before the dialog window is created; it gives the
        // dialog the app theme.
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.dialog_fragment_custom_workout, container, false)

        // Tracks the id of the view being looked up, so the first missing one can be reported.
        var missingViewId = R.id.back_button
        // Each lookup runs only if the one before succeeded, and missingViewId is advanced first,
        // so it names the first view not found. For example, if back_button and
        // bodyparts_recycler_view exist but loading_indicator does not, the exception names
        // loading_indicator.
        val backButton = view.findViewById<ImageButton>(R.id.back_button)
        if (backButton != null) {
            missingViewId = R.id.bodyparts_recycler_view
            val bodypartsRecyclerView = view.findViewById<RecyclerView>(R.id.bodyparts_recycler_view)
            if (bodypartsRecyclerView != null) {
                missingViewId = R.id.loading_indicator
                val loadingIndicator = view.findViewById<ProgressBar>(R.id.loading_indicator)
                if (loadingIndicator != null) {
                    missingViewId = R.id.save_bodyparts_button
                    val saveBodypartsButton = view.findViewById<MaterialButton>(R.id.save_bodyparts_button)
                    if (saveBodypartsButton != null) {
                        missingViewId = R.id.switch_workout
                        val switchWorkout = view.findViewById<CustomSwitch>(R.id.switch_workout)
                        if (switchWorkout != null) {
                            missingViewId = R.id.title_text
                            val titleText = view.findViewById<TextView>(R.id.title_text)
                            if (titleText != null) {
                                missingViewId = R.id.toolbar
                                val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
                                if (toolbar != null) {
                                    // The root is cast to LinearLayout, so a layout with a
                                    // different root type fails here with a ClassCastException.
                                    binding =
                                        CustomWorkoutBinding(
                                            view as LinearLayout,
                                            backButton,
                                            bodypartsRecyclerView,
                                            loadingIndicator,
                                            saveBodypartsButton,
                                            switchWorkout,
                                            titleText,
                                            toolbar,
                                        )

                                    return binding!!.root
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; the id is turned into its resource name so
        // the message is readable.
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Cleared before the views are torn down so the fragment keeps no reference to a destroyed
        // hierarchy.
        binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Default asks the view model to start from the saved gym and home selections, while
        // CardioSession sends the dismissed action instead.
        val initialAction =
            when (workoutType) {
                CustomWorkoutType.Default ->
                    CustomWorkoutAction.InitCustomWorkout(gymBodyParts, homeBodyParts)
                CustomWorkoutType.CardioSession ->
                    CustomWorkoutAction.CustomWorkoutDismissed
            }

        // tryEmit never suspends, and its result is not checked.
        viewModel.actionChannel.tryEmit(initialAction)

        // Shown immediately, before any state arrives; nothing in this method hides it again.
        binding!!.loadingIndicator.visibility = View.VISIBLE

        when (workoutType) {
            CustomWorkoutType.Default -> {
                // Only the default workout can switch between gym and home; the cardio branch
                // hides the switch and shows a fixed title instead.
                binding!!.switchWorkout.setOnStateChangeListener(SwitchChangeListener(this))
                binding!!.saveBodypartsButton.backgroundTintList =
                    ColorStateList.valueOf(requireContext().getColor(R.color.exercise_orange))
                binding!!.loadingIndicator.backgroundTintList =
                    ColorStateList.valueOf(requireContext().getColor(R.color.exercise_orange))
            }
            CustomWorkoutType.CardioSession -> {
                binding!!.switchWorkout.visibility = View.GONE
                binding!!.titleText.visibility = View.VISIBLE
                binding!!.titleText.text = getString(R.string.cardio)
                binding!!.saveBodypartsButton.backgroundTintList =
                    ColorStateList.valueOf(requireContext().getColor(R.color.cardio_blue))
                binding!!.loadingIndicator.backgroundTintList =
                    ColorStateList.valueOf(requireContext().getColor(R.color.cardio_blue))
            }
        }

        // Save exits with the chosen items; back exits with an empty selection, which launches nothing.
        binding!!.saveBodypartsButton.setOnClickListener(CustomWorkoutClickListener(1, this))

        binding!!.backButton.setOnClickListener(CustomWorkoutClickListener(0, this))

        // Tied to viewLifecycleOwner so rendering stops once the view is destroyed and binding has
        // become null.
        viewModel.stateLiveData.observe(
            viewLifecycleOwner,
            StateRenderer(this),
        )

        // Runs only while the fragment is started. The exit effect sets the fragment result and
        // dismisses the dialog.
        lifecycleScope.launchWhenStarted {
            SideEffectCollector(this@CustomWorkoutDialogFragment).collect()
        }
    }

    /**
     * Maps the switch position to a plan: 0 gives GYM, 1 gives HOME, and any other value, such as
     * 2, throws IllegalArgumentException.
     */
    fun toTrainingPlan(switchType: Int): TrainingPlan =
        when (switchType) {
            0 -> TrainingPlan.GYM
            1 -> TrainingPlan.HOME
            else -> throw IllegalArgumentException("unsupported switch type for TrainingPlan conversion")
        }

    /**
     * Lazy initializer for workoutType. A missing arguments bundle or a null value yields Default,
     * and any value that is not a CustomWorkoutType fails require with IllegalArgumentException.
     */
    private class WorkoutTypeArgument(
        private val fragment: Fragment,
    ) : Function0<CustomWorkoutType> {
        override fun invoke(): CustomWorkoutType {
            val value = fragment.arguments?.get("customWorkoutType")
            if (value == null) return CustomWorkoutType.Default

            require(value is CustomWorkoutType) {
                "Argument is wrong Extra Type or null"
            }

            return value
        }
    }

    /**
     * Lazy initializer for a saved selection under the given key; the safe cast returns null
     * instead of throwing when the value is not a List.
     */
    private class SavedBodyPartsLookup(
        private val fragment: Fragment,
        private val key: String,
    ) : Function0<List<String>?> {
        override fun invoke(): List<String>? = fragment.arguments?.get(key) as? List<String>
    }
}
