/*
 * Supplies the application-level bindings. The Application serves as the Context, and from it come
 * the plain preferences, the Room database and the string resolver. The encrypted preference store
 * is built from the plain preferences, the tracker list and Crashlytics. The token service is
 * built on that store and the database, so the first request for it creates those singletons
 * first.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.room.Room;
import app.auth.service.ApiTokenService;
import app.auth.service.impl.ApiTokenServiceImpl;
import app.logging.EventTrackingErrorListener;
import app.shred.analytics.appsflyer.AppsFlyerTracking;
import app.shred.android.data.dao.Migrations;
import app.shred.android.data.database.ShredDatabase;
import app.shred.android.preferences.EncryptedPreferenceStore;
import app.shred.android.preferences.PreferenceStore;
import app.ui.resources.ContextStringResolver;
import app.ui.resources.StringResolver;
import app.shred.android.preferences.RemoteConfigLoader;
import app.shred.android.ui.listener.ErrorListener;
import app.shred.android.ui.listener.EventLogger;
import app.shred.android.ui.listener.EventParams;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import dagger.Module;
import dagger.Provides;
import java.util.Collections;
import java.util.List;
import javax.inject.Singleton;

/** The application's singletons: the context, storage, the analytics SDKs and the app's own services. */
@Module
public abstract class AppModule {

  /**
   * Binding Context to the Application means every provider that takes a Context receives the
   * application object, never an activity.
   */
  @Provides
  static Context context(Application application) {
    return application;
  }

  /** The plain preferences, which the stores use where encrypted preferences can't be opened. */
  @Provides
  static SharedPreferences preferences(Context context) {
    // For a package a.b the file is a.b_preferences. It is unscoped, but the platform returns the
    // same instance for a given file name, so every injection shares one object.
    return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
  }

  @Provides
  static StringResolver stringResolver(Context context) {
    return new ContextStringResolver(context);
  }

  /**
   * A singleton, so only one Room database is opened. Only the 12-to-13 migration is registered
   * here, so any other version step needs its own addMigrations entry.
   */
  @Provides
  @Singleton
  static ShredDatabase database(Context context) {
    return Room.databaseBuilder(context, ShredDatabase.class, ShredDatabase.DATABASE_NAME)
        .addMigrations(Migrations.INSTANCE.getMIGRATION_12_13())
        // The workout data layer reads Room on the main thread (completion, cached training).
        .allowMainThreadQueries().build();
  }

  @Provides
  static FirebaseCrashlytics crashlytics() {
    // getInstance returns the SDK's shared instance, so this provider yields the same object even
    // without a scope.
    return FirebaseCrashlytics.getInstance();
  }

  /** The trackers that receive the stored user. */
  @Provides
  static List<EventLogger> userTrackers() {
    // Collections.emptyList is immutable, so the store below is built with no trackers, and
    // nothing can be added to the list later.
    return Collections.emptyList();
  }

  @Provides
  @Singleton
  static PreferenceStore preferenceStore(SharedPreferences preferences, Context context,
      List<EventLogger> userTrackers, FirebaseCrashlytics crashlytics) {
    // A singleton, so every reader shares one store over the one preferences file. It is created
    // on first request, after the preferences, the tracker list and Crashlytics it takes.
    return new EncryptedPreferenceStore(preferences, context, userTrackers, crashlytics);
  }

  @Provides
  @Singleton
  static ApiTokenService apiTokenService(PreferenceStore preferences, ShredDatabase database,
      FirebaseCrashlytics crashlytics) {
    // Takes the singleton store and database, so asking for the token service also creates both of
    // those on first use.
    return new ApiTokenServiceImpl(preferences, database, crashlytics);
  }

  @Provides
  @Singleton
  static RemoteConfigLoader remoteConfigLoader() {
    return new RemoteConfigLoader();
  }

  /** The screens' analytics events go to the trackers that take them. */
  @Provides
  static ErrorListener errorListener() {
    // Unscoped: each injection builds its own listener, typed to EventParams.
    return new EventTrackingErrorListener<>(EventParams.class, Collections.emptyList());
  }

  /** No Mixpanel project token ships with the app's code. */
  @Provides
  @Singleton
  static MixpanelAPI mixpanel(Context context) {
    return MixpanelAPI.getInstance(context, "");
  }

  @Provides
  static AppsFlyerLib appsFlyerLib() {
    // Like Crashlytics, the SDK hands back its shared instance, so leaving this unscoped still
    // gives one object.
    return AppsFlyerLib.getInstance();
  }

  @Provides
  @Singleton
  static AppsFlyerTracking appsFlyerTracking(Context context, AppsFlyerLib appsFlyer) {
    return new AppsFlyerTracking(context, appsFlyer, "");
  }
}
