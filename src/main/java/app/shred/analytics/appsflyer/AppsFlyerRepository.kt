/*
 * Posts the device's AppsFlyer id and an installation source to the server through SafeApiCaller's
 * flow. The response body is dropped and only success or failure is reported.
 */
package app.shred.analytics.appsflyer

import android.content.Context
import app.shred.android.analytics.appsflyer.AppsFlyerApi
import app.shred.android.common.network2.SafeApiCaller
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Sends the device's AppsFlyer id and installation source to the server for the signed-in user. */
class AppsFlyerRepository(
    private val context: Context,
    private val appsFlyerLib: AppsFlyerLib,
    private val appsFlyerApi: AppsFlyerApi,
    private val apiCallHandler: SafeApiCaller,
) {
    fun saveAppsFlyerInfo(installationSource: String): Flow<Result<Unit>> =
        apiCallHandler.safeApiFlow {
            // The AppsFlyer id is read from the SDK each time this lambda runs, and may be null.
            appsFlyerApi.setAppsFlyerId(AppsFlyerBody(appsFlyerLib.getAppsFlyerUID(context), installationSource))
        }.map { result -> result.map { } }
}
