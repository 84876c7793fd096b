package app.main

import android.view.View
import android.widget.TextView
import app.shred.android.ui.main.MainActivity

suspend fun workoutLeftTextCoroutine(
    activity: MainActivity,
    workoutLeftText: TextView,
) {
    val leftText = activity.viewModel.getWorkoutLeftCount()
    // A null count (a subscriber) keeps the previous text and hides the view.
    leftText?.let {
        workoutLeftText.text = it
    }
    workoutLeftText.visibility = if (leftText != null) View.VISIBLE else View.INVISIBLE
}
