/*
 * Builds the workout feature's network clients, repositories and screen helpers for Dagger/Hilt.
 * Four API interfaces come from the converter Retrofit client and EquipmentApi from the Gson one.
 * Each repository is a singleton built on its API plus SafeApiCaller, and one
 * WorkoutRepositoryImpl instance is exposed under two repository interfaces. The nested ViewModels
 * module puts three view models into Hilt's view-model map under their class names, and Keys lists
 * the same three names as the key set, so the strings in both places must stay identical. The
 * Activities and Fragments interfaces group the injector interfaces of the activity and fragment
 * components.
 */
package app.di;

import android.content.Context;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import app.equipment.data.EquipmentRepositoryImpl;
import app.equipment.domain.EquipmentRepository;
import app.shred.android.common.network2.SafeApiCaller;
import app.shred.android.data.repository.UserRepository;
import app.shred.android.feature.workout.circuit.ExerciseOverviewMapper;
import app.shred.android.feature.workout.presentation.selection.WorkoutSelectionContext;
import app.shred.android.feature.workout.presentation.selection.WorkoutSelectionStateManager;
import app.shred.android.feature.workout.presentation.workoutSelection.WorkoutSelectionViewModel;
import app.shred.android.feature.workout.session.quickselection.WorkoutPageFragmentInjector;
import app.shred.android.feature.workout.session.quickselection.WorkoutPageFactory;
import app.shred.android.feature.workout.session.quickselection.WorkoutTextFormatter;
import app.shred.android.ui.workout2.WorkoutView;
import app.subscription.SubscriptionService;
import app.shred.android.feature.equipment.data.api.EquipmentApi;
import app.shred.android.feature.workout.customWorkout.ui.CustomWorkoutDialogInjector;
import app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomWorkoutViewModel;
import app.shred.android.feature.workout.data.network.ExerciseApi;
import app.shred.android.feature.workout.data.network.MotivationalQuoteApi;
import app.shred.android.feature.workout.data.network.WorkoutApi;
import app.shred.android.feature.workout.circuit.WorkoutPathActivityListener;
import app.shred.android.feature.workout.circuit.WorkoutSessionFragmentListener;
import app.shred.android.feature.workout.presentation.WorkoutSessionViewModel;
import app.shred.android.feature.workout.presentation.selection.WorkoutStartSelectionFragmentInjector;
import app.shred.android.feature.workout.data2.ExerciseRepositoryImpl;
import app.workout.alternate.HiltFragmentInjector;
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
import androidx.lifecycle.ViewModel;
import dagger.Binds;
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
 * Bindings of today's plan: workout selection, the workout session, background saving: the application-wide ones here, the view models in ViewModels (one map entry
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
    // Uses the same converter client as the three APIs above, so all four share its request and
    // parsing setup.
    return factory.getConverterRetrofit().create(WorkoutPathApi.class);
  }

  /**
   * Provided as the concrete class so that both repository interfaces below can return this one
   * instance. Constructing the impl inside each of them would create two separate repositories.
   */
  @Provides
  @Singleton
  static WorkoutRepositoryImpl workoutRepositoryImpl(WorkoutApi api, SafeApiCaller safeApiCaller,
      PreferenceStore preferences) {
    return new WorkoutRepositoryImpl(api, safeApiCaller, preferences);
  }

  /**
   * Hands out the singleton impl under the tracking WorkoutRepository type; no new object is
   * created.
   */
  @Provides
  @Singleton
  static WorkoutRepository workoutRepository(WorkoutRepositoryImpl impl) {
    return impl;
  }

  /** The selection screen's workouts (WorkoutSelectionStateManager). */
  @Provides
  @Singleton
  static app.shred.android.feature.workout.data.WorkoutRepository selectionWorkoutRepository(
      WorkoutRepositoryImpl impl) {
    // The same instance again, under the selection feature's interface. That interface has the
    // same simple name as the one imported above, which is why the full package name is written
    // out.
    return impl;
  }

  /**
   * Callers see only ExerciseSource. The object behind it is an ExerciseRepositoryImpl built on
   * the exercise API.
   */
  @Provides
  @Singleton
  static ExerciseSource exerciseSource(ExerciseApi api, SafeApiCaller safeApiCaller) {
    return new ExerciseRepositoryImpl(api, safeApiCaller);
  }

  @Provides
  @Singleton
  static MotivationalQuoteSource motivationalQuoteSource(MotivationalQuoteApi api, PreferenceStore preferences,
      SafeApiCaller safeApiCaller) {
    // The argument order (api, preferences, caller) differs from the workout and path
    // repositories, so check it against this constructor when editing.
    return new MotivationalQuoteRepositoryImpl(api, preferences, safeApiCaller);
  }

  @Provides
  @Singleton
  static WorkoutPathRepository workoutPathRepository(WorkoutPathApi api, SafeApiCaller safeApiCaller,
      PreferenceStore preferences) {
    return new WorkoutPathRepositoryImpl(api, safeApiCaller, preferences);
  }

  @Provides
  @Singleton
  static EquipmentApi equipmentApi(ApiClientFactory factory) {
    // Unlike the four APIs above, equipment calls go through the Gson Retrofit client, so its
    // responses are parsed by that client's converter.
    return factory.getGsonRetrofit().create(EquipmentApi.class);
  }

  /** The equipment lists (GET /shredEquipment?type): cardio equipment of the custom workout dialog, quick workouts. */
  @Provides
  @Singleton
  static EquipmentRepository equipmentRepository(EquipmentApi api, SafeApiCaller safeApiCaller) {
    return new EquipmentRepositoryImpl(api, safeApiCaller);
  }

  /** Builds the selection screen's states (style, intensity, custom workout, cardio session). */
  @Provides
  static WorkoutSelectionStateManager workoutSelectionStateManager(
      app.shred.android.feature.workout.data.WorkoutRepository workoutRepository,
      WorkoutPathRepository workoutPathRepository, PreferenceStore preferences, UserRepository userRepository,
      Context context, SubscriptionService subscriptionService, WorkoutView errors) {
    // Not scoped, so every injection builds a fresh state manager with its own
    // ExerciseOverviewMapper and WorkoutTextFormatter. The repositories passed in are the shared
    // singletons.
    return new WorkoutSelectionStateManager(workoutRepository, workoutPathRepository, preferences, userRepository,
        new ExerciseOverviewMapper(new WorkoutTextFormatter(context, preferences), userRepository),
        subscriptionService, errors);
  }

  @Provides
  static WorkoutSelectionViewModel workoutSelectionViewModel(Context context, PreferenceStore preferences,
      UserRepository userRepository, WorkoutRepository workoutRepository, WorkoutSelectionStateManager stateManager) {
    // Unscoped as well. The application Context is wrapped in a new WorkoutSelectionContext on
    // every call.
    return new WorkoutSelectionViewModel(new WorkoutSelectionContext(context), preferences, userRepository,
        workoutRepository, stateManager);
  }

  /** Builds the workout session's pages (WorkoutSessionViewModel). */
  @Provides
  static WorkoutPageFactory workoutPageFactory(Context context, PreferenceStore preferences,
      UserRepository userRepository) {
    // Builds a separate mapper and formatter pair from the same context and preferences. It is not
    // shared with the state manager's pair.
    return new WorkoutPageFactory(context,
        new ExerciseOverviewMapper(new WorkoutTextFormatter(context, preferences), userRepository));
  }

  /** Saves a session's progress in the background (WorkoutProgressSaverWorker). */
  @Provides
  @Singleton
  static WorkoutStarter workoutStarter(Context context) {
    // The saver receives the WorkManager instance for this context. @Singleton keeps one saver for
    // the whole component.
    return new WorkoutProgressSaver(WorkManager.getInstance(context));
  }

  /**
   * Adds a factory to a string-keyed worker map. Hilt's worker factory looks workers up by class
   * name, so this key must equal the worker's fully qualified name or the worker will not be built
   * through this factory.
   */
  @Provides
  @IntoMap
  @StringKey("app.shred.android.feature.workout.presentation.workmanager.WorkoutProgressSaverWorker")
  static WorkerAssistedFactory<? extends ListenableWorker> workoutProgressSaverWorkerFactory(AppComponent component) {
    // The factory receives the whole AppComponent rather than individual dependencies.
    return new WorkoutProgressSaverWorkerFactory(component);
  }

  /** Installed in the view-model component. */
  @Module
  public abstract static class ViewModels {
    @Binds
    @IntoMap
    @StringKey("app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomWorkoutViewModel")
    @HiltViewModelMap
    abstract ViewModel customWorkoutViewModel(CustomWorkoutViewModel vm);

    @Binds
    @IntoMap
    @StringKey("app.shred.android.feature.workout.presentation.workoutSelection.WorkoutSelectionViewModel")
    @HiltViewModelMap
    abstract ViewModel workoutSelectionViewModel(WorkoutSelectionViewModel vm);

    @Binds
    @IntoMap
    @StringKey("app.shred.android.feature.workout.presentation.WorkoutSessionViewModel")
    @HiltViewModelMap
    abstract ViewModel workoutSessionViewModel(WorkoutSessionViewModel vm);
  }

  /** Installed in the activity component. */
  @Module
  public abstract static class Keys {
    @Provides
    @ElementsIntoSet
    @HiltViewModelMap.KeySet
    static Set<String> keys() {
      return new HashSet<>(Arrays.asList(
          "app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomWorkoutViewModel",
          "app.shred.android.feature.workout.presentation.workoutSelection.WorkoutSelectionViewModel",
          "app.shred.android.feature.workout.presentation.WorkoutSessionViewModel"));
    }
  }

  /** Implemented by the activity component. */
  public interface Activities extends WorkoutPathActivityListener {
  }

  /** Implemented by the fragment component. */
  public interface Fragments extends CustomWorkoutDialogInjector, WorkoutPageFragmentInjector,
      HiltFragmentInjector,
      WorkoutSessionFragmentListener, WorkoutStartSelectionFragmentInjector {
  }
}
