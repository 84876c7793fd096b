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

    private var addSent = false

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // animationScale holds the rawY where the touch went down, and each MOVE is measured
            // from it.
            fragment.animationScale = event.rawY
            addSent = false
        }

        if (event.action == MotionEvent.ACTION_MOVE) {
            // A negative deltaY means an upward move. For example, down at 800 and move at 760
            // gives -40, which is past a touchSlop of 24.
            val deltaY = event.rawY - fragment.animationScale

            // This fires on the first MOVE past the slop while not resumed, so one drag emits
            // OnAddExercise at most once.
            when {
                // swiped up
                deltaY < 0 && abs(deltaY) > touchSlop && !fragment.resumed && !addSent -> {
                    addSent = true
                    fragment.viewModel.actionChannel.send(SessionAction.OnAddExercise)
                }
            }
        }

        // Returning true claims DOWN too, so the later MOVE events of the gesture keep arriving
        // here.
        return true
    }
}
