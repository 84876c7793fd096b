/*
 * Closed set of singleton API failures in the data branch, so a when over them can be exhaustive.
 */
package app.shred.android.common.network

import app.shred.android.common.error.Failure

sealed class ShredApiFailure: Failure.DataFailure() {
    object ServerError : ShredApiFailure()
    object JsonParseError : ShredApiFailure()
    object RequestTimeoutError : ShredApiFailure()
    object ForbiddenError : ShredApiFailure()
    object AuthRequiredError : ShredApiFailure()
    object RefreshTokenExpiredError : ShredApiFailure()
}
