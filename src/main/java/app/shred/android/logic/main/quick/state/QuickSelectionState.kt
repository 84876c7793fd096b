/*
 * Immutable quick selection state whose defaults mean not loading, no equipment, no video and no
 * error.
 */
package app.shred.android.logic.main.quick.state

import app.shred.android.model.Equipment
import app.shred.android.util.mvi.QuickSelectionStateType

data class QuickSelectionState(
    val isLoading: Boolean = false,
    val equipment: List<Equipment> = listOf(),
    val videoUrl: String? = null,
    val error: ErrorState? = null
) : QuickSelectionStateType
