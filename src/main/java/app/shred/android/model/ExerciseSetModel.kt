/*
 * Parcelable set entry whose prep defaults to 0 and stays private.
 */
package app.shred.android.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExerciseSetModel(
    var id: Int,
    var number: Int,
    private val prep: Int = 0,
    var value: String?
) : Parcelable
