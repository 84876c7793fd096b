/*
 * Callable that converts a body-parts API response into the app's body-part model, yielding null
 * when the response carries no payload.
 */
package app.shred.android.data.repository.impl

import app.shred.android.data.api.response.BaseResponse
import app.shred.android.data.api.response.BodyPartsResponse
import app.shred.android.model.toBodyPart

import java.util.concurrent.Callable

class BodyPartsCallable<V>(private val response: BaseResponse<BodyPartsResponse>) : Callable<Any?> {
    override fun call(): Any? {
        // A null payload stays null through the cast, so call returns null instead of throwing.
        val bodyPartsResponse: BodyPartsResponse? = response.response as BodyPartsResponse?
        return if (bodyPartsResponse != null) bodyPartsResponse.toBodyPart() else null
    }
}
