/*
 * Holds the SharedPreferences that onboarding choices are kept in, trying an encrypted file named
 * by PREF_NAME and keeping the constructor's preferences when that fails. It also holds a LiveData
 * that OnboardingStore updates whenever a training plan is set. The key constants name the entries
 * that OnboardingStore reads and writes.
 */
package app.shred.registration.data

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.shred.android.data.api.enums.TrainingPlan
import java.io.IOException
import java.security.GeneralSecurityException

class OnboardingSession(
    prefs: SharedPreferences,
    context: Context,
) {
    companion object {
        private const val PREF_NAME = "onboarding_session"
        const val CONFIGURATION_TYPE_KEY = "CONFIGURATION_TYPE_KEY"
        const val COACHING_STYLE_KEY = "COACHING_STYLE_KEY"
        const val TRAINING_ENVIRONMENT_KEY = "TRAINING_ENVIRONMENT_KEY"
        const val GENDER_KEY = "GENDER_KEY"
        const val COMPLEXITY_KEY = "COMPLEXITY_KEY"
        const val DAY_PER_WEEK = "DAY_PER_WEEK"
        const val TRAINING_INTENSITY_KEY = "TRAINING_INTENSITY_KEY"
        const val TRAINING_GOAL_KEY = "TRAINING_GOAL_KEY"
        const val TRAINING_TYPE_KEY = "TRAINING_TYPE_KEY"
        const val TRACK_REPS_KEY = "TRACK_REPS_KEY"
    }

    /**
     * Assigned once in init to either the encrypted file or the passed-in preferences, so callers
     * must use this property rather than the constructor argument.
     */
    var prefs: SharedPreferences

    /**
     * Receives a new value on each OnboardingStore.setTrainingPlan call and is not reset by
     * completeOnboarding.
     */
    val planLiveData: MutableLiveData<TrainingPlan> = MutableLiveData()

    init {
        // Falls back to the given preferences when the encrypted ones can't be created
        var preferences = prefs

        try {
            // Gets or creates an AES-256-GCM master key; this step and the create call can both
            // throw, and either failure leaves the fallback in place.
            val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

            preferences = EncryptedSharedPreferences.create(
                PREF_NAME,
                masterKey,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        this.prefs = preferences
    }
}
