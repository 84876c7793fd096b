/*
 * Asks how many reps of an exercise were done, highlighting the exercise name in an orange title.
 * It shows the keyboard on the number field on resume and hides it when the view is destroyed.
 * Button clicks and text changes go to RepsSubmitClickListener and NextButtonTextWatcher, each
 * given this fragment.
 */
package app.registration.inject

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.shred.android.R
import app.shred.android.databinding.FragmentFitnessTestRepsBinding
import app.shred.android.logic.onboarding.beginnermode.FitnessCircuitTestViewModel
import app.shred.android.logic.onboarding.beginnermode.FitnessRepsTestViewModel
import app.shred.android.logic.workout.callbacks.KeyboardUtils
import app.shred.android.model.FitnessTestExerciseModel

class FitnessTestRepsFragment : InjectableFragmentSecondary() {
    val repsViewModel: FitnessRepsTestViewModel by viewModels()
    /**
     * This is resolved from the parent fragment, so it is the same instance the circuit fragment
     * uses.
     */
    val circuitViewModel: FitnessCircuitTestViewModel by viewModels({ requireParentFragment() })

    var binding: FragmentFitnessTestRepsBinding? = null
    var exercise: FitnessTestExerciseModel? = null

    companion object {
        fun newInstance(exercise: FitnessTestExerciseModel): FitnessTestRepsFragment {
            val fragment = FitnessTestRepsFragment()
            val args = Bundle()
            args.putParcelable("EXERCISE_TEST_ARG_KEY", exercise)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_fitness_test_reps, container, false)
        binding = FragmentFitnessTestRepsBinding.bind(view)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This must run before binding is nulled below, and the !! assumes the view was created.
        KeyboardUtils.hideKeyboard(binding!!.editTextNumberSigned)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested first so the keyboard attaches to this field.
        binding!!.editTextNumberSigned.requestFocus()
        KeyboardUtils.showKeyboard(binding!!.editTextNumberSigned)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument is nullable here, so a missing exercise leaves the name blank instead of
        // failing.
        exercise = arguments?.getParcelable("EXERCISE_TEST_ARG_KEY")
        val exerciseName = exercise?.name ?: ""

        val titleString = getString(R.string.how_many_did_you_do, exerciseName)
        val color = resources.getColor(R.color.exercise_orange, null)
        val spannable = SpannableString(titleString)
        val clickableSpan = ForegroundColorSpan(color)
        // As in the circuit fragment, the highlight runs from the first occurrence of the name to
        // the end of its last one.
        val firstIndex = titleString.indexOf(exerciseName)
        val lastIndex = titleString.lastIndexOf(exerciseName)
        spannable.setSpan(clickableSpan, firstIndex, lastIndex + exerciseName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding!!.tvExerciseTitle.text = spannable

        binding!!.nextButton.setOnClickListener(RepsSubmitClickListener(this))
        binding!!.editTextNumberSigned.addTextChangedListener(NextButtonTextWatcher(this))
    }
}
