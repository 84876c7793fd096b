/*
 * Defines two singleton failure cases, NoWorkoutsFound and NextPageEmpty, under a sealed
 * Failure.DataFailure subtype.
 */
package app.shred.android.feature.profile.data

import app.shred.android.common.error.Failure

sealed class RecentWorkoutsFailure : Failure.DataFailure() {
    object NoWorkoutsFound : RecentWorkoutsFailure()

    object NextPageEmpty : RecentWorkoutsFailure()
}
