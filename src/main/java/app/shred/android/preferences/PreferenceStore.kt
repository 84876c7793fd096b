/*
 * Declares the store for persisted settings and session state: auth tokens, the cached user and
 * fields derived from it, workout path counters and saved workout progress, plus a few in-memory
 * flags. EncryptedPreferenceStore implements it, and callers that change a user field rely on it
 * writing the whole user back.
 */
package app.shred.android.preferences

import app.shred.android.data.api.enums.CoachingStyle
import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.api.response.User
import app.shred.android.model.WorkoutProgress

interface PreferenceStore {
    fun clearAllPreferences()

    fun markTooltipDisplayed()
    val user: User?
    val coachingStyle: CoachingStyle
    var trainingPlan: TrainingPlan
    val trainingIntensity: TrainingIntensity
    var workoutSessionDuration: Long
    fun resetBeginnerProgress()
    var beginnerProgress: Int
    var accessToken: String?
    var refreshToken: String?
    var isDataLoaded: Boolean
    var completedWorkoutNumber: Int
    var isWorkoutInProgress: Boolean
    fun saveWorkoutProgress(workoutProgress: WorkoutProgress?)
    val workoutProgress: WorkoutProgress?
    var lastWorkoutTime: Long
    var userId: Int?
    val firstName: String
    val gender: String
    val isTooltipDisplayed: Boolean
    var workoutQuantity: Int
    var workoutsNumberInPlanning: Int
    /**
     * Read-only and derived from lastPathWorkoutNumber and totalWorkoutPathWorkouts.
     */
    val nextWorkoutNumber: Int
    var totalWorkoutPathWorkouts: Int
    var lastPathWorkoutNumber: Int
    /**
     * Both clear methods take a token; the shown implementation only clears the stored user.
     */
    fun clearUserOnAuthChange(firebaseAuthToken: String?)
    fun clearUserOnError(firebaseAuthToken: String?)
    var selectedItems: List<String>?
    val homeTrainingType: TrainingType
    val isPaymentScreenDisabled: Boolean
    val trainingType: TrainingType
    fun saveUser(user: User?)
    var appInstallationSource: String
    fun setElapsedTimeMillis(elapsedTimeMillis: Long)
}
