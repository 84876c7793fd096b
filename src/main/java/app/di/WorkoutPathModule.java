package app.di;

import android.content.Context;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import app.shred.android.common.network2.SafeApiCaller;
import app.shred.android.feature.workout.data.network.ExerciseApi;
import app.shred.android.feature.workout.data.network.MotivationalQuoteApi;
import app.shred.android.feature.workout.data.network.WorkoutApi;
import app.shred.android.feature.workout.circuit.WorkoutPathActivityListener;
import app.shred.android.feature.workout.data2.ExerciseRepositoryImpl;
import app.shred.android.feature.workout.data2.MotivationalQuoteRepositoryImpl;
import app.shred.android.feature.workout.data2.WorkoutRepositoryImpl;
import app.shred.android.feature.workoutPath.data.network.WorkoutPathApi;
import app.shred.android.feature.workoutpath.domain.WorkoutPathRepository;
import app.shred.android.preferences.PreferenceStore;
import app.shred.feature.workoutpath.data.WorkoutPathRepositoryImpl;
import app.shred.model.tracking.WorkoutRepository;
import app.shred.model.tracking.WorkoutStarter;
import app.shred.network.api.ApiClientFactory;
import app.workout.progress.WorkoutProgressSaver;
import dagger.Module;
import i.a.a.b.c.a.exercise.ExerciseSource;
import i.a.a.b.c.a.quote.MotivationalQuoteSource;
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
 * Bindings of today's plan: workout selection, the workout session, background saving (issue 7): the application-wide ones here, the view models in ViewModels (one map entry
 * each) and Keys (their class names), and the injectors of its screens in Activities and Fragments.
 */
@Module
public abstract class WorkoutPathModule {

  @Provides
  @Singleton
  static WorkoutApi workoutApi(ApiClientFactory factory) {
    return factory.getConverterRetrofit().create(WorkoutApi.class);
  }

  @Provides
  @Singleton
  static ExerciseApi exerciseApi(ApiClientFactory factory) {
    return factory.getConverterRetrofit().create(ExerciseApi.class);
  }

  @Provides
  @Singleton
  static MotivationalQuoteApi motivationalQuoteApi(ApiClientFactory factory) {
    return factory.getConverterRetrofit().create(MotivationalQuoteApi.class);
  }

  @Provides
  @Singleton
  static WorkoutPathApi workoutPathApi(ApiClientFactory factory) {
    return factory.getConverterRetrofit().create(WorkoutPathApi.class);
  }

  @Provides
  @Singleton
  static WorkoutRepository workoutRepository(WorkoutApi api, SafeApiCaller safeApiCaller) {
    return new WorkoutRepositoryImpl(api, safeApiCaller);
  }

  @Provides
  @Singleton
  static ExerciseSource exerciseSource(ExerciseApi api, SafeApiCaller safeApiCaller) {
    return new ExerciseRepositoryImpl(api, safeApiCaller);
  }

  @Provides
  @Singleton
  static MotivationalQuoteSource motivationalQuoteSource(MotivationalQuoteApi api, PreferenceStore preferences,
      SafeApiCaller safeApiCaller) {
    return new MotivationalQuoteRepositoryImpl(api, preferences, safeApiCaller);
  }

  @Provides
  @Singleton
  static WorkoutPathRepository workoutPathRepository(WorkoutPathApi api, SafeApiCaller safeApiCaller,
      PreferenceStore preferences) {
    return new WorkoutPathRepositoryImpl(api, safeApiCaller, preferences);
  }

  /** Saves a session's progress in the background (WorkoutProgressSaverWorker). */
  @Provides
  @Singleton
  static WorkoutStarter workoutStarter(Context context) {
    return new WorkoutProgressSaver(WorkManager.getInstance(context));
  }

  @Provides
  @IntoMap
  @StringKey("app.shred.android.feature.workout.presentation.workmanager.WorkoutProgressSaverWorker")
  static WorkerAssistedFactory<? extends ListenableWorker> workoutProgressSaverWorkerFactory(AppComponent component) {
    return new WorkoutProgressSaverWorkerFactory(component);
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
  public interface Activities extends WorkoutPathActivityListener {
  }

  /** Implemented by the fragment component. */
  public interface Fragments {
  }
}
