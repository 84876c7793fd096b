package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ElementsIntoSet;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Bindings of subscription screens and billing (issue 11): the application-wide ones here, the view models in ViewModels (one map entry
 * each) and Keys (their class names), and the injectors of its screens in Activities and Fragments.
 */
@Module
public abstract class SubscriptionModule {

  /** Installed in the view-model component. */
  @Module
  public abstract static class ViewModels {
  }

  /** Installed in the activity component. */
  @Module
  public abstract static class Keys {
    @Provides
    @ElementsIntoSet
    @HiltViewModelMap.KeySet
    static Set<String> keys() {
      return new HashSet<>(Arrays.asList());
    }
  }

  /** Implemented by the activity component. */
  public interface Activities {
  }

  /** Implemented by the fragment component. */
  public interface Fragments {
  }
}
