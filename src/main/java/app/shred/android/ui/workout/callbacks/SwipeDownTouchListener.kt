/*
 * Opens the alternate-exercise options dialog when the user drags upward on the workout screen. It
 * does so once while showIntro stays false, and not when the last child fragment is a rest screen.
 * The ACTION_DOWN position is stored on the fragment so later ACTION_MOVE events can measure
 * against it.
 */
package app.shred.android.ui.workout.callbacks

import android.view.MotionEvent
import android.view.View
import app.shred.android.ui.workout.RestBetweenExercisesFragment
import app.shred.android.ui.workout.WorkoutInProgressFragment
import kotlin.math.abs

class SwipeDownTouchListener(private val fragment: WorkoutInProgressFragment, private val minSwipeDistance: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            fragment.swipeOffset = event.rawY
        }

        if (event.action == MotionEvent.ACTION_MOVE) {
            val swipeDiff = event.rawY - fragment.swipeOffset

            // rawY shrinks as the finger moves up. A down at 800 and a move to 600 give -200,
            // which triggers only if 200 exceeds minSwipeDistance.
            if (swipeDiff < 0 && abs(swipeDiff) > minSwipeDistance) {
                if (!fragment.showIntro) {
                    val lastFragment = fragment.childFragmentManager.fragments.lastOrNull()

                    lastFragment?.let {
                        if (it !is RestBetweenExercisesFragment) {
                            fragment.showIntro = true

                            fragment.alternateExerciseFragment?.show(fragment.childFragmentManager, ExerciseOptionsFragment::class.simpleName)
                        }
                    }
                }
            }
        }

        // Consuming every event, including ACTION_DOWN, keeps the following MOVE events coming to
        // this listener.
        return true
    }
}
