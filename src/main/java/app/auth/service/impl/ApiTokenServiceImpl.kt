package app.auth.service.impl

import app.auth.service.ApiTokenService
import app.shred.android.data.database.ShredDatabase
import app.shred.android.preferences.PreferenceStore
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ApiTokenServiceImpl(
    private val shredAppSettings: PreferenceStore,
    private val shredDatabase: ShredDatabase,
    private val firebaseCrashlytics: FirebaseCrashlytics,
) : ApiTokenService {

    override fun getAccessToken(): String? = shredAppSettings.accessToken

    override fun setAccessToken(accessToken: String?) {
        shredAppSettings.accessToken = accessToken
    }

    override fun getRefreshToken(): String? = shredAppSettings.refreshToken

    override fun setRefreshToken(refreshToken: String?) {
        shredAppSettings.refreshToken = refreshToken
    }

    /**
     * Logs the user out locally. Both tokens are nulled, and the user, workout stats and cached
     * workouts are reset. The user id goes back to -1 and the weekly average back to 3. The user
     * progress, workout path and motivational quote DAOs empty their tables, and the Crashlytics
     * user id is blanked so later reports are not tied to the old account.
     */
    override fun clearTokens() {
        shredAppSettings.accessToken = null
        shredAppSettings.refreshToken = null
        shredAppSettings.clearUserOnError(null)
        shredAppSettings.userId = -1
        shredAppSettings.clearUserOnAuthChange(null)
        shredAppSettings.workoutsNumberInPlanning = 3
        shredAppSettings.lastWorkoutTime = 0L
        shredAppSettings.workoutQuantity = 0
        shredDatabase.userProgressDao().deleteAll()
        shredDatabase.workoutPathDao().refreshWorkouts()
        shredDatabase.motivationalQuoteDao().deleteAll()
        firebaseCrashlytics.setUserId("")
    }

    /**
     * Same as clearTokens; there is no extra session state to drop.
     */
    override fun clearSession() {
        clearTokens()
    }
}
