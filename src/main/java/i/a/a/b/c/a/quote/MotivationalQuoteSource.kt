/*
 * Declares a source that emits quote lists, each wrapped in a Result.
 */
package i.a.a.b.c.a.quote

import kotlinx.coroutines.flow.Flow

public interface MotivationalQuoteSource {
  public fun getQuotes(): Flow<Result<List<MotivationalQuote>>>
}
