/*
 * Immutable value holding a quote's text and its author string.
 */
package i.a.a.b.c.a.quote

public data class MotivationalQuote(
  public val quote: String,
  public val author: String,
)
