package app.di;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import app.auth.service.ApiTokenService;
import app.main.MainActivityInjector;
import app.main.MainFragmentInjector;
import app.shred.android.common.network2.SafeApiCaller;
import app.shred.android.data.database.ShredDatabase;
import app.shred.android.data.repository.UserRepository;
import app.shred.android.data.repository.impl.UserRepositoryImpl;
import app.shred.android.feature.subscription.data.SubscriptionApi;
import app.shred.android.logic.main.MainViewModel;
import app.shred.android.logic.main.training.TrainingViewModel;
import app.shred.android.ui.main.training.listeners.TrainingFragmentListener;
import app.shred.android.preferences.PreferenceStore;
import app.shred.android.util2.TrainingTextFormatter;
import app.shred.network.api.ApiClientFactory;
import app.shred.network.api.UserApi2;
import app.subscription.SubscriptionService;
import app.subscription.data.SubscriptionRepositoryImpl;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ElementsIntoSet;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import javax.inject.Singleton;

/**
 * Bindings of the main screen: training dashboard, drawer, notifications: the application-wide ones here, the view models in ViewModels (one map entry
 * each) and Keys (their class names), and the injectors of its screens in Activities and Fragments.
 */
@Module
public abstract class MainModule {

  /** The signed-in user (profile, summary, notifications); shared by every area. */
  @Provides
  @Singleton
  static UserRepository userRepository(UserApi2 userApi, ApiClientFactory factory, ShredDatabase database,
      SafeApiCaller safeApiCaller, ApiTokenService tokens, PreferenceStore preferences) {
    return new UserRepositoryImpl(userApi, factory, database.userProgressDao(), safeApiCaller, tokens, preferences);
  }

  @Provides
  @Singleton
  static SubscriptionApi subscriptionApi(ApiClientFactory factory) {
    return factory.getConverterRetrofit().create(SubscriptionApi.class);
  }

  /** The subscription status (GET subscription); shared by every area. */
  @Provides
  @Singleton
  static SubscriptionService subscriptionService(SafeApiCaller safeApiCaller, SubscriptionApi api,
      PreferenceStore preferences) {
    return new SubscriptionRepositoryImpl(safeApiCaller, api, preferences);
  }

  @Provides
  static TrainingTextFormatter trainingTextFormatter(Context context) {
    return new TrainingTextFormatter(context);
  }

  /** Installed in the view-model component. */
  @Module
  public abstract static class ViewModels {
    @Binds
    @IntoMap
    @StringKey("app.shred.android.logic.main.MainViewModel")
    @HiltViewModelMap
    abstract ViewModel mainViewModel(MainViewModel viewModel);

    @Binds
    @IntoMap
    @StringKey("app.shred.android.logic.main.training.TrainingViewModel")
    @HiltViewModelMap
    abstract ViewModel trainingViewModel(TrainingViewModel viewModel);
  }

  /** Installed in the activity component. */
  @Module
  public abstract static class Keys {
    @Provides
    @ElementsIntoSet
    @HiltViewModelMap.KeySet
    static Set<String> keys() {
      return new HashSet<>(Arrays.asList(
          "app.shred.android.logic.main.MainViewModel",
          "app.shred.android.logic.main.training.TrainingViewModel"));
    }
  }

  /** Implemented by the activity component. */
  public interface Activities extends MainActivityInjector {
  }

  /** Implemented by the fragment component. */
  public interface Fragments extends MainFragmentInjector, TrainingFragmentListener {
  }
}
