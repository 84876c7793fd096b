/*
 * Onboarding answers sent with either registration request; every field is non-null, and the
 * workout count is the only number.
 */
package app.shred.android.data.api.request2

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys: environmentType is sent as skillLevel and
 * goalType as goal, so renaming these properties leaves the wire format unchanged.
 */
data class RegisterWorkoutSettings(
  @SerializedName("workoutsNumberInPlanning")
  val workoutsNumberInPlanning: Int,
  @SerializedName("gender")
  val gender: String,
  @SerializedName("skillLevel")
  val environmentType: String,
  @SerializedName("goal")
  val goalType: String,
  @SerializedName("coachingStyle")
  val coachingStyle: String,
  @SerializedName("trainingIntensity")
  val trainingIntensity: String,
  @SerializedName("trainingPlan")
  val trainingPlan: String,
  @SerializedName("trainingComplexity")
  val trainingComplexity: String,
  @SerializedName("trainingType")
  val trainingType: String,
  @SerializedName("homeTrainingType")
  val homeTrainingType: String,
)
