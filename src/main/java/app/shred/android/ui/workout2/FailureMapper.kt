/*
 * Turns an error code and message into a Failure value.
 */
package app.shred.android.ui.workout2

import app.shred.android.common.error.Failure

interface FailureMapper {
    fun toFailure(errorCode: Int, errorMessage: String): Failure
}
