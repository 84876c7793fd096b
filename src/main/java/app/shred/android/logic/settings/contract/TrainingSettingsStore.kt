package app.shred.android.logic.settings.contract

import app.shred.android.data.api.enums.CoachingStyle
import app.shred.android.data.api.enums.TrainingGoalType

/**
 * Goal type and coaching style are written as strings but read back as TrainingGoalType and
 * CoachingStyle values.
 */
interface TrainingSettingsStore {
  val email: String
  val headerItems: List<Pair<String, Int>>
  var workoutsNumber: Int
  var gender: String
  var skillLevel: String
  var trainingPlan: String
  var trainingIntensity: String
  var trainingComplexity: String
  fun getGoalType(): TrainingGoalType
  fun setGoalType(goalType: String)
  fun getCoachingStyle(): CoachingStyle
  fun setCoachingStyle(coachingStyle: String)
  fun setFirstName(firstName: String)
  fun setSelectedItem(selectedItem: String, position: Int)
  fun clearData()
}
