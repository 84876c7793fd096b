package app.shred.android.logic.main.quick

import app.shred.android.feature.equipment.data.EquipmentDataFailure
import app.shred.android.model.Equipment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each Result of an equipment list into a QuickSelectionViewModel state update: a success
 * clears loading and stores the list, a NoEquipmentFound failure applies showTestError, and any
 * other failure leaves state unchanged.
 */
internal class EquipmentCollector(
    private val viewModel: QuickSelectionViewModel
) : FlowCollector<Result<List<Equipment>>> {

    override suspend fun emit(value: Result<List<Equipment>>) {
        if (value.isSuccess) {
            val equipment = value.getOrThrow()
            viewModel.updateState { currentState ->
                currentState.copy(
                    isLoading = false,
                    equipment = equipment
                )
            }
        }

        val failure = value.exceptionOrNull()
        if (failure is EquipmentDataFailure.NoEquipmentFound) {
            viewModel.updateState(StateReducer.showTestError)
        }
    }
}
