/*
 * Carries one logged activity: its name, duration, optional location name and type.
 */
package app.shred.android.model

class ActivityHistoryModel(
    val name: String,
    val duration: Int,
    val locationName: String?,
    val type: String
)
