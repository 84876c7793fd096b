/*
 * Holds a user's settings as one mutable record that can be decoded from or encoded to JSON by
 * either Gson or kotlinx.serialization. The paired annotations give both libraries the same JSON
 * key for each property, so either library can read what the other wrote. Every property has a
 * default, so a key missing from the input leaves that property at null, false or zero.
 */
package app.shred.android.data.api.response

import app.shred.android.data.api.enums.CoachingStyle
import app.shred.android.data.api.enums.TrainingComplexityType
import app.shred.android.data.api.enums.TrainingEnvironmentType
import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.model.Gender
import app.shred.android.model.MeasureType
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each parameter has a default, so Kotlin also gives the class a no-argument constructor that Gson
 * can call, which keeps those defaults for absent keys. The JSON key differs from the property
 * name for avatarPhotoPath ("avatarPath") and languageCode ("language_code").
 * workoutsNumberInPlanning has no annotation, so both libraries use its property name.
 * isTrialActive is the only val, so it can be set only at construction or by decoding.
 */
@Serializable
data class UserSettings(
    var workoutsNumberInPlanning: Int = 0,

    @SerializedName("coachingStyle")
    @SerialName("coachingStyle")
    var coachingStyle: CoachingStyle? = null,

    @SerializedName("trainingType")
    @SerialName("trainingType")
    var trainingType: TrainingType? = null,

    @SerializedName("homeTrainingType")
    @SerialName("homeTrainingType")
    var homeTrainingType: TrainingType? = null,

    @SerializedName("trainingIntensity")
    @SerialName("trainingIntensity")
    var trainingIntensity: TrainingIntensity? = null,

    @SerializedName("skillLevel")
    @SerialName("skillLevel")
    var skillLevel: TrainingEnvironmentType? = null,

    @SerializedName("trainingPlan")
    @SerialName("trainingPlan")
    var trainingPlan: TrainingPlan? = null,

    @SerializedName("trainingComplexity")
    @SerialName("trainingComplexity")
    var trainingComplexity: TrainingComplexityType? = null,

    @SerializedName("gender")
    @SerialName("gender")
    var gender: String? = null,

    @SerializedName("coachPreference")
    @SerialName("coachPreference")
    var coachPreference: Gender? = null,

    @SerializedName("isTrialActive")
    @SerialName("isTrialActive")
    val isTrialActive: Boolean = false,

    @SerializedName("isPaymentScreenDisabled")
    @SerialName("isPaymentScreenDisabled")
    var isPaymentScreenDisabled: Boolean = false,

    @SerializedName("measurementUnits")
    @SerialName("measurementUnits")
    var measurementUnits: MeasureType? = null,

    @SerializedName("avatarPath")
    @SerialName("avatarPath")
    var avatarPhotoPath: String? = null,

    @SerializedName("language_code")
    @SerialName("language_code")
    var languageCode: String? = null,

    @SerializedName("tagline")
    @SerialName("tagline")
    var tagline: String? = null,
)
