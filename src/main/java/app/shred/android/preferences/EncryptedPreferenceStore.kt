/*
 * Persists the app's settings, tokens, cached user profile and workout counters in
 * SharedPreferences. It prefers an encrypted store and falls back to the injected plain one when
 * that store can't be opened. The user is kept as one Gson JSON string, and profile-derived
 * properties decode it on every read. A setter that changes one field rereads the user, changes it
 * and writes the whole object back through saveUser, which also pushes the user to Crashlytics and
 * every EventLogger. At construction a stored schema version is compared with the current one, and
 * a mismatch wipes all keys.
 */
package app.shred.android.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.shred.android.data.api.enums.CoachingStyle
import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.api.response.User
import app.shred.android.model.Gender
import app.shred.android.model.WorkoutProgress
import app.shred.android.ui.listener.EventLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.io.IOException
import java.security.GeneralSecurityException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * pref is used only when the encrypted store can't be created; each EventLogger in userTrackers
 * receives one event per saveUser call.
 */
class EncryptedPreferenceStore(
    pref: SharedPreferences, context: Context,
    private val userTrackers: List<EventLogger>,
    private val firebaseCrashlytics: FirebaseCrashlytics
) : PreferenceStore {
    /**
     * Assigned only in init, either to the encrypted store or to pref, and every read and write
     * below goes through it.
     */
    private var preferences: SharedPreferences
    override var workoutSessionDuration: Long
        get() = preferences.getLong(WORKOUT_SESSION_DURATION, 0)
        set(time) {
            val editor = preferences.edit()
            editor?.putLong(WORKOUT_SESSION_DURATION, time)
            editor?.apply()
        }

    override var userId: Int?
        get() = user?.id
        set(userId) {
            // A non-null id copies the stored user with that id, e.g. stored id 7, set 12 gives a
            // saved user with id 12; a null id, or no stored user, saves null and so clears the
            // user.
            var user: User? = null
            if (userId != null) {
                val currentUser = this.user
                if (currentUser != null) {
                    user = currentUser.copy(id = userId)
                }
            }
            saveUser(user)
        }

    /**
     * A null progress is stored as Gson's JSON null, which the workoutProgress getter turns back
     * into null.
     */
    override fun saveWorkoutProgress(workoutProgress: WorkoutProgress?) {
        val editor = preferences.edit()
        // Convert WorkoutProgress object to JSON string
        val json = Gson().toJson(workoutProgress)
        // Save JSON string with the key
        editor?.putString("workoutProgress", json)
        editor?.apply()
    }

    /**
     * Reads as 0 without a user or quantity; setting it when no user is stored saves null.
     */
    override var workoutQuantity: Int
        get() {
            val workoutQuantity = user?.workoutQuantity
            return workoutQuantity ?: 0
        }
        set(workoutQuantity) = saveUser(user?.copy(workoutQuantity = workoutQuantity))

    override val homeTrainingType: TrainingType
        get() = user?.settings?.homeTrainingType ?: TrainingType.fromString("")

    override fun markTooltipDisplayed() {
        val editor = preferences.edit()
        editor?.putBoolean(TOOLTIP_DISPLAYED, true)
        editor?.apply()
    }

    override val isPaymentScreenDisabled: Boolean
        get() = user?.settings?.isPaymentScreenDisabled ?: false

    override val trainingType: TrainingType
        get() = user?.settings?.trainingType ?: TrainingType.fromString("")

    /**
     * Defaults to "organic" when unset, and clearAllPreferences writes that same value back.
     */
    override var appInstallationSource: String
        get() = preferences.getString(APP_INSTALLATION_SOURCE, "organic")!!
        set(appInstallationSource) {
            val editor = preferences.edit()
            editor?.putString(APP_INSTALLATION_SOURCE, appInstallationSource)
            editor?.apply()
        }

    override var refreshToken: String?
        get() = preferences.getString(KEY_REFRESH_TOKEN, null)
        set(refreshToken) {
            val editor = preferences.edit()
            editor?.putString(KEY_REFRESH_TOKEN, refreshToken)
            editor?.apply()
        }

    override var beginnerProgress: Int
        get() = preferences.getInt(BEGINNER_PROGRESS, 0)
        set(beginnerProgress) {
            val editor = preferences.edit()
            editor?.putInt(BEGINNER_PROGRESS, beginnerProgress)
            editor?.apply()
        }

    override val isTooltipDisplayed: Boolean
        get() = preferences.getBoolean(TOOLTIP_DISPLAYED, false)

    override fun resetBeginnerProgress() {
        val editor = preferences.edit()
        editor?.putInt(BEGINNER_PROGRESS, 0)
        editor?.apply()
    }

    override val workoutProgress: WorkoutProgress?
        get() {
            // Retrieve JSON string associated with the key
            val json = preferences.getString("workoutProgress", null)
            // Convert JSON string back to WorkoutProgress object if it exists
            return if (json != null) {
                Gson().fromJson(json, WorkoutProgress::class.java)
            } else null
        }

    override val coachingStyle: CoachingStyle
        get() = user?.settings?.coachingStyle ?: CoachingStyle.POSITIVE

    /**
     * commit finishes the write before returning; no getter here reads this key, and
     * clearAllPreferences resets it to 0.
     */
    override fun setElapsedTimeMillis(elapsedTimeMillis: Long) {
        val editor = preferences.edit()
        editor?.putLong(WORKOUT_SESSION_ELAPSED_TIME_MILLIS, elapsedTimeMillis)
        editor?.commit()
    }

    override var lastPathWorkoutNumber: Int
        get() = preferences.getInt(LAST_PATH_WORKOUT_NUMBER, 0)
        set(number) {
            val editor = preferences.edit()
            // Negative numbers are stored as 0, e.g. -3 becomes 0; commit writes synchronously.
            val lastPathWorkoutNumber = if (number < 0) {
                0
            } else {
                number
            }
            editor?.putInt(LAST_PATH_WORKOUT_NUMBER, lastPathWorkoutNumber)
            editor?.commit()
        }

    override var workoutsNumberInPlanning: Int
        get() {
            val current = user
            // A missing user, missing settings or count, and a stored 0 all read as 3.
            val ret = current?.settings?.workoutsNumberInPlanning ?: 3
            return if(ret != 0) ret else 3
        }
        set(workoutsNumberInPlanning) {
            val current = user
            // Mutates settings on the freshly decoded copy and then saves it; with no stored user
            // this saves null.
            current?.settings?.workoutsNumberInPlanning = workoutsNumberInPlanning
            saveUser(current)
        }

    override var trainingPlan: TrainingPlan
        get() = user?.settings?.trainingPlan ?: TrainingPlan.GYM
        set(plan) {
            // Same read, mutate and save pattern; reads GYM when there is no user or settings.
            val currentUser = user
            currentUser?.settings?.trainingPlan = plan
            saveUser(currentUser)
        }

    override val trainingIntensity: TrainingIntensity
        get() = user?.settings?.trainingIntensity ?: TrainingIntensity.fromString("")

    override val gender: String
        get() = user?.settings?.gender ?: Gender.MALE.value

    override var totalWorkoutPathWorkouts: Int
        get() = preferences.getInt(TOTAL_WORKOUT_PATH_WORKOUTS, 0)
        set(number) {
            val editor = preferences.edit()
            editor?.putInt(
                TOTAL_WORKOUT_PATH_WORKOUTS, number
            )
            editor?.commit()
        }

    override val user: User?
        get() {
            // Decodes the stored JSON on every access, so each call returns a new object and
            // changes to it stay unsaved until saveUser is called.
            val gson = Gson()
            val userString = preferences.getString(USER_KEY, null)
            return if (userString != null) {
                gson.fromJson(userString, User::class.java)
            } else null
        }

    override var accessToken: String?
        get() = preferences.getString(ACCESS_TOKEN_KEY, null)
        set(accessTokenString) {
            val editor = preferences.edit()
            editor?.putString(ACCESS_TOKEN_KEY, accessTokenString)
            editor?.apply()
        }

    override var isWorkoutInProgress: Boolean
        get() = preferences.getBoolean(WORKOUT_IN_PROGRESS, false)
        set(isInProgress) {
            val editor = preferences.edit()
            editor?.putBoolean(WORKOUT_IN_PROGRESS, isInProgress)
            editor?.apply()
        }

    override fun saveUser(user: User?) {
        val editor = preferences.edit()
        // Gson writes a null user as JSON null, which the user getter reads back as null.
        editor?.putString(USER_KEY, Gson().toJson(user))
        editor?.apply()
        // For a null user Kotlin renders the id as "null", and that string goes to Crashlytics and
        // to every tracker.
        val userId = user?.id.toString()

        firebaseCrashlytics.setUserId(userId)
        for (ul in userTrackers) {
            // Epoch seconds are turned into milliseconds and formatted as a UTC date-time.
            val csvData: Array<Pair<String, String?>> = arrayOf(
                Pair("User ID", user?.id.toString()),
                Pair("First Name", user?.firstName),
                Pair("Last Name", user?.lastName),
                Pair("Email", user?.email),
                Pair("Registration Date", user?.registrationDateEpochSec?.let { formatDate(it * 1000) }),
                Pair("gender",user?.settings?.gender),
                Pair("training_level", user?.settings?.trainingType?.value())
            )
            // One event per tracker, sent with the user id string. Pairs without a value are left
            // out.
            ul.logEvent(user?.id.toString(), *csvData.mapNotNull { (key, value) -> value?.let { key to it } }.toTypedArray())
        }
    }

    override var lastWorkoutTime: Long
        get() = preferences.getLong(LAST_WORKOUT_TIME, 0L)
        set(time) {
            val editor = preferences.edit()
            editor?.putLong(LAST_WORKOUT_TIME, time)
            editor?.apply()
        }

    override fun clearUserOnAuthChange(firebaseAuthToken: String?) {
        // The token isn't used; saving null clears the stored user and reports "null" as the user
        // id.
        saveUser(null)
    }

    // Kept in memory only, not persisted
    override var completedWorkoutNumber: Int = 0

    /**
     * Like completedWorkoutNumber and selectedItems, this starts fresh with each instance.
     */
    override var isDataLoaded: Boolean = false

    override var selectedItems: List<String>? = null

    /**
     * Passing null to putString removes a key, so tokens, user and progress are deleted, while the
     * other keys get their defaults in one apply. lastPathWorkoutNumber, totalWorkoutPathWorkouts
     * and the in-memory fields are left as they are.
     */
    override fun clearAllPreferences() {
        val editor = preferences.edit()
        editor.putString(ACCESS_TOKEN_KEY, null)
        editor.putString(KEY_REFRESH_TOKEN, null)
        editor.putInt(COMPLETED_WORKOUT_NUMBER, 0)
        editor.putLong(LAST_WORKOUT_TIME, 0L)
        editor.putString("workoutProgress", null)
        editor.putLong(WORKOUT_SESSION_DURATION, 0L)

        editor.putBoolean(WORKOUT_IN_PROGRESS, false)
        editor.putBoolean(IS_SUBSCRIBED, false)
        editor.putLong(WORKOUT_COUNT, 0L)
        editor.putInt(BEGINNER_PROGRESS, 0)
        editor.putString(USER_KEY, null)
        editor.putBoolean(TOOLTIP_DISPLAYED, false)
        // Rewriting the current version keeps the init check from wiping the store again on the
        // next construction.
        editor.putInt(SCHEMA_VERSION_KEY, SCHEMA_VERSION)
        editor.putString(APP_INSTALLATION_SOURCE, "organic")
        editor.putLong(WORKOUT_SESSION_ELAPSED_TIME_MILLIS, 0L)
        editor.apply()
    }

    override val firstName: String
        get() = user?.firstName ?: ""

    override fun clearUserOnError(firebaseAuthToken: String?) {
        saveUser(null)
    }

    override val nextWorkoutNumber: Int
        get() = if (lastPathWorkoutNumber < totalWorkoutPathWorkouts) {
            lastPathWorkoutNumber + 1
        } else {
            1
        }

    init {
        // Any GeneralSecurityException or IOException while getting the key or opening the
        // encrypted file falls back to pref.
        try {
            val mainKeyAlias: String =
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            preferences = EncryptedSharedPreferences.create(
                "pr3f3r3nc3",
                mainKeyAlias,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
            preferences = pref
        } catch (e: IOException) {
            e.printStackTrace()
            preferences = pref
        }
        val version =
            preferences.getInt(SCHEMA_VERSION_KEY, -1)
        if (version != SCHEMA_VERSION) {
            val editor = preferences.edit()
            editor?.clear()?.commit()
            editor?.putInt(SCHEMA_VERSION_KEY, SCHEMA_VERSION)?.apply()
        }
    }

    /**
     * Called by saveUser with epoch seconds times 1000, e.g. 86,400 seconds become 86,400,000 ms
     * and format as 1970-01-02T00:00:00.
     */
    private fun formatDate(epochMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(epochMillis))

    companion object {
        private const val WORKOUT_SESSION_DURATION = "workoutSessionDuration"
        private const val TOOLTIP_DISPLAYED = "TOOLTIP_DISPLAYED"
        private const val APP_INSTALLATION_SOURCE = "APP_INSTALLATION_SOURCE"
        private const val KEY_REFRESH_TOKEN = "refreshToken"
        private const val BEGINNER_PROGRESS = "beginnerProgress"
        private const val WORKOUT_SESSION_ELAPSED_TIME_MILLIS = "workout_session_elapsed_time_millis"
        private const val LAST_PATH_WORKOUT_NUMBER = "lastPathWorkoutNumber"
        private const val TOTAL_WORKOUT_PATH_WORKOUTS = "total_workout_path_workouts"
        private const val USER_KEY = "shredUser"
        private const val ACCESS_TOKEN_KEY = "accessTokenString"
        private const val WORKOUT_IN_PROGRESS = "workoutInProgress"
        private const val LAST_WORKOUT_TIME = "lastWorkoutTime"
        private const val COMPLETED_WORKOUT_NUMBER = "completed_workout_number"
        private const val IS_SUBSCRIBED = "isSubscribed"
        private const val WORKOUT_COUNT = "workoutCount"
        private const val SCHEMA_VERSION_KEY = "SCHEMA_VERSION_KEY"
        // Changing this value wipes every stored key on the next construction through the init
        // check.
        private const val SCHEMA_VERSION = 6
    }
}
