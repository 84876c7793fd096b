/*
 * Two-case marker that picks whether the quick-selection screen is styled in the cardio colour or
 * the HIIT colour.
 */
package app.shred.android.feature.workout.session.quickselection

sealed class ExerciseType {
    object HiitType : ExerciseType()
    object CardioType : ExerciseType()
}
