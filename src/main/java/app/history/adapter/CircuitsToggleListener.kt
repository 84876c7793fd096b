/*
 * Shows or hides a workout row's circuit list on click and turns the expand button to 180° when
 * open and 0° when closed.
 */
package app.history.adapter

import android.view.View
import app.shred.android.databinding.ItemDayWorkoutHistoryDataBinding

class CircuitsToggleListener(private val binding: ItemDayWorkoutHistoryDataBinding) : View.OnClickListener{
    override fun onClick(v: View?) {
       // Only the layout's visibility decides the direction; the button's rotation is written here
       // but never read.
       if (binding.circuitsRegularLayout.visibility == View.VISIBLE) {
           binding.circuitsRegularLayout.visibility = View.GONE
           binding.displayExercisesButton.rotation = 0f

       } else {
           binding.circuitsRegularLayout.visibility = View.VISIBLE
           binding.displayExercisesButton.rotation = 180f
       }
    }
}
