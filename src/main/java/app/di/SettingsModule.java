/*
 * Registers the settings view models with Hilt's view-model factory and gathers the settings
 * screens' injector and listener interfaces for the generated components. ViewModels adds one map
 * entry per view model, keyed by its fully qualified class name, and Keys repeats exactly those
 * names as a set. The factory serves only a class whose name is in the key set, and then looks
 * that name up in the map, so the two lists must change together.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import app.shred.android.feature.accountSettings.GenderSettingsViewModel;
import app.shred.android.feature.accountSettings.MeasurementSettingsViewModel;
import app.shred.android.feature.accountSettings.NameEmailSettingsViewModel;
import app.shred.android.feature.accountSettings.PasswordSettingsViewModel;
import app.shred.android.feature.accountSettings.handlers.AccountSettingsFragmentInjector;
import app.shred.android.feature.accountSettings.handlers.GenderSettingsFragmentInjector;
import app.shred.android.feature.accountSettings.handlers.MeasurementSettingsFragmentInjector;
import app.shred.android.feature.accountSettings.handlers.NameEmailSettingsFragmentInjector;
import app.shred.android.feature.accountSettings.handlers.PasswordSettingsFragmentInjector;
import app.shred.android.data.repository.UserRepository;
import app.shred.android.logic.settings.TrainingSettingsViewModel;
import app.ui.selection.CoachingStyleSettingsListener;
import app.ui.selection.TrainerChoiceListener;
import app.ui.selection.TrainingIntensityListener;
import app.ui.selection.TrainingSettingsListener;
import app.ui.selection.TrainingStyleListener;
import app.ui.selection.WorkoutPerWeekListener;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ElementsIntoSet;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Bindings of account and training settings: the application-wide ones here, the view models in ViewModels (one map entry
 * each) and Keys (their class names), and the injectors of its screens in Activities and Fragments.
 */
@Module
public abstract class SettingsModule {

  /** Installed in the view-model component. */
  @Module
  public abstract static class ViewModels {
    @Binds @IntoMap @StringKey("app.shred.android.logic.settings.TrainingSettingsViewModel") @HiltViewModelMap
    abstract ViewModel trainingSettings(TrainingSettingsViewModel vm);

    @Binds @IntoMap @StringKey("app.shred.android.feature.accountSettings.PasswordSettingsViewModel") @HiltViewModelMap
    abstract ViewModel passwordSettings(PasswordSettingsViewModel vm);

    @Provides @IntoMap @StringKey("app.shred.android.feature.accountSettings.NameEmailSettingsViewModel") @HiltViewModelMap
    static ViewModel nameEmailSettings(UserRepository userRepository) {
      // The provider is unscoped, so each creation the factory requests returns a new instance.
      // The ViewModelStore keeps it alive, not Dagger.
      return new NameEmailSettingsViewModel(userRepository);
    }

    /**
     * This entry follows the same hand-built pattern as the name and email entry. Dagger fails the
     * build if any installed module binds this key a second time, because map keys must be unique.
     */
    @Provides @IntoMap @StringKey("app.shred.android.feature.accountSettings.GenderSettingsViewModel") @HiltViewModelMap
    static ViewModel genderSettings(UserRepository userRepository) {
      return new GenderSettingsViewModel(userRepository);
    }

    /**
     * This is the third view model that takes only a UserRepository, and it is constructed
     * directly like the other two.
     */
    @Provides @IntoMap @StringKey("app.shred.android.feature.accountSettings.MeasurementSettingsViewModel") @HiltViewModelMap
    static ViewModel measurementSettings(UserRepository userRepository) {
      return new MeasurementSettingsViewModel(userRepository);
    }
  }

  /** Installed in the activity component. */
  @Module
  public abstract static class Keys {
    @Provides
    @ElementsIntoSet
    @HiltViewModelMap.KeySet
    static Set<String> keys() {
      // These five names match the five map entries in ViewModels one for one. If a name is
      // missing here, the factory ignores that entry. If a name has no entry, the factory has no
      // provider for it.
      return new HashSet<>(Arrays.asList(
          "app.shred.android.logic.settings.TrainingSettingsViewModel",
          "app.shred.android.feature.accountSettings.PasswordSettingsViewModel",
          "app.shred.android.feature.accountSettings.NameEmailSettingsViewModel",
          "app.shred.android.feature.accountSettings.GenderSettingsViewModel",
          "app.shred.android.feature.accountSettings.MeasurementSettingsViewModel"));
    }
  }

  /** Implemented by the activity component. */
  public interface Activities {
  }

  /** Implemented by the fragment component. */
  public interface Fragments extends AccountSettingsFragmentInjector,
      PasswordSettingsFragmentInjector, GenderSettingsFragmentInjector, MeasurementSettingsFragmentInjector,
      NameEmailSettingsFragmentInjector,
      TrainingSettingsListener, TrainingStyleListener, TrainingIntensityListener, CoachingStyleSettingsListener,
      TrainerChoiceListener, WorkoutPerWeekListener {
  }
}
