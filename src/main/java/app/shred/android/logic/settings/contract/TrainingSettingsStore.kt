package app.shred.android.logic.settings.contract

import app.shred.android.data.api.enums.CoachingStyle
import app.shred.android.data.api.enums.TrainingGoalType

/**
 * Goal type and coaching style are written as strings but read back as TrainingGoalType and
 * CoachingStyle values. Each answer is written and read under one key.
 */
interface TrainingSettingsStore {
  fun saveGender(gender: String)
  fun getGender(): String
  fun setTrainingPlan(trainingPlan: String)
  fun getTrainingPlan(): String
  fun saveTrainingEnvironment(skill: String)
  fun getUserTrainingEnvironment(): String
  fun getSkillLevel(): String
  fun saveWorkoutDays(workoutsNumber: Int)
  fun getWorkoutsNumber(): Int
  fun saveTrainingGoal(goalType: String)
  fun getGoalType(): TrainingGoalType
  fun getUserTrainingGoal(): TrainingGoalType
  fun getFitnessGoal(): TrainingGoalType
  fun setComplexity(complexityType: String)
  fun getTrainingComplexity(): String
  fun saveTrainingIntensity(workoutLength: String)
  fun getWorkoutLength(): String
  fun setCoachingStyle(coachingStyle: String)
  fun getCoachingStyle(): CoachingStyle
  fun setTrainingTypeSelected(trainingType: String)
  fun getWorkoutStyle(): String
  fun getTrainingStyle(): String
  fun saveReps(exerciseName: String, count: Int)
  fun getHeaderItems(): List<Pair<String, Int>>
  fun completeOnboarding()
}
