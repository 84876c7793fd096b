/*
 * Two workout kinds, each carrying its display label.
 */
package app.shred.android.data.repository.type

enum class WorkoutType2(
    val label: String
) {
    CARDIO("Cardio Shred"),
    HIIT("Shred")
}
