package app.main

import android.view.View
import android.widget.TextView

suspend fun workoutLeftTextCoroutine(
    activity: MainActivity,
    workoutLeftText: TextView,
) {
    val leftText = activity.viewModel.getWorkoutLeftCount()
    // A null count keeps the previous text; the view is hidden either way.
    leftText?.let {
        workoutLeftText.text = it
    }
    workoutLeftText.visibility = View.INVISIBLE
}
