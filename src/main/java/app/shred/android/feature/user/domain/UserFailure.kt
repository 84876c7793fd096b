/*
 * Defines the user feature's failures; its one case is NoWorkoutInProgress.
 */
package app.shred.android.feature.user.domain

import app.shred.android.common.error.Failure

sealed class UserFailure: Failure.FeatureFailure() {
    object NoWorkoutInProgress : UserFailure()
}
