/*
 * Sealed user-data failures under Failure.DataFailure, with a singleton NoUserFound case.
 */
package app.shred.android.feature.user.data

import app.shred.android.common.error.Failure

sealed class UserDataFailure : Failure.DataFailure() {
    object NoUserFound : UserDataFailure()
}
