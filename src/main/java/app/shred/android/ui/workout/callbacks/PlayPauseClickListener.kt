/*
 * Toggles the cardio timer on each click and swaps the button icon to show what the next click
 * will do: play after stopping, pause after starting.
 */
package app.shred.android.ui.workout.callbacks

import android.view.View
import app.shred.android.R

class PlayPauseClickListener(val controller: ExerciseCardioFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (controller.running) {
            controller.stopTimer()
            // The icon changes only while the fragment has a context; the timer toggles either
            // way.
            controller.context?.let { context ->
                controller.binding!!.playPauseButton.setImageDrawable(context.getDrawable(R.drawable.ic_play_white))
            }
        } else {
            controller.startTimer()
            controller.context?.let { context ->
                controller.binding!!.playPauseButton.setImageDrawable(context.getDrawable(R.drawable.ic_pause))
            }
        }
    }
}
