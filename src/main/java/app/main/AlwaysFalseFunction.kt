/*
 * A shared no-argument callback that returns false on every call.
 */
package app.main

val AlwaysFalseFunction: () -> Boolean = { false }
