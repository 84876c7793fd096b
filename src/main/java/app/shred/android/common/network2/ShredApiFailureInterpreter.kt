/*
 * Maps an HTTP error status to a Failure: 401 to AuthRequiredError, 403 to ForbiddenError, and any
 * other code, such as 404 or 500, to ServerError; errorMessage is ignored.
 */
package app.shred.android.common.network2

import app.shred.android.common.error.Failure
import app.shred.android.ui.workout2.FailureMapper
import app.shred.android.common.network.ShredApiFailure

class ShredApiFailureInterpreter : FailureMapper {
    override fun toFailure(code: Int, errorMessage: String): Failure {
        return when (code) {
            401 -> ShredApiFailure.AuthRequiredError
            403 -> ShredApiFailure.ForbiddenError
            else -> ShredApiFailure.ServerError
        }
    }
}
