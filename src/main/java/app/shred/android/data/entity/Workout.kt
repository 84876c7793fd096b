/*
 * Carries one workout decoded by Gson, with its muscle split, level, type, intensity and circuits;
 * snake_case keys map onto the flag fields.
 */
package app.shred.android.data.entity

import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingType
import com.google.gson.annotations.SerializedName

/**
 * Alternate names let the display names be read from either camelCase or snake_case keys, while
 * writing uses the first name; defaults supply a no-arg constructor.
 */
class Workout(
    var id: Int = 0,
    @SerializedName(value = "displayName", alternate = ["display_name"])
    var displayName: String? = null,
    @SerializedName(value = "uiDisplayName", alternate = ["ui_display_name"])
    var uiDisplayName: String? = null,
    var muscleSplit: List<MuscleSplit>? = null,
    var name: String? = null,
    @SerializedName("is_active")
    var isActive: Boolean = false,
    @SerializedName("has_premium_equipment")
    var isHasPremiumEquipment: Boolean = false,
    @SerializedName("is_recommended")
    var isRecommended: Boolean = false,
    var level: TrainingType? = null,
    @SerializedName("workout_type")
    var workoutType: WorkoutType? = null,
    var intensity: TrainingIntensity? = null,
    var circuits: List<Circuit>? = null,
)
