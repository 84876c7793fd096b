/*
 * Configures the shared Firebase Remote Config instance on construction, limiting fetches to once
 * a day and loading in-app defaults from an XML resource; neither asynchronous call is awaited.
 */
package app.shred.android.preferences

import app.shred.android.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.TimeUnit

class RemoteConfigLoader {

    var remoteConfig: FirebaseRemoteConfig

    init {
        remoteConfig = FirebaseRemoteConfig.getInstance()

        // Remote config configuration
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(TimeUnit.DAYS.toSeconds(1))
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Load the in-app default values
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    companion object
}
