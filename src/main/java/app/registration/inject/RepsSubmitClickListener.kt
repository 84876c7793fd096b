/*
 * Validates the reps typed on a fitness-test reps page and either saves them or shows an
 * over-limit warning, using the fragment's binding, exercise, repsViewModel and circuitViewModel.
 * The only state kept between taps is whether tvExceededLimit is visible. For example, with max
 * reps 20 and input 25, the first tap shows the warning. A second tap still parses 25, which is
 * still above 20, so it takes the middle branch and saves 20.
 */
package app.registration.inject

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import app.shred.android.R
import app.shred.android.util.hideSoftKeyboard

/**
 * OnClickListener that validates and submits the reps entered for a fitness-test
 * exercise. Reps above the exercise's max reps first show a highlighted warning;
 * a further tap while the warning is visible saves the max reps instead.
 */
class RepsSubmitClickListener(private val fragment: FitnessTestRepsFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // The keyboard is hidden before parsing, so it closes even when the input is rejected
        // below.
        fragment.hideSoftKeyboard()
        // Text that is not a whole number is ignored.
        val reps = fragment.binding!!.editTextNumberSigned.text.toString().toIntOrNull() ?: return
        // Without an exercise the limit falls back to 60.
        val max = if (fragment.exercise != null) fragment.exercise!!.maxReps else 60
        var exerciseName = ""
        if (reps <= max) {
            val viewModel = fragment.repsViewModel
            exerciseName = fragment.exercise?.name ?: ""
            // The text is parsed again here; it is the same text that produced reps, so the saved
            // value equals reps.
            viewModel.repository.saveReps(
                exerciseName,
                fragment.binding!!.editTextNumberSigned.text.toString().toInt()
            )
            // Saving alone does not advance the circuit; markCompleted is called after every save.
            fragment.circuitViewModel.markCompleted()
        } else if (fragment.binding!!.tvExceededLimit.visibility == View.VISIBLE) {
            // Reached only on a tap made while the warning from an earlier tap is still showing.
            val viewModel = fragment.repsViewModel
            exerciseName = fragment.exercise?.name ?: ""
            val maxReps = if (fragment.exercise != null) fragment.exercise!!.maxReps else 60
            viewModel.repository.saveReps(exerciseName, maxReps)
            fragment.circuitViewModel.markCompleted()
        } else {
            // Hiding the input leaves its text unchanged, so the next tap parses the same
            // over-limit number.
            fragment.binding!!.editTextNumberSigned.visibility = View.GONE
            fragment.binding!!.tvReps.visibility = View.GONE
            fragment.binding!!.tvExerciseTitle.visibility = View.INVISIBLE
            fragment.binding!!.tvExceededLimit.visibility = View.VISIBLE
            // Unlike the earlier fallback of 60, this passes null to the warning string when there
            // is no exercise.
            val max = if (fragment.exercise != null) fragment.exercise!!.maxReps else null
            val fullText = fragment.getString(R.string.reps_more_than_limit_warning, max)
            val spanText = SpannableString(fullText)
            val color = fragment.resources.getColor(R.color.exercise_orange, null)
            // The span runs from the first occurrence of the max digits to the end of the last
            // one, so if they appear twice, everything between them is coloured too.
            val start = fullText.indexOf(fragment.exercise?.maxReps.toString())
            val end = fullText.lastIndexOf(fragment.exercise?.maxReps.toString())
            spanText.setSpan(ForegroundColorSpan(color), start, (end + fragment.exercise?.maxReps.toString().length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            fragment.binding!!.tvExceededLimit.text = spanText
        }
    }
}
