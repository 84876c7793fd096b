package app.di;

import androidx.lifecycle.ViewModel;
import app.profile.followers.FollowersInjector;
import app.profile.followers.FollowingsInjector;
import app.shred.android.feature.profile.followers.presentation.FollowersViewModel;
import app.shred.android.feature.profile.followers.presentation.FollowingsViewModel;
import app.history.injection.WorkoutHistoryFragmentInjector;
import app.shred.android.feature.profile.logic.ProfileViewModel;
import app.shred.android.logic.history.WorkoutHistoryViewModel;
import app.shred.android.injection.profile.ProfileFragmentInjector;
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
 * Bindings of workout history, profile, followers and following: the application-wide ones here, the view models in ViewModels (one map entry
 * each) and Keys (their class names), and the injectors of its screens in Activities and Fragments.
 */
@Module
public abstract class ProfileModule {

  /** Installed in the view-model component. */
  @Module
  public abstract static class ViewModels {
    @Binds @IntoMap @StringKey("app.shred.android.feature.profile.followers.presentation.FollowersViewModel") @HiltViewModelMap
    abstract ViewModel followers(FollowersViewModel vm);

    @Binds @IntoMap @StringKey("app.shred.android.feature.profile.followers.presentation.FollowingsViewModel") @HiltViewModelMap
    abstract ViewModel followings(FollowingsViewModel vm);

    @Binds @IntoMap @StringKey("app.shred.android.feature.profile.logic.ProfileViewModel") @HiltViewModelMap
    abstract ViewModel profile(ProfileViewModel vm);

    @Binds @IntoMap @StringKey("app.shred.android.logic.history.WorkoutHistoryViewModel") @HiltViewModelMap
    abstract ViewModel workoutHistory(WorkoutHistoryViewModel vm);
  }

  /** Installed in the activity component. */
  @Module
  public abstract static class Keys {
    @Provides
    @ElementsIntoSet
    @HiltViewModelMap.KeySet
    static Set<String> keys() {
      return new HashSet<>(Arrays.asList(
          "app.shred.android.feature.profile.followers.presentation.FollowersViewModel",
          "app.shred.android.feature.profile.followers.presentation.FollowingsViewModel",
          "app.shred.android.feature.profile.logic.ProfileViewModel",
          "app.shred.android.logic.history.WorkoutHistoryViewModel"));
    }
  }

  /** Implemented by the activity component. */
  public interface Activities {
  }

  /** Implemented by the fragment component. */
  public interface Fragments extends FollowersInjector, FollowingsInjector, ProfileFragmentInjector,
      WorkoutHistoryFragmentInjector {
  }
}
