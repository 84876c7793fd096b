/*
 * Fetches equipment of a given type as a flow of Results. The API call is wrapped in the injected
 * SafeApiCaller, and a private Flow and FlowCollector pair maps each emitted
 * ParentEquipmentResponse to a list of Equipment. Call failures pass through unchanged.
 */
package app.equipment.data

import app.equipment.domain.EquipmentRepository
import app.shred.android.common.network2.SafeApiCaller
import app.shred.android.data.api.response.v2.ParentEquipmentResponse
import app.shred.android.data.api.response.v2.toEquipment
import app.shred.android.feature.equipment.data.EquipmentDataFailure
import app.shred.android.feature.equipment.data.api.EquipmentApi
import app.shred.android.model.Equipment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EquipmentRepositoryImpl(
    private val equipmentApi: EquipmentApi,
    private val apiCallHandler: SafeApiCaller
) : EquipmentRepository {

    override fun getEquipment(type: String): Flow<Result<List<Equipment>>> =
        apiCallHandler.safeApiFlow {
            equipmentApi.getEquipment(type)
        }.let {
            EquipmentFlow(it)
        }

    /**
     * Every collection of this flow collects the upstream flow afresh, and each upstream value
     * goes through EquipmentFlowMapper before it reaches the downstream collector.
     */
    private class EquipmentFlow(private val flow: Flow<Result<ParentEquipmentResponse>>) : Flow<Result<List<Equipment>>> {

        override suspend fun collect(collector: FlowCollector<Result<List<Equipment>>>) {
            flow.collect(EquipmentFlowMapper(collector))
        }
    }

    private class EquipmentFlowMapper(private val collector: FlowCollector<Result<List<Equipment>>>) :
        FlowCollector<Result<ParentEquipmentResponse>> {

        /**
         * runCatching turns an empty equipment list into a failure holding
         * EquipmentDataFailure.NoEquipmentFound, and turns any exception from toEquipment into a
         * failure too, so a successful upstream value is never rethrown.
         */
        override suspend fun emit(value: Result<ParentEquipmentResponse>) {
            val mapped = value.fold(
                onSuccess = { equipmentRespose ->
                    runCatching {
                        when {
                            equipmentRespose.equipment.isEmpty() -> throw EquipmentDataFailure.NoEquipmentFound
                            else -> Result.success(equipmentRespose.equipment.map { it.toEquipment() })
                        }
                    }.getOrElse {
                        Result.failure(it)
                    }
                },
                onFailure = { Result.failure(it) }
            )
            collector.emit(mapped)
        }
    }
}
