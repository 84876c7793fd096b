/*
 * Groups a ParentExercise with its list of AlternateExercise options.
 */
package app.shred.android.data.entity

data class ExerciseWithAlternatives(val exercise: ParentExercise,
                                    val alternatives: List<AlternateExercise>)
