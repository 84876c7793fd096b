/*
 * Carries one exercise decoded by Gson, with alternates, coaching steps, muscle groups and
 * tracking settings; annotated fields use the JSON keys their annotations name.
 */
package app.shred.android.data.entity

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

/**
 * Every parameter has a default, giving a no-arg constructor; equipment is transient, so Gson's
 * defaults skip it.
 */
data class ParentExercise(
    var id: Int = 0,
    var name: String? = null,
    var displayName: String? = null,
    @SerializedName("uiDisplayName") var uiDisplayName: String? = null,
    @SerializedName("default_tip") var defaultTip: String? = null,
    var isUseDefaultRepType: Boolean = false,
    @SerializedName("alternates_arr") var alternateExercises: List<AlternateExercise>? = null,
    @Transient var equipment: List<Equipment>? = null,
    var cover: String? = null,
    var video: String? = null,
    var videoFile: String? = null,
    var coaching: List<CoachingStep>? = null,
    var muscleGroups: List<MuscleSplit>? = null,
    var tracking: ExerciseTrackingSettings? = null,
    var exerciseId: Int? = 0
)
