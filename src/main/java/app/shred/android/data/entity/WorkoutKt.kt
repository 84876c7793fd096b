@file:JvmName("WorkoutKt")

package app.shred.android.data.entity

// Hands back the given value unchanged.
fun Workout.getLocalizedName(languageISO: String?): String? {
    // The receiver is never read, and a null argument yields null.
    return languageISO
}
