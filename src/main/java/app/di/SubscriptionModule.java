package app.di;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import app.billing.BillingLauncher;
import app.billing.ShredBillingClient;
import app.billing.ShredBillingClientImpl;
import app.billing.ShredBillingLauncher;
import app.billing.subscription.ActivityInjector;
import app.billing.subscription.RegisterSubscriptionInjector;
import app.services.analytics.AnalyticsTracker;
import app.services.logging.ErrorLogger;
import app.shred.android.logic.subscription.SubscriptionViewModel;
import app.shred.android.ui.listener.ErrorListener;
import app.shred.android.ui.workout2.WorkoutView;
import app.subscription.result.SelectionFragmentInjector;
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

/**
 * Bindings of subscription screens and billing: the application-wide ones here, the view models in ViewModels (one map entry
 * each) and Keys (their class names), and the injectors of its screens in Activities and Fragments.
 */
@Module
public abstract class SubscriptionModule {

  /** The billing client's analytics events go where the screens' events go. */
  @Provides
  static AnalyticsTracker analyticsTracker(ErrorListener events) {
    return events::onError;
  }

  /** The billing client's failures go to the crash reporter. */
  @Provides
  static ErrorLogger errorLogger(WorkoutView crashLogger) {
    return crashLogger::showError;
  }

  /** One per screen: each screen's purchase updates reach its own Play Billing client. */
  @Provides
  static ShredBillingClient shredBillingClient(Context context, ErrorLogger errors, AnalyticsTracker analytics) {
    return new ShredBillingClientImpl(context, errors, analytics);
  }

  @Provides
  static BillingLauncher billingLauncher(ShredBillingClient client) {
    return new ShredBillingLauncher(client);
  }

  /** Installed in the view-model component. */
  @Module
  public abstract static class ViewModels {
    @Binds
    @IntoMap
    @StringKey("app.shred.android.logic.subscription.SubscriptionViewModel")
    @HiltViewModelMap
    abstract ViewModel subscriptionViewModel(SubscriptionViewModel viewModel);
  }

  /** Installed in the activity component. */
  @Module
  public abstract static class Keys {
    @Provides
    @ElementsIntoSet
    @HiltViewModelMap.KeySet
    static Set<String> keys() {
      return new HashSet<>(Arrays.asList(
          "app.shred.android.logic.subscription.SubscriptionViewModel"));
    }
  }

  /** Implemented by the activity component. */
  public interface Activities {
  }

  /** Implemented by the fragment component. */
  public interface Fragments extends RegisterSubscriptionInjector, SelectionFragmentInjector,
      app.billing.subscription.FragmentInjector, ActivityInjector,
      app.billing.subscription.SubscriptionInjector {
  }
}
