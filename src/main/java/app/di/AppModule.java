package app.di;

import android.app.Application;
import android.content.Context;
import app.shred.analytics.appsflyer.AppsFlyerTracking;
import com.appsflyer.AppsFlyerLib;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;

/** The application's singletons: the context, the analytics SDKs and the app's own services. */
@Module
public abstract class AppModule {

  @Provides
  static Context context(Application application) {
    return application;
  }

  /** No Mixpanel project token ships with the app's code. */
  @Provides
  @Singleton
  static MixpanelAPI mixpanel(Context context) {
    return MixpanelAPI.getInstance(context, "");
  }

  @Provides
  static AppsFlyerLib appsFlyerLib() {
    return AppsFlyerLib.getInstance();
  }

  @Provides
  @Singleton
  static AppsFlyerTracking appsFlyerTracking(Context context, AppsFlyerLib appsFlyer) {
    return new AppsFlyerTracking(context, appsFlyer, "");
  }
}
