/*
 * Runs the beginner fitness-test circuit. It picks one of two fixed three-exercise lists and gives
 * it to a pager that cannot be swiped. The pager moves forward only when the view model's
 * completed event fires. A step counter kept on the fragment sets both the pager position and the
 * page-indicator dots. After the last step the fragment navigates to the end-of-test screen, while
 * the close button asks for confirmation before going to the training-plan screen.
 */
package app.shred.android.feature.registration.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.shred.android.R
import app.shred.android.databinding.FragmentFitnessTestCircuitBinding
import app.shred.android.logic.onboarding.beginnermode.FitnessCircuitTestViewModel
import app.shred.android.model.FitnessTestExerciseModel
import app.shred.android.model.Gender
import app.registration.inject.HiltFitnessTestCircuitFragmentBase
import app.shred.registration.adapter.ExerciseFragmentAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FitnessTestCircuitFragment : HiltFitnessTestCircuitFragmentBase() {

    /**
     * Scoped to this fragment. Its circuitTitle chooses the exercise list, and its completed
     * LiveData moves the circuit forward.
     */
    private val viewModel: FitnessCircuitTestViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! below depends on
     * being called inside that window.
     */
    private var binding: FragmentFitnessTestCircuitBinding? = null

    /**
     * Current pager position. It starts at 0 and goes up by one per completed event, to at most 5.
     */
    private var step: Int = 0


    private lateinit var pagerAdapter: ExerciseFragmentAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_fitness_test_circuit, container, false).also {
            binding = FragmentFitnessTestCircuitBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When circuitTitle equals Gender.MALE.value, the second exercise is push-ups. Any other
        // value, including one that matches no gender, gets the high-knees list. Both lists put
        // jumping jacks first and squats last, and each entry has its own video link.
        val exercises =
            if (viewModel.circuitTitle == Gender.MALE.value) arrayListOf(
                FitnessTestExerciseModel(
                    getString(R.string.jumping_jacks),
                    "https://cdn.jwplayer.com/videos/uaOQMjE6-ICPnPmA6.mp4",
                    20,
                    0,
                    60
                ),
                FitnessTestExerciseModel(
                    getString(R.string.push_ups),
                    "https://cdn.jwplayer.com/videos/ZM7WsgnG-ICPnPmA6.mp4",
                    20,
                    0,
                    45
                ),
                FitnessTestExerciseModel(
                    getString(R.string.squats),
                    "https://cdn.jwplayer.com/videos/zFgmzSkt-ICPnPmA6.mp4",
                    20,
                    0,
                    40
                )
            )
            else arrayListOf(
                FitnessTestExerciseModel(
                    getString(R.string.jumping_jacks),
                    "https://cdn.jwplayer.com/videos/XtAlrDMT-ICPnPmA6.mp4",
                    20,
                    0,
                    60
                ),
                FitnessTestExerciseModel(
                    getString(R.string.high_knees),
                    "https://cdn.jwplayer.com/videos/rUGkBmpO-ICPnPmA6.mp4",
                    20,
                    0,
                    80
                ),
                FitnessTestExerciseModel(
                    getString(R.string.squats),
                    "https://cdn.jwplayer.com/videos/XaBV8VZp-ICPnPmA6.mp4",
                    20,
                    0,
                    40
                )
            )

        // The adapter is built from the list just chosen, so it always gets three exercises. A new
        // adapter is made each time the view is created.
        pagerAdapter = ExerciseFragmentAdapter(exercises, this)
        // Three dots with the first one active, matching pager position 0.
        binding!!.exercisePageIndicator.populateDots(3, 0)
        binding!!.viewPager.adapter = pagerAdapter
        // Swiping is off, so the pager only moves through setCurrentItem in the completed observer
        // below.
        binding!!.viewPager.isUserInputEnabled = false
        binding!!.viewPager.offscreenPageLimit = 1

        // Nothing leaves the screen until the user confirms. The stay button has no listener and
        // only dismisses the dialog.
        binding!!.btnClose.setOnClickListener {
            AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogCustom))
                .apply {
                    setMessage(R.string.close_fitness_test_dialog_text)
                    setPositiveButton(R.string.close) { _, _ ->
                        findNavController().navigate(
                            R.id.action_fitnessTestCircuitFragment_to_optimizingTrainingPlanFragment,
                            Bundle()
                        )
                    }
                    setNegativeButton(R.string.stay, null)
                    show()
                }
        }

        // Tied to the view lifecycle, so events stop arriving after onDestroyView clears binding.
        viewModel.completed.observe(
            viewLifecycleOwner
        ) {
            // Each event moves one position until step reaches 5, and the event after that leaves
            // for the end screen. Example: events one to five take step from 0 to 5, and the sixth
            // event navigates.
            if (step < 5) {
                step += 1
                // Integer division pairs positions onto dots: 0–1 light dot 0, 2–3 light dot 1,
                // and 4–5 light dot 2. For example, step 3 gives dot 1.
                binding!!.exercisePageIndicator.populateDots(3, step / 2)
                binding!!.viewPager.setCurrentItem(step, true)
            } else {
                findNavController().navigate(
                    R.id.action_fitnessTestCircuitFragment_to_fitnessTestEndFragment,
                    Bundle()
                )
            }
        }
    }

    companion object
}
