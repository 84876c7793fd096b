/*
 * Data-layer failure type whose one case reports that no weight-reps logs exist.
 */
package app.shred.android.model

import app.shred.android.common.error.Failure

sealed class WeightRepsLogDataFailure : Failure.DataFailure() {
    object NoLogsFound : WeightRepsLogDataFailure()
}
