package app.shred.android.feature.workout.presentation

import android.os.Parcelable
import androidx.annotation.ColorRes
import app.shred.android.feature.workout.presentation.pages.circuit.model.ExerciseOverviewUiModel
import kotlinx.parcelize.Parcelize

/**
 * What QuickWorkoutCircuitOverviewDialogFragment shows of a quick cardio or HIIT circuit: its
 * exercises, its rounds and its accent colour (a colour resource id).
 */
@Parcelize
data class QuickWorkoutCircuitOverviewUiModel(
    val hideSwapFooter: Boolean,
    val type: QuickWorkoutCircuitOverviewType,
    val exercises: List<ExerciseOverviewUiModel>,
    val rounds: Int,
    @ColorRes val colorRes: Int,
) : Parcelable {

    sealed class QuickWorkoutCircuitOverviewType(val value: String) : Parcelable {
        @Parcelize
        object Cardio : QuickWorkoutCircuitOverviewType("cardio")

        @Parcelize
        object Hiit : QuickWorkoutCircuitOverviewType("hiit")

        /** A circuit of a standard workout, from its overview page. */
        @Parcelize
        object Circuit : QuickWorkoutCircuitOverviewType("circuit")
    }
}
