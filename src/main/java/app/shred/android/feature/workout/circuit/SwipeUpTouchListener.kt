package app.shred.android.feature.workout.circuit

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

import app.shred.android.feature.workout.presentation.WorkoutSessionFragment
import app.shred.android.util.send

class SwipeUpTouchListener(
    private val fragment: WorkoutSessionFragment,
    private val touchSlop: Int
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // animationScale holds the rawY where the touch went down, and each MOVE is measured
            // from it.
            fragment.animationScale = event.rawY
        }

        if (event.action == MotionEvent.ACTION_MOVE) {
            // A negative deltaY means an upward move. For example, down at 800 and move at 760
            // gives -40, which is past a touchSlop of 24.
            val deltaY = event.rawY - fragment.animationScale

            // This fires on every MOVE past the slop while not resumed, so one drag can emit
            // OnAddExercise more than once.
            when {
                // swiped up
                deltaY < 0 && abs(deltaY) > touchSlop && !fragment.resumed -> {
                    fragment.viewModel.actionChannel.send(SessionAction.OnAddExercise)
                }
            }
        }

        // Returning true claims DOWN too, so the later MOVE events of the gesture keep arriving
        // here.
        return true
    }
}
