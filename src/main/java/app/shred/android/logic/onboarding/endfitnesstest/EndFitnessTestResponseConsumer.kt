/*
 * Posts an empty ActiveUsersModel to the view model when the response code falls in 200..300;
 * other codes leave it untouched.
 */
package app.shred.android.logic.onboarding.endfitnesstest

import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.logic.onboarding.beginnermode.EndFitnessTestViewModel
import app.shred.android.model.ActiveUsersModel
import io.reactivex.functions.Consumer

class EndFitnessTestResponseConsumer<T>(
    private val viewModel: EndFitnessTestViewModel
) : Consumer<T> {
    override fun accept(response: T) {
        val baseResponse = response as BaseResponseV2<*>
        // Inclusive range: codes 200 and 300 both pass.
        if (baseResponse.code in 200..300) {
            viewModel.activeUsersMutable.value = ActiveUsersModel(null, null)
        }
    }
}
