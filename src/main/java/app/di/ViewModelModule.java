package app.di;

import dagger.Module;
import dagger.multibindings.ElementsIntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The view models that Hilt's factory creates: one map entry each (by class name), and the set of
 * those names, which tells the factory which view models are its own.
 */
@Module
public abstract class ViewModelModule {

  @Module
  public abstract static class Keys {
    @Provides
    @ElementsIntoSet
    @HiltViewModelMap.KeySet
    static Set<String> keys() {
      return new HashSet<>(Arrays.asList());
    }
  }
}
