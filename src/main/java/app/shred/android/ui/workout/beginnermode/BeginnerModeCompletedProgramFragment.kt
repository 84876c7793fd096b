/*
 * Shows the screen reached once the beginner program is completed: it greets the user by first
 * name, taken from the view model, and offers two ways on. One way continues to the
 * program-preparation screen, and the other resets beginner progress and returns to training. The
 * view binding is created in onCreateView, used in onViewCreated and cleared in onDestroyView, so
 * it is non-null only between those calls. The toolbar becomes the activity's support action bar,
 * and that cast throws if the host activity is not a MainActivity.
 */
package app.shred.android.ui.workout.beginnermode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.shred.android.R
import app.shred.android.databinding.FragmentBeginnerModeCompletedProgramBinding
import app.shred.android.logic.workout.beginnermode.BeginnerModeCompletedProgramViewModel
import app.shred.android.ui.main.MainActivity
import app.shred.android.ui.workout.beginnermode.exercise.BeginnerModeCompletedProgramFragmentBase

class BeginnerModeCompletedProgramFragment : BeginnerModeCompletedProgramFragmentBase() {

    private val viewModel: BeginnerModeCompletedProgramViewModel by viewModels()
    /**
     * Nulled in onDestroyView so the fragment keeps no reference to a destroyed view hierarchy
     * while it sits on the back stack.
     */
    private var binding: FragmentBeginnerModeCompletedProgramBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_beginner_mode_completed_program, container, false)
        binding = FragmentBeginnerModeCompletedProgramBinding.bind(view)
        // The assertion cannot fail here because the binding was assigned on the previous line.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The assertion holds because the fragment lifecycle always runs onCreateView before
        // onViewCreated.
        binding!!.let { safeBinding ->
            safeBinding.userProgramText.text =
                getString(R.string.user_program, viewModel.getUserFirstName())
            safeBinding.readyButton.setOnClickListener {
                findNavController().navigate(
                    R.id.action_beginnerModeCompletedProgramFragment_to_beginnerModePreparingProgramFragment,
                    Bundle(),
                    null
                )
            }
            safeBinding.startOverButton.setOnClickListener {
                // Only this button clears beginner progress; the ready button navigates with the
                // stored settings unchanged.
                viewModel.shredAppSettings.resetBeginnerProgress()
                findNavController().navigate(
                    R.id.action_beginnerModeCompletedProgramFragment_to_nav_training_fragment,
                    Bundle(),
                    null
                )
            }
            (activity as MainActivity).setSupportActionBar(safeBinding.toolbar)
        }
    }
}
