/*
 * Registers the start, login and forgot-password view models for Hilt's view-model factory. Three
 * @Binds methods add map entries keyed by class name, and Keys contributes the same three names as
 * a set.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import app.shred.android.feature.start.StartViewModel;
import app.shred.android.logic.login.ForgotPasswordViewModel;
import app.shred.android.logic.login.LoginViewModel;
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
 * The view models that Hilt's factory creates: one map entry each (by class name), and the set of
 * those names, which tells the factory which view models are its own.
 */
@Module
public abstract class ViewModelModule {

  /**
   * Dagger builds StartViewModel through its own injectable binding. The key string must match its
   * getName(), because nothing checks the two against each other.
   */
  @Binds
  @IntoMap
  @StringKey("app.shred.android.feature.start.StartViewModel")
  @HiltViewModelMap
  abstract ViewModel startViewModel(StartViewModel viewModel);

  @Binds
  @IntoMap
  @StringKey("app.shred.android.logic.login.LoginViewModel")
  @HiltViewModelMap
  abstract ViewModel loginViewModel(LoginViewModel viewModel);

  @Binds
  @IntoMap
  @StringKey("app.shred.android.logic.login.ForgotPasswordViewModel")
  @HiltViewModelMap
  abstract ViewModel forgotPasswordViewModel(ForgotPasswordViewModel viewModel);

  @Module
  public abstract static class Keys {
    /**
     * This HashSet of three names is merged into the shared key set. It must stay in step with the
     * three map keys above.
     */
    @Provides
    @ElementsIntoSet
    @HiltViewModelMap.KeySet
    static Set<String> keys() {
      return new HashSet<>(Arrays.asList(
          "app.shred.android.feature.start.StartViewModel",
          "app.shred.android.logic.login.LoginViewModel",
          "app.shred.android.logic.login.ForgotPasswordViewModel"));
    }
  }
}
