/*
 * Application entry point that Hilt injects, and that supplies WorkManager with a configuration
 * built on the injected HiltWorkerFactory. On creation it installs a global RxJava error handler,
 * initialises the time, blur and OneSignal push libraries, registers analytics activity callbacks,
 * and starts AppsFlyer tracking.
 */
package app.shred.android

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.jakewharton.threetenabp.AndroidThreeTen
import com.onesignal.OneSignal
import dagger.hilt.android.HiltAndroidApp
import io.alterac.blurkit.BlurKit
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import app.di.AnalyticsLifecycleCallbacks
import app.di.GeneratedApplicationBase
import app.shred.analytics.appsflyer.AppsFlyerTracking

@HiltAndroidApp open class ShredApplication: GeneratedApplicationBase(), Configuration.Provider {
    object ErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) = e.printStackTrace()
    }

    @Inject lateinit var tracker: MixpanelAPI
    @Inject lateinit var workerFactory: HiltWorkerFactory
    @Inject lateinit var appsFlyerService: AppsFlyerTracking

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        // Must run first: Hilt injects the lateinit fields here, and reading them earlier throws.
        super.onCreate()

        // Errors RxJava cannot deliver go to this handler, which only prints their stack trace
        // instead of passing them on to the thread.
        RxJavaPlugins.setErrorHandler(ErrorLogger)
        AndroidThreeTen.init(this)
        BlurKit.init(this)
        OneSignal.startInit(this)
            .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
            .unsubscribeWhenNotificationsAreDisabled(true)
            .init()
        registerActivityLifecycleCallbacks(AnalyticsLifecycleCallbacks(this))
        appsFlyerService.start()
    }
}
