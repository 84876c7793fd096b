/*
 * Holds an alternative exercise's id, display names, cover and video references, equipment names
 * and a base flag.
 */
package app.shred.android.data.entity

data class AlternateExercise(
    var alternativeExerciseId: Int = 0,
    var displayName: String? = null,
    var uiDisplayName: String? = null,
    var cover: String? = null,
    var videoFile: String? = null,
    var equipment: Array<String>? = null,
    var isBase: Boolean = false
)
