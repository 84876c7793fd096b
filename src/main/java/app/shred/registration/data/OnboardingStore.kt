/*
 * Implements TrainingSettingsStore on top of OnboardingSession.prefs, so every onboarding choice
 * is a string or int entry under one of the session's key constants. Each setter opens an editor,
 * writes one entry and commits with apply, which writes asynchronously. Each getter reads the same
 * key back and substitutes a fixed default when it is absent. Several getters delegate to one
 * another, so skill level and training environment always agree, as do workout style and training
 * style. completeOnboarding wipes the whole file, after which every getter returns its default
 * again.
 */
package app.shred.registration.data

import app.shred.android.data.api.enums.CoachingStyle
import app.shred.android.data.api.enums.TrainingComplexityType
import app.shred.android.data.api.enums.TrainingEnvironmentType
import app.shred.android.data.api.enums.TrainingGoalType
import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.logic.settings.contract.TrainingSettingsStore
import app.shred.android.model.Gender
import com.google.gson.Gson

class OnboardingStore(
    private val session: OnboardingSession,
) : TrainingSettingsStore {
    override fun setComplexity(complexityType: String) {
        with(session.prefs.edit()) {
            this?.putString(OnboardingSession.COMPLEXITY_KEY, complexityType)
            this?.apply()
        }
    }

    /**
     * Clears every key in the session file, so the tracked reps list and chosen plan are removed
     * as well; planLiveData keeps its last value.
     */
    override fun completeOnboarding() {
        with(session.prefs.edit()) {
            this?.clear()
            this?.apply()
        }
    }

    /**
     * Falls back to BEGINNER's value when nothing was saved, including right after
     * completeOnboarding.
     */
    override fun getUserTrainingEnvironment(): String = session.prefs.getString(OnboardingSession.TRAINING_ENVIRONMENT_KEY, null) ?: TrainingEnvironmentType.BEGINNER.value

    override fun getCoachingStyle(): CoachingStyle {
        val styleType = CoachingStyle.fromValue(session.prefs.getString(OnboardingSession.COACHING_STYLE_KEY, null) ?: CoachingStyle.POSITIVE.value)
        return styleType
    }

    override fun setCoachingStyle(coachingStyle: String) {
        with(session.prefs.edit()) {
            this?.putString(OnboardingSession.COACHING_STYLE_KEY, coachingStyle)
            this?.apply()
        }
    }

    /**
     * Decodes the JSON list written by saveReps; with no entry getString returns null, Gson
     * returns null for null input, and the elvis yields an empty list.
     */
    override fun getHeaderItems(): MutableList<Pair<String, Int>> {
        val mutableListTutorialType = TrackedRepsListType().type
        val json = session.prefs.getString(OnboardingSession.TRACK_REPS_KEY, null)
        return Gson().fromJson<MutableList<Pair<String, Int>>>(json, mutableListTutorialType) ?: mutableListOf()
    }

    override fun saveWorkoutDays(workoutsNumber: Int) {
        with(session.prefs.edit()) {
            this?.putInt(OnboardingSession.DAY_PER_WEEK, workoutsNumber)
            this?.apply()
        }
    }

    override fun saveGender(gender: String) {
        with(session.prefs.edit()) {
            this?.putString(OnboardingSession.GENDER_KEY, gender)

            this?.apply()
        }
    }

    override fun saveTrainingGoal(goalType: String) {
        with(session.prefs.edit()) {
            this?.putString(OnboardingSession.TRAINING_GOAL_KEY, goalType)
            this?.apply()
        }
    }

    override fun getGender(): String = session.prefs.getString(OnboardingSession.GENDER_KEY, null) ?: Gender.MALE.value

    /** The skill level shown on the plan summary: the stored training environment. */
    override fun getSkillLevel(): String = getUserTrainingEnvironment()

    /**
     * Unlike the other getters, this passes the default straight to getString, so a missing key
     * yields GYM's value.
     */
    override fun getTrainingPlan(): String = session.prefs.getString(OnboardingSession.CONFIGURATION_TYPE_KEY, TrainingPlan.GYM.value)!!

    /**
     * Defaults to 3 days per week until saveWorkoutDays has run.
     */
    override fun getWorkoutsNumber(): Int = session.prefs.getInt(OnboardingSession.DAY_PER_WEEK, 3)

    override fun setTrainingTypeSelected(trainingType: String) {
        with(session.prefs.edit()) {
            this?.putString(OnboardingSession.TRAINING_TYPE_KEY, trainingType)
            this?.apply()
        }
    }

    override fun getWorkoutLength(): String = session.prefs.getString(OnboardingSession.TRAINING_INTENSITY_KEY, null) ?: TrainingIntensity.MINI.value

    override fun getWorkoutStyle(): String = session.prefs.getString(OnboardingSession.TRAINING_TYPE_KEY, null) ?: TrainingType.GYM_BASIC.value()

    override fun getTrainingStyle(): String = getWorkoutStyle()

    override fun saveTrainingIntensity(workoutLength: String) {
        with(session.prefs.edit()) {
            this?.putString(OnboardingSession.TRAINING_INTENSITY_KEY, workoutLength)
            this?.apply()
        }
    }

    override fun getTrainingComplexity(): String = session.prefs.getString(OnboardingSession.COMPLEXITY_KEY, null) ?: TrainingComplexityType.SIMPLE.value

    override fun getGoalType(): TrainingGoalType {
        val type = TrainingGoalType.fromValue(session.prefs.getString(OnboardingSession.TRAINING_GOAL_KEY, null) ?: TrainingGoalType.GET_BIGGER.value)
        return type
    }

    override fun getUserTrainingGoal(): TrainingGoalType = getGoalType()

    override fun getFitnessGoal(): TrainingGoalType = getGoalType()

    override fun setTrainingPlan(trainingPlan: String) {
        with(session.prefs.edit()) {
            // Publishes the parsed plan through planLiveData before persisting the raw string;
            // LiveData.setValue must run on the main thread, so callers have to invoke this method
            // there.
            session.planLiveData.value =
                TrainingPlan.fromValue(
                    trainingPlan,
                )
            this?.putString(OnboardingSession.CONFIGURATION_TYPE_KEY, trainingPlan)
            this?.apply()
        }
    }

    override fun saveReps(
        exerciseName: String,
        count: Int,
    ) {
        val json = session.prefs.getString(OnboardingSession.TRACK_REPS_KEY, null)
        val listType = TrackedRepsListTypeAlt().getType()

        // Read-modify-write: the whole stored list is decoded, the new pair appended and the list
        // re-encoded. Repeated names are kept, e.g. saving ("Squat", 10) then ("Squat", 12) stores
        // two pairs.
        val currentList: MutableList<Pair<String, Int>> = Gson().fromJson<MutableList<Pair<String, Int>>>(json, listType) ?: mutableListOf()
        currentList.add(Pair(exerciseName, count))
        with(session.prefs.edit()) {
            this?.putString(OnboardingSession.TRACK_REPS_KEY, Gson().toJson(currentList))
            this?.apply()
        }
    }

    override fun saveTrainingEnvironment(skill: String) {
        with(session.prefs.edit()) {
            this?.putString(OnboardingSession.TRAINING_ENVIRONMENT_KEY, skill)
            this?.apply()
        }
    }
}
