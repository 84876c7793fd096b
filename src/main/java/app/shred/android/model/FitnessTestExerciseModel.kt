/*
 * Parcelable fitness test exercise state, where reps is the only field that can change after
 * construction.
 */
package app.shred.android.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FitnessTestExerciseModel(val name: String,
                                    val videoLink: String,
                                    val timeLimit: Int,
                                    var reps: Int, val maxReps: Int): Parcelable
