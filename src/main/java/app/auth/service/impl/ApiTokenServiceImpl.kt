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

    override fun getAccessToken(): String? = shredAppSettings.getAccessToken()

    override fun setAccessToken(accessToken: String?) {
        shredAppSettings.setAccessToken(accessToken)
    }

    override fun getRefreshToken(): String? = shredAppSettings.getRefreshToken()

    override fun setRefreshToken(refreshToken: String?) {
        shredAppSettings.setRefreshToken(refreshToken)
    }

    /**
     * Logs the user out locally. Both tokens are nulled, and the user, workout stats and cached
     * workouts are reset. The user id goes back to -1 and the weekly average back to 3. The
     * circuit, tracking and workout tables are emptied, and the Crashlytics user id is blanked so
     * later reports are not tied to the old account.
     */
    override fun clearTokens() {
        shredAppSettings.setAccessToken(null)
        shredAppSettings.setRefreshToken(null)
        shredAppSettings.setUserOnError(null)
        shredAppSettings.setUserId(-1)
        shredAppSettings.setUserOnAuthChange(null)
        shredAppSettings.setAverageWorkoutNumberPerWeek(3)
        shredAppSettings.setLastWorkoutDate(0L)
        shredAppSettings.setWorkoutQuantity(0)
        shredDatabase.circuitDao.clearAll()
        shredDatabase.trackingDao.clearAll()
        shredDatabase.workoutDao.clearAll()
        firebaseCrashlytics.setUserId("")
    }

    /**
     * Same as clearTokens; there is no extra session state to drop.
     */
    override fun clearSession() {
        clearTokens()
    }
}
