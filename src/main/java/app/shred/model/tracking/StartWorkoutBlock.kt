/*
 * Fills the manager's empty quote list, shuffled, from the repository's first emission, then
 * returns the given value as success.
 */
package app.shred.model.tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first

internal class StartWorkoutBlock(
    private val manager: WorkoutSessionManagerImpl,
    private val value: Any,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Any> {
        if (manager.motivationalQuotes.isEmpty()) {
            val deferred = scope.async {
                // A failed fetch adds nothing, so the next call fetches again.
                manager.motivationalQuoteRepository.getQuotes().first()
                    .getOrDefault(emptyList())
            }
            val quotes = deferred.await()
            manager.motivationalQuotes.addAll(quotes.shuffled())
        }
        return Result.success(value)
    }
}
