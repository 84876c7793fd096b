/*
 * When a training arrives, picks the exercise at the fragment's circuit and exercise indices and
 * sets its title with the duration highlighted. It then starts the exercise's looping video and
 * stores the duration in the fragment before arming the start button.
 */
package app.shred.android.ui.workout.beginnermode.exercise

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Observer
import app.shred.android.R
import app.shred.android.model.Training
import com.google.android.exoplayer2.Player

internal class TrainingObserver(
    private val fragment: BeginnerExerciseFragment
) : Observer<Training> {

    override fun onChanged(training: Training) {
        val circuit = training.workout.circuitsModel[fragment.circuitIndex]
        val exercise = circuit.exercises[fragment.exerciseIndex]
        // Defaults to 20 seconds when setIndex has no matching set or the set's value is null.
        var secondsRemaining = 20
        if (exercise.sets.size > fragment.setIndex) {
            secondsRemaining = exercise.sets[fragment.setIndex].value?.toInt() ?: secondsRemaining
        }

        val timeString = fragment.getString(R.string.beginner_seconds, secondsRemaining)
        fragment.binding.exerciseTitleText.text = SpannableString(
            fragment.getString(
                R.string.exercise_for_seconds,
                exercise.title,
                timeString
            )
        ).apply {
            val color = fragment.resources.getColor(R.color.exercise_orange, null)
            // Colours from the first occurrence of the time text to the end of its last
            // occurrence; if the text appears once, only that text is coloured.
            setSpan(ForegroundColorSpan(color), indexOf(timeString), lastIndexOf(timeString) + timeString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        fragment.binding.skipText.text = fragment.getString(R.string.skip)

        fragment.binding.apply {
            exerciseVideoView.apply {
                setVideo(exercise.videoFile)
                setImageUrl(exercise.cover)
                controlsEnabled = false

                exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
                playVideo()
            }
        }

        fragment.secondsRemaining = secondsRemaining

        // The start button is armed last, so the start flow reads the secondsRemaining stored just
        // above.
        fragment.binding.startButton.setOnClickListener(StartButtonClickListener(fragment))
    }
}
