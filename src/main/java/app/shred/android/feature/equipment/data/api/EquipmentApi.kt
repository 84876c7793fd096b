/*
 * Declares a Retrofit suspend call to /shredEquipment filtered by type; returning Response leaves
 * status checks to the caller.
 */
package app.shred.android.feature.equipment.data.api

import app.shred.android.data.api.response.v2.ParentEquipmentResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface EquipmentApi {
    @GET("/shredEquipment")
    suspend fun getEquipment(@Query("type") type: String): Response<ParentEquipmentResponse>

}
