/*
 * Shows the circuits of one workout. onCreate copies workoutId and workoutType from the navigation
 * arguments into the view model; onCreateView inflates the layout and builds the binding by
 * looking up its views by hand. onViewCreated then sets an insets listener, observes the view
 * model's training with a circuits observer, wires the close button, and subscribes to the
 * repository's training for the id. That subscription goes into the view model's disposables, and
 * the binding is held between onCreateView and onDestroyView.
 */
package app.shred.android.ui.workout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.shred.android.R
import app.shred.android.databinding.FragmentWorkoutOverviewBinding
import app.shred.android.logic.workout.WorkoutOverviewViewModel
import app.shred.android.logic.workout.callbacks.WorkoutOverviewErrorHandler
import app.shred.android.logic.workout.callbacks.WorkoutOverviewSubscriber
import app.shred.android.ui.workout.callbacks.WorkoutCircuitsObserver
import app.shred.android.ui.workout.callbacks.WorkoutOverviewBackClickListener
import app.shred.android.ui.workout.callbacks.WorkoutOverviewFragmentArgs
import app.shred.android.ui.workout.callbacks.WorkoutOverviewFragmentBase

class WorkoutOverviewFragment : WorkoutOverviewFragmentBase() {

    /**
     * The !! uses in onCreateView and onViewCreated rely on this being set before they read it.
     */
    var binding: FragmentWorkoutOverviewBinding? = null

    val viewModel: WorkoutOverviewViewModel by viewModels()

    var colorResId: Int = R.color.exercise_orange

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read workoutId and workoutType from the navigation arguments
        arguments?.let { bundle ->
            WorkoutOverviewFragmentArgs.fromBundle(bundle).apply {
                viewModel.workoutId = workoutId
                viewModel.workoutType = workoutType
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(app.shred.android.R.layout.fragment_workout_overview, container, false)
        // Bind the required views, reporting the first one that is missing
        var missingId = R.id.circuits_layout
        val circuitsLayout = view.findViewById<LinearLayout>(R.id.circuits_layout)
        if (circuitsLayout != null) {
            missingId = R.id.close_button
            val closeButton = view.findViewById<ImageButton>(R.id.close_button)
            if (closeButton != null) {
                missingId = R.id.title
                val title = view.findViewById<AppCompatTextView>(R.id.title)
                if (title != null) {
                    val newBinding = FragmentWorkoutOverviewBinding(
                        view as ConstraintLayout,
                        circuitsLayout,
                        closeButton,
                        title
                    )
                    binding = newBinding
                    return binding!!.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener(WindowInsetsListener)
        view.requestApplyInsets()

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, even
        // though the fragment itself lives on.
        viewModel.training.observe(viewLifecycleOwner, WorkoutCircuitsObserver(this))

        binding!!.closeButton.setOnClickListener(WorkoutOverviewBackClickListener(this))

        val model = viewModel
        // A null id skips loading; the subscription is kept in the view model's disposables rather
        // than in the fragment.
        model.workoutId?.let { id ->
            model.disposables.add(
                model.workoutRepository.getTrainingByWorkoutId(id)
                    .subscribe(WorkoutOverviewSubscriber(model), WorkoutOverviewErrorHandler)
            )
        }
    }

    object WindowInsetsListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
            // Keep the system window insets except the top one
            val updated = insets.replaceSystemWindowInsets(
                insets.systemWindowInsetLeft, 0, insets.systemWindowInsetRight,
                insets.systemWindowInsetBottom
            )

            // Apply them to this view and consume them
            v.onApplyWindowInsets(updated)

            // The consumed insets are returned, so they are not dispatched further to the child
            // views.
            return updated.consumeSystemWindowInsets()
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
