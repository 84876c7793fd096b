/*
 * Pairs a Snowplow schema URI with the data sent under it.
 */
package app.analytics.snowplow.contexts

abstract class SchemaContext(val schema: String, val data: Map<String, Any>)
