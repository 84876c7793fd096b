/*
 * Lets a type expose one read-only integer count.
 */
package app.shred.android.feature.workout.circuit

interface CountProvider {
    val count: Int
}
