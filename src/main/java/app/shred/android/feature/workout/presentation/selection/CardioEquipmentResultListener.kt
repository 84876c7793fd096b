/*
 * Reads the chosen cardio equipment from a fragment result bundle. When it is present, the
 * listener resets the fragment's views and then emits the equipment to the view model.
 */
package app.shred.android.feature.workout.presentation.selection

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.shred.android.feature.workout.presentation.workoutSelection.WorkoutStartSelectionFragment

/**
 * Listens for the selected cardio equipment delivered as a fragment result
 */
class CardioEquipmentResultListener(
    val fragment: WorkoutStartSelectionFragment
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // If the key is absent or holds null, the whole result does nothing; the request key is
        // not checked.
        result.getString(RESULT_BUNDLE_KEY_CARDIO_EQUIPMENT)?.let { equipment ->
            with(fragment) {
                // Views are reset before the event is emitted, in that order, on the fragment
                // itself.
                resetViews()
                viewModel.actionChannel.tryEmit(WorkoutSelectionEvent.OnCardioEquipmentSelected(
                    equipment = equipment
                ))
            }
        }
    }

    companion object {
        //Keys for the bundle
        private const val RESULT_BUNDLE_KEY_CARDIO_EQUIPMENT = "bundle_key_selected_cardio_equipment"
    }
}
