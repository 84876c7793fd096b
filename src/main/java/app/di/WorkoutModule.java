package app.di;

import app.mellebex.data.MelleBexRepositoryImpl;
import app.mellebex.model.LoggedRepsDataSource;
import app.shred.android.common.network2.SafeApiCaller;
import app.shred.android.data.dao.MotivationalQuoteDao;
import app.shred.android.data.dao.ParentWorkoutDao;
import app.shred.android.data.dao.UserProgressDao;
import app.shred.android.data.dao.WorkoutDao;
import app.shred.android.data.dao.WorkoutPathDao;
import app.shred.android.data.database.ShredDatabase;
import app.shred.android.data.api.impl.WorkoutApiImpl;
import app.shred.android.feature.workoutMelleBex.data.api.MelleBexApi;
import app.shred.android.preferences.PreferenceStore;
import app.shred.network.api.ApiClientFactory;
import app.shred.network.api.WorkoutApi2;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ElementsIntoSet;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import javax.inject.Singleton;

/**
 * Bindings of the WorkoutActivity flow, quick and body-part workouts, beginner mode, logging reps and weight (issue 8): the application-wide ones here, the view models in ViewModels (one map entry
 * each) and Keys (their class names), and the injectors of its screens in Activities and Fragments.
 */
@Module
public abstract class WorkoutModule {

  // The DAOs, by the type each getter of ShredDatabase returns (its names do not match them).
  @Provides
  static WorkoutDao workoutDao(ShredDatabase database) {
    return database.exerciseDao();
  }

  @Provides
  static WorkoutPathDao workoutPathDao(ShredDatabase database) {
    return database.trackingDao();
  }

  @Provides
  static MotivationalQuoteDao motivationalQuoteDao(ShredDatabase database) {
    return database.workoutDao();
  }

  @Provides
  static ParentWorkoutDao parentWorkoutDao(ShredDatabase database) {
    return database.muscleSplitDao();
  }

  @Provides
  static UserProgressDao userProgressDao(ShredDatabase database) {
    return database.circuitDao();
  }

  @Provides
  @Singleton
  static MelleBexApi melleBexApi(ApiClientFactory factory) {
    return factory.getConverterRetrofit().create(MelleBexApi.class);
  }

  @Provides
  @Singleton
  static LoggedRepsDataSource loggedRepsDataSource(SafeApiCaller safeApiCaller, MelleBexApi melleBexApi) {
    return new MelleBexRepositoryImpl(safeApiCaller, melleBexApi);
  }

  @Provides
  @Singleton
  static WorkoutApi2 workoutApi2(ApiClientFactory factory, PreferenceStore preferenceStore) {
    return new WorkoutApiImpl(factory, preferenceStore);
  }

  /** The legacy workout repository (WorkoutActivity flow, quick and body-part workouts, history). */
  @Provides
  @Singleton
  static app.shred.android.data.repository.WorkoutRepository legacyWorkoutRepository(WorkoutApi2 api,
      WorkoutPathDao workoutPathDao, WorkoutDao workoutDao, ParentWorkoutDao parentWorkoutDao,
      PreferenceStore preferenceStore, SafeApiCaller safeApiCaller) {
    return new app.shred.android.data.repository.impl.WorkoutRepositoryImpl(api, workoutPathDao, workoutDao,
        parentWorkoutDao, preferenceStore, safeApiCaller);
  }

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
