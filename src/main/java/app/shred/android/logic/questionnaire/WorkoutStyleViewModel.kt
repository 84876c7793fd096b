/*
 * Builds workout style items and appends them to a list the caller owns. The settings store is
 * exposed but not used here.
 */
package app.shred.android.logic.questionnaire

import androidx.lifecycle.ViewModel
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.logic.settings.contract.TrainingSettingsStore
import app.shred.android.model.WorkoutStyleItem
import javax.inject.Inject

class WorkoutStyleViewModel @Inject constructor(
    val onboardingRepository: TrainingSettingsStore
) : ViewModel() {

    fun addWorkoutStyleItem(
        data: MutableList<WorkoutStyleItem>,
        type: TrainingType,
        nameRes: Int,
        descriptionRes: Int,
        isDefaultSelected: Boolean,
        selectedData: WorkoutStyleItem?
    ) {
        // The item is selected only when selectedData has the same type; a null selectedData
        // leaves it unselected whatever isDefaultSelected is.
        val item = WorkoutStyleItem(
            type, nameRes, descriptionRes,
            isDefaultSelected, selectedData?.type == type
        )
        data.add(item)
    }
}
