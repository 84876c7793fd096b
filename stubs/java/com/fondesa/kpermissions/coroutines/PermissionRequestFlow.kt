// Stand-in for the library kpermissions-coroutines (com.fondesa.kpermissions.coroutines), which is not served here.
package com.fondesa.kpermissions.coroutines

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits each batch of results the request reports to its listeners, for as long as the flow is
 * collected. The listener is removed when collection stops.
 */
fun PermissionRequest.flow(): Flow<List<PermissionStatus>> = callbackFlow {
    val listener = object : PermissionRequest.Listener {
        override fun onPermissionsResult(result: List<PermissionStatus>) {
            trySend(result)
        }
    }
    addListener(listener)
    awaitClose { removeListener(listener) }
}
