package app.shred.analytics.appsflyer

import com.google.gson.annotations.SerializedName

/** Body of POST /appsFlyerId: the device's AppsFlyer id and where the app was installed from. */
data class AppsFlyerBody(
    @SerializedName("appsFlyerId")
    val appsFlyerId: String?,
    @SerializedName("installationSource")
    val installationSource: String,
)
