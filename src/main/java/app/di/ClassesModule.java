/*
 * Wires the classes feature. Four Retrofit services are all created from the classes client of
 * ApiClientFactory, and repositories wrap each service together with SafeApiCaller. Players,
 * timers and the music manager are then combined by the session repository. The session repository
 * and the video player manager are singletons, so every screen of a class shares one session and
 * one set of players. The unscoped pieces under them are new on each injection, but the singleton
 * session keeps the instances it received first. The nested ViewModels and Keys modules must list
 * the same five class names.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import app.nav.classfeed.ClassFeedFragmentVisitor;
import app.classdetail.presentation.ClassDetailFragmentVisitor;
import app.classdetail.presentation.UserRecordingFragmentVisitor;
import app.nav.classcompleted.ClassCompletedFragmentVisitor;
import app.nav.classcompleted.HighlightVideoFragmentVisitor;
import app.shred.android.feature.classCompleted.presentation.ClassCompletedViewModel;
import app.shred.android.feature.classSession.presentation.ClassSessionViewModel;
import app.shred.classsession.ui.AsyncVideoInjector;
import app.shred.classsession.ui.ClassSessionInjector;
import app.shred.classsession.ui.ClassVideoInjector;
import app.shred.android.feature.classDetail.presentation.ClassDetailViewModel;
import app.shred.android.feature.classFeed.presentation.classCard.action.ClassCardInjector;
import app.shred.android.feature.classFeed.presentation.model.asyncCard.AsyncCardInjector;
import app.shred.android.feature.classFeed.presentation.ClassFeedViewModel;
import app.shred.android.injection.deepLink.DeepLinkActivityInjector;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import android.content.Context;
import app.classdetail.data.repository.ClassRepositoryImpl;
import app.classdetail.model.ClassRepository;
import app.classsession.domain.ClassSessionRepository;
import app.classsession.domain.TimerFactory;
import app.classsession.domain.TimerFactoryImpl;
import app.deeplink.DeepLinkProvider;
import app.deeplink.DeepLinkProviderImpl;
import app.encryption.Base64EncryptionHelper;
import app.encryption.EncryptionHelper;
import app.feed.model.FeedRepository;
import app.feed.repository.FeedRepositoryImpl;
import app.music.data.ClassMusicRepositoryImpl;
import app.music.model.ClassMusicManager;
import app.music.model.ClassMusicRepository;
import app.music.presentation.ClassMusicManagerImpl;
import app.recording.RecordingRepository;
import app.recording.repository.RecordingRepositoryImpl;
import app.shred.android.common.network2.SafeApiCaller;
import app.shred.android.feature.classDetail.data.network.ClassApi;
import app.shred.android.feature.classFeed.data.network.FeedApi;
import app.shred.android.feature.classMusic.data.ClassMusicApi;
import app.shred.android.feature.recording.data.network.RecordingApi;
import app.shred.android.util.ClassesUtilsKt;
import app.shred.network.api.ApiClientFactory;
import app.video.VideoPlayerFactory;
import app.video.VideoPlayerFactoryImpl;
import app.video.VideoPlayerManager;
import app.video.VideoPlayerManagerImpl;
import com.appsflyer.AppsFlyerLib;
import com.google.android.exoplayer2.SimpleExoPlayer;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ElementsIntoSet;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import javax.inject.Singleton;
import kotlinx.coroutines.Dispatchers;

/**
 * Bindings of classes: feed, detail, session, completion, shared links: the application-wide ones here, the view models in ViewModels (one map entry
 * each) and Keys (their class names), and the injectors of its screens in Activities and Fragments.
 */
@Module
public abstract class ClassesModule {

  /**
   * A singleton because Retrofit's create builds a new proxy on every call. All four API providers
   * use the classes client, so they resolve their paths against the same base URL.
   */
  @Provides
  @Singleton
  static ClassApi classApi(ApiClientFactory factory) {
    return factory.getClassesRetrofit().create(ClassApi.class);
  }

  @Provides
  @Singleton
  static FeedApi feedApi(ApiClientFactory factory) {
    return factory.getClassesRetrofit().create(FeedApi.class);
  }

  @Provides
  @Singleton
  static RecordingApi recordingApi(ApiClientFactory factory) {
    return factory.getClassesRetrofit().create(RecordingApi.class);
  }

  @Provides
  @Singleton
  static ClassMusicApi classMusicApi(ApiClientFactory factory) {
    return factory.getClassesRetrofit().create(ClassMusicApi.class);
  }

  @Provides
  static ClassRepository classRepository(SafeApiCaller caller, ClassApi api) {
    // Unscoped: each injection wraps the singleton ClassApi and the caller in a new repository.
    return new ClassRepositoryImpl(caller, api);
  }

  @Provides
  static RecordingRepository recordingRepository(SafeApiCaller caller, RecordingApi api) {
    return new RecordingRepositoryImpl(caller, api);
  }

  @Provides
  static FeedRepository feedRepository(FeedApi api, SafeApiCaller caller) {
    // This constructor takes the API first and the caller second, the reverse of
    // ClassRepositoryImpl and RecordingRepositoryImpl.
    return new FeedRepositoryImpl(api, caller);
  }

  @Provides
  static ClassMusicRepository classMusicRepository(ClassMusicApi api, SafeApiCaller caller) {
    return new ClassMusicRepositoryImpl(api, caller);
  }

  @Provides
  static ClassMusicManager classMusicManager(Context context) {
    // Each call builds a new ExoPlayer, so every manager owns its own player. The singleton
    // session repository keeps the manager, and its player, that it received first.
    return new ClassMusicManagerImpl(new SimpleExoPlayer.Builder(context).build(), Dispatchers.getMain());
  }

  @Provides
  static TimerFactory timerFactory() {
    return new TimerFactoryImpl();
  }

  @Provides
  static VideoPlayerFactory videoPlayerFactory(Context context) {
    // Unscoped; the singleton player manager below keeps the one factory it receives.
    return new VideoPlayerFactoryImpl(context);
  }

  /** One manager: the class session and its video screens share the players. */
  @Provides
  @Singleton
  static VideoPlayerManager videoPlayerManager(VideoPlayerFactory factory) {
    // Gets the main dispatcher, the same one the music manager is given, so player work from both
    // managers is dispatched on the main thread.
    return new VideoPlayerManagerImpl(factory, Dispatchers.getMain());
  }

  /** One session manager: the session screen and its video screens share it. */
  @Provides
  @Singleton
  static ClassSessionRepository classSessionRepository(ClassRepository classes,
      RecordingRepository recordings, ClassMusicRepository music, VideoPlayerManager videos,
      TimerFactory timers, ClassMusicManager musicManager) {
    // Built by a top-level Kotlin function, which Java reaches through the ClassesUtilsKt file
    // class. Because this binding is a singleton, the unscoped repositories, timer factory and
    // music manager passed in are created only once for it.
    return ClassesUtilsKt.createClassSessionRepository(classes, recordings, music, videos, timers, musicManager);
  }

  @Provides
  static EncryptionHelper encryptionHelper() {
    // Unscoped: each DeepLinkProvider gets a new Base64EncryptionHelper.
    return new Base64EncryptionHelper();
  }

  @Provides
  static DeepLinkProvider deepLinkProvider(Context context, AppsFlyerLib appsFlyer, EncryptionHelper encryption) {
    // The AppsFlyerLib comes from AppModule and is the SDK's shared instance, so deep links and
    // tracking use the same SDK object.
    return new DeepLinkProviderImpl(context, appsFlyer, encryption);
  }

  /** Installed in the view-model component. */
  @Module
  public abstract static class ViewModels {
    /**
     * Maps a view model's fully qualified class name to the instance Dagger builds. The keys are
     * only strings and aren't checked against the class, so a typo still compiles and puts this
     * map out of step with Keys.
     */
    @Binds
    @IntoMap
    @StringKey("app.shred.android.feature.classFeed.presentation.ClassFeedViewModel")
    @HiltViewModelMap
    abstract ViewModel classFeedViewModel(ClassFeedViewModel vm);

    @Binds
    @IntoMap
    @StringKey("app.shred.android.feature.classDetail.presentation.ClassDetailViewModel")
    @HiltViewModelMap
    abstract ViewModel classDetailViewModel(ClassDetailViewModel vm);

    @Binds
    @IntoMap
    @StringKey("app.shred.android.feature.classSession.presentation.ClassSessionViewModel")
    @HiltViewModelMap
    abstract ViewModel classSessionViewModel(ClassSessionViewModel vm);

    @Binds
    @IntoMap
    @StringKey("app.shred.android.feature.classCompleted.presentation.ClassCompletedViewModel")
    @HiltViewModelMap
    abstract ViewModel classCompletedViewModel(ClassCompletedViewModel vm);

    /**
     * AsyncSelectionViewModel isn't imported, so both the bound type and its key spell out the
     * full package.
     */
    @Binds
    @IntoMap
    @StringKey("app.shred.android.feature.classFeed.presentation.asyncSelection.AsyncSelectionViewModel")
    @HiltViewModelMap
    abstract ViewModel asyncSelectionViewModel(
        app.shred.android.feature.classFeed.presentation.asyncSelection.AsyncSelectionViewModel vm);
  }

  /** Installed in the activity component. */
  @Module
  public abstract static class Keys {
    @Provides
    @ElementsIntoSet
    @HiltViewModelMap.KeySet
    static Set<String> keys() {
      // Must hold exactly the names used as map keys in ViewModels, written character for
      // character the same.
      return new HashSet<>(Arrays.asList(
          "app.shred.android.feature.classFeed.presentation.ClassFeedViewModel",
          "app.shred.android.feature.classDetail.presentation.ClassDetailViewModel",
          "app.shred.android.feature.classSession.presentation.ClassSessionViewModel",
          "app.shred.android.feature.classCompleted.presentation.ClassCompletedViewModel",
          "app.shred.android.feature.classFeed.presentation.asyncSelection.AsyncSelectionViewModel"));
    }
  }

  /** Implemented by the activity component. */
  public interface Activities extends DeepLinkActivityInjector {
  }

  /** Implemented by the fragment component. */
  public interface Fragments extends ClassFeedFragmentVisitor, ClassCardInjector, AsyncCardInjector,
      ClassDetailFragmentVisitor, UserRecordingFragmentVisitor, ClassSessionInjector, ClassVideoInjector,
      AsyncVideoInjector, ClassCompletedFragmentVisitor, HighlightVideoFragmentVisitor,
      app.shred.android.feature.classFeed.presentation.asyncSelection2.AsyncSelectionFragmentInjector,
      app.shred.android.feature.classFeed.presentation.asyncSelection2.AsyncSelectionBaseInjector {
  }
}
