/*
 * Renews the access token with a refresh token and then refreshes the stored user. refreshToken
 * stores both new tokens through ApiTokenService and fetches the user. It then fills in missing
 * settings via fixFaultyTestAccounts and saves the user in PreferenceStore. The work runs on
 * Dispatchers.IO, and the Boolean result reflects only the token exchange.
 */
package app.auth.service.impl

import app.auth.service.ApiTokenService
import app.auth.service.TokenRepository
import app.shred.android.data.api.TokenApi
import app.shred.android.data.api.enums.CoachingStyle
import app.shred.android.data.api.enums.TrainingComplexityType
import app.shred.android.data.api.enums.TrainingEnvironmentType
import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.api.response.User
import app.shred.android.preferences.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class TokenRepositoryImpl(
    private val tokenApi: TokenApi,
    private val apiTokenService: ApiTokenService,
    private val shredAppSettings: PreferenceStore,
) : TokenRepository {

    override suspend fun refreshToken(refreshToken: String): Boolean {
        return withContext(Dispatchers.IO) {
                // request a new access token with the refresh token
                val response = tokenApi.refreshToken(refreshToken).body()
                // Success needs both code 200 and an access token object. A null body or any other
                // code returns false without touching the stored tokens.
                if (response?.code == 200 && response.accessToken != null) {
                    // save new access token
                    apiTokenService.setAccessToken(response.accessToken?.accessToken)
                    apiTokenService.setRefreshToken(response.accessToken?.refreshToken)
                    val meResponse = tokenApi.me().body()
                    // When the user fetch does not return code 200, nothing is saved, but the
                    // method still returns true because the tokens were renewed.
                    if (meResponse?.code == 200) {
                        val user = meResponse.response!!
                        fixFaultyTestAccounts(user)
                        // user is the same object as meResponse.response, so the settings filled
                        // in on the line above are the ones saved.
                        shredAppSettings.saveUser(meResponse.response)
                    }
                    true
                } else {
                    false
                }
        }
    }


    // Fills in missing settings of faulty test accounts.
    private suspend fun fixFaultyTestAccounts(user: User) {
        // Applies the same defaults as the post-login path. Each null setting gets a fixed default
        // and marks the user for upload; for example, a null skillLevel becomes INTERMEDIATE.
        var userOutdated = false
        if (user.settings?.coachingStyle == null) {
            user.settings?.coachingStyle = CoachingStyle.POSITIVE
            userOutdated = true
        }
        if (user.settings?.trainingIntensity == null) {
            user.settings?.trainingIntensity = TrainingIntensity.REGULAR
            userOutdated = true
        }
        if (user.settings?.trainingType == null) {
            user.settings?.trainingType = TrainingType.GYM_STANDARD
            userOutdated = true
        }
        if (user.settings?.homeTrainingType == null) {
            user.settings?.homeTrainingType = TrainingType.BODYWEIGHT_BASIC
            userOutdated = true
        }
        if (user.settings?.skillLevel == null) {
            user.settings?.skillLevel = TrainingEnvironmentType.INTERMEDIATE
            userOutdated = true
        }
        if (user.settings?.trainingComplexity == null) {
            user.settings?.trainingComplexity = TrainingComplexityType.SIMPLE
            userOutdated = true
        }
        // Only an existing language code is corrected, to the language code of the default
        // locale. An unset code stays unset.
        if (user.settings?.languageCode != null &&
            user.settings?.languageCode != Locale.getDefault().language
        ) {
            user.settings?.languageCode = Locale.getDefault().language
            userOutdated = true
        }
        // The server is updated only when at least one field was filled in or the language was
        // changed.
        if (userOutdated) {
            tokenApi.updateMe(user)
        }
    }

}
