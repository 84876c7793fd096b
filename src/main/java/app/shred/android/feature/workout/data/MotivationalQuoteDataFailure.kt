/*
 * Declares one data failure for not getting motivational quotes.
 */
package app.shred.android.feature.workout.data

import app.shred.android.common.error.Failure

internal sealed class MotivationalQuoteDataFailure: Failure.DataFailure() {
    object FailedToGetMotivationalQuotes : MotivationalQuoteDataFailure()
}
