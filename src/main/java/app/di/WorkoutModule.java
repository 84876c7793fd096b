/*
 * Supplies the workout flow's data layer and view models. The DAOs are read straight from
 * ShredDatabase. The Retrofit API, the repositories, the Crashlytics logger and the timer are
 * scoped singletons, built once and reused. The repositories are assembled from those DAOs, the
 * preference store, and API implementations created inline. ViewModels registers seventeen view
 * models with Hilt's factory by class name, Keys lists the same seventeen names, and two of those
 * view models are built by hand here. The nested interfaces collect the screens' injectors for the
 * activity and fragment components to implement.
 */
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
import app.shred.android.data.api.impl.MotivationalQuoteApiImpl;
import app.shred.android.data.api.impl.WorkoutProgressApiImpl;
import app.shred.android.data.repository.MotivationalQuoteRepository;
import app.shred.android.data.repository.WorkoutCompletionRepository;
import app.shred.android.data.repository.impl.MotivationalQuoteRepositoryImpl;
import app.shred.android.data.repository.impl.WorkoutCompletionRepositoryImpl;
import app.shred.android.logic.workout.WorkoutViewModel;
import app.shred.android.service.logging.CrashlyticsErrorLoggerService;
import app.shred.android.service.logging.ErrorLoggerService;
import androidx.lifecycle.ViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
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
 * Bindings of the WorkoutActivity flow, quick and body-part workouts, beginner mode, logging reps and weight: the application-wide ones here, the view models in ViewModels (one map entry
 * each) and Keys (their class names), and the injectors of its screens in Activities and Fragments.
 */
@Module
public abstract class WorkoutModule {

  // The DAOs, by the type each getter of ShredDatabase returns (its names do not match them).
  @Provides
  static WorkoutDao workoutDao(ShredDatabase database) {
    // This provider is unscoped, so each injection calls the getter again, and ShredDatabase
    // decides whether that returns the same DAO. Both the legacy workout repository and the
    // completion repository below take WorkoutDao.
    return database.workoutDao();
  }

  @Provides
  static WorkoutPathDao workoutPathDao(ShredDatabase database) {
    // Both repositories below also read WorkoutPathDao: the legacy workout repository and the
    // completion repository.
    return database.workoutPathDao();
  }

  @Provides
  static MotivationalQuoteDao motivationalQuoteDao(ShredDatabase database) {
    // Within this module, only the quote repository consumes this DAO.
    return database.motivationalQuoteDao();
  }

  @Provides
  static ParentWorkoutDao parentWorkoutDao(ShredDatabase database) {
    // Within this module, ParentWorkoutDao feeds only the legacy workout repository.
    return database.parentWorkoutDao();
  }

  @Provides
  static UserProgressDao userProgressDao(ShredDatabase database) {
    return database.userProgressDao();
  }

  @Provides
  @Singleton
  static MelleBexApi melleBexApi(ApiClientFactory factory) {
    // Retrofit's create builds a proxy that implements MelleBexApi from its annotations. The
    // @Singleton scope keeps that one proxy, so getConverterRetrofit is asked only once per scope.
    return factory.getConverterRetrofit().create(MelleBexApi.class);
  }

  @Provides
  @Singleton
  static LoggedRepsDataSource loggedRepsDataSource(SafeApiCaller safeApiCaller, MelleBexApi melleBexApi) {
    // LoggedRepsDataSource is served by MelleBexRepositoryImpl. It receives the SafeApiCaller and
    // the single API proxy above.
    return new MelleBexRepositoryImpl(safeApiCaller, melleBexApi);
  }

  @Provides
  @Singleton
  static WorkoutApi2 workoutApi2(ApiClientFactory factory, PreferenceStore preferenceStore) {
    // One WorkoutApiImpl is built from the factory and the preference store. It is the api that
    // the legacy workout repository receives.
    return new WorkoutApiImpl(factory, preferenceStore);
  }

  /** The legacy workout repository (WorkoutActivity flow, quick and body-part workouts, history). */
  @Provides
  @Singleton
  static app.shred.android.data.repository.WorkoutRepository legacyWorkoutRepository(WorkoutApi2 api,
      WorkoutPathDao workoutPathDao, WorkoutDao workoutDao, ParentWorkoutDao parentWorkoutDao,
      PreferenceStore preferenceStore, SafeApiCaller safeApiCaller) {
    // The return type is the fully qualified legacy WorkoutRepository. The quick-selection and
    // body-part view models below inject exactly this type, so changing it changes what they
    // receive. The repository takes the API above, three DAOs, the preference store and the
    // SafeApiCaller.
    return new app.shred.android.data.repository.impl.WorkoutRepositoryImpl(api, workoutPathDao, workoutDao,
        parentWorkoutDao, preferenceStore, safeApiCaller);
  }

  @Provides
  @Singleton
  static ErrorLoggerService errorLoggerService(FirebaseCrashlytics crashlytics) {
    // Wraps Crashlytics behind ErrorLoggerService, so the completion repository reports through
    // that interface. As a singleton, one wrapper is shared.
    return new CrashlyticsErrorLoggerService(crashlytics);
  }

  @Provides
  @Singleton
  static WorkoutCompletionRepository workoutCompletionRepository(ApiClientFactory factory,
      WorkoutPathDao workoutPathDao, WorkoutDao workoutDao, PreferenceStore preferenceStore,
      ErrorLoggerService errorLoggerService) {
    // WorkoutProgressApiImpl is created inline, so nothing else can inject it. The repository is a
    // singleton, so exactly one such API object exists per scope, and this repository owns it.
    return new WorkoutCompletionRepositoryImpl(new WorkoutProgressApiImpl(factory), workoutPathDao, workoutDao,
        preferenceStore, errorLoggerService);
  }

  /** The legacy quote repository (cached in Room), read by WorkoutViewModel. */
  @Provides
  @Singleton
  static MotivationalQuoteRepository motivationalQuoteRepository(ApiClientFactory factory,
      MotivationalQuoteDao motivationalQuoteDao, PreferenceStore preferenceStore) {
    // MotivationalQuoteApiImpl is created inline in the same way and exists only inside this
    // singleton repository. The repository also gets the quote DAO and the preference store.
    return new MotivationalQuoteRepositoryImpl(new MotivationalQuoteApiImpl(factory), motivationalQuoteDao,
        preferenceStore);
  }

  /** The workout session's timer, shared by WorkoutActivity and its screens. */
  @Provides
  @Singleton
  static i.a.a.a.timer.WorkoutTimer workoutTimer(PreferenceStore preferenceStore) {
    // Every injection point shares one timer, and whatever state it holds, for as long as the
    // scoped component lives.
    return new i.a.a.a.timer.WorkoutTimer(preferenceStore);
  }

  /** The quick HIIT/cardio equipment selection (EquipmentRepository comes from WorkoutPathModule). */
  @Provides
  static app.shred.android.logic.main.quick.QuickSelectionViewModel quickSelectionViewModel(
      app.equipment.domain.EquipmentRepository equipmentRepository,
      app.shred.android.data.repository.WorkoutRepository workoutRepository) {
    // This provider is unscoped, so each request builds a new view model. The
    // QuickSelectionViewModel entry in ViewModels binds to this type, so this method creates it.
    // The equipment repository comes first here and the workout repository first in the body-part
    // method. The compiler rejects swapped arguments because the two types differ.
    return new app.shred.android.logic.main.quick.QuickSelectionViewModel(equipmentRepository, workoutRepository);
  }

  @Provides
  static app.shred.android.logic.workout.BodyPartWorkoutViewModel bodyPartWorkoutViewModel(
      app.shred.android.data.repository.WorkoutRepository workoutRepository,
      app.equipment.domain.EquipmentRepository equipmentRepository) {
    // This one is built by hand the same way, so each factory creation runs this method with the
    // legacy workout repository and the equipment repository.
    return new app.shred.android.logic.workout.BodyPartWorkoutViewModel(workoutRepository, equipmentRepository);
  }

  /** Installed in the view-model component. */
  @Module
  public abstract static class ViewModels {
    @Binds
    @IntoMap
    @StringKey("app.shred.android.logic.workout.WorkoutViewModel")
    @HiltViewModelMap
    abstract ViewModel workoutViewModel(WorkoutViewModel vm);

    @Binds
    @IntoMap
    @StringKey("app.shred.android.logic.workout.CardioAndMuscleWorkoutViewModel")
    @HiltViewModelMap
    abstract ViewModel cardioAndMuscleWorkoutViewModel(app.shred.android.logic.workout.CardioAndMuscleWorkoutViewModel vm);

    @Binds
    @IntoMap
    @StringKey("app.shred.android.logic.workout.CircuitSelectionViewModel")
    @HiltViewModelMap
    abstract ViewModel circuitSelectionViewModel(app.shred.android.logic.workout.CircuitSelectionViewModel vm);

    @Binds
    @IntoMap
    @StringKey("app.shred.android.logic.workout.CoachingNotesViewModel")
    @HiltViewModelMap
    abstract ViewModel coachingNotesViewModel(app.shred.android.logic.workout.CoachingNotesViewModel vm);

    @Binds
    @IntoMap
    @StringKey("app.shred.android.logic.workout.ExerciseCardioViewModel")
    @HiltViewModelMap
    abstract ViewModel exerciseCardioViewModel(app.shred.android.logic.workout.ExerciseCardioViewModel vm);

    @Binds
    @IntoMap
    @StringKey("app.shred.android.logic.workout.ExerciseMuscleViewModel")
    @HiltViewModelMap
    abstract ViewModel exerciseMuscleViewModel(app.shred.android.logic.workout.ExerciseMuscleViewModel vm);

    @Binds
    @IntoMap
    @StringKey("app.shred.android.logic.workout.ExerciseOptionsViewModel")
    @HiltViewModelMap
    abstract ViewModel exerciseOptionsViewModel(app.shred.android.logic.workout.ExerciseOptionsViewModel vm);

    @Binds
    @IntoMap
    @StringKey("app.shred.android.logic.workout.ExerciseRegularViewModel")
    @HiltViewModelMap
    abstract ViewModel exerciseRegularViewModel(app.shred.android.logic.workout.ExerciseRegularViewModel vm);

    /**
     * The shared log-exercise view model is an ordinary map entry. How widely one instance is
     * shared depends on which ViewModelStore the screens request it from, not on Dagger.
     */
    @Binds
    @IntoMap
    @StringKey("app.shred.android.logic.workout.LogExerciseSharedViewModel")
    @HiltViewModelMap
    abstract ViewModel logExerciseSharedViewModel(app.shred.android.logic.workout.LogExerciseSharedViewModel vm);

    @Binds
    @IntoMap
    @StringKey("app.shred.android.logic.workout.StartWorkoutViewModel")
    @HiltViewModelMap
    abstract ViewModel startWorkoutViewModel(app.shred.android.logic.workout.StartWorkoutViewModel vm);

    @Binds
    @IntoMap
    @StringKey("app.shred.android.logic.workout.WorkoutOverviewViewModel")
    @HiltViewModelMap
    abstract ViewModel workoutOverviewViewModel(app.shred.android.logic.workout.WorkoutOverviewViewModel vm);

    /**
     * Four beginner-mode entries start here. Their keys include the beginnermode package segment
     * so that they equal each class's getName().
     */
    @Binds
    @IntoMap
    @StringKey("app.shred.android.logic.workout.beginnermode.BeginnerModeCompletedProgramViewModel")
    @HiltViewModelMap
    abstract ViewModel beginnerModeCompletedProgramViewModel(app.shred.android.logic.workout.beginnermode.BeginnerModeCompletedProgramViewModel vm);

    @Binds
    @IntoMap
    @StringKey("app.shred.android.logic.workout.beginnermode.BeginnerModeCompletedWorkoutViewModel")
    @HiltViewModelMap
    abstract ViewModel beginnerModeCompletedWorkoutViewModel(app.shred.android.logic.workout.beginnermode.BeginnerModeCompletedWorkoutViewModel vm);

    @Binds
    @IntoMap
    @StringKey("app.shred.android.logic.workout.beginnermode.BeginnerModePreparingProgramViewModel")
    @HiltViewModelMap
    abstract ViewModel beginnerModePreparingProgramViewModel(app.shred.android.logic.workout.beginnermode.BeginnerModePreparingProgramViewModel vm);

    @Binds
    @IntoMap
    @StringKey("app.shred.android.logic.workout.beginnermode.BeginnerModeWorkoutOverviewViewModel")
    @HiltViewModelMap
    abstract ViewModel beginnerModeWorkoutOverviewViewModel(app.shred.android.logic.workout.beginnermode.BeginnerModeWorkoutOverviewViewModel vm);

    /**
     * This entry is served by the hand-written quickSelectionViewModel provider in the outer
     * module.
     */
    @Binds
    @IntoMap
    @StringKey("app.shred.android.logic.main.quick.QuickSelectionViewModel")
    @HiltViewModelMap
    abstract ViewModel quickSelectionViewModel(app.shred.android.logic.main.quick.QuickSelectionViewModel vm);

    /**
     * This entry is served by the hand-written bodyPartWorkoutViewModel provider in the outer
     * module.
     */
    @Binds
    @IntoMap
    @StringKey("app.shred.android.logic.workout.BodyPartWorkoutViewModel")
    @HiltViewModelMap
    abstract ViewModel bodyPartWorkoutViewModel(app.shred.android.logic.workout.BodyPartWorkoutViewModel vm);
  }

  /** Installed in the activity component. */
  @Module
  public abstract static class Keys {
    /**
     * These names are merged into the key set with the other modules' names, so a view model is
     * known to the factory only if its name appears in some module's set.
     */
    @Provides
    @ElementsIntoSet
    @HiltViewModelMap.KeySet
    static Set<String> keys() {
      // These seventeen names match, one for one, the seventeen @Binds entries in ViewModels. When
      // an entry is added or removed there, this list needs the same change. Otherwise the factory
      // either ignores the entry or finds no provider for the name.
      return new HashSet<>(Arrays.asList(
          "app.shred.android.logic.workout.WorkoutViewModel",
          "app.shred.android.logic.workout.CardioAndMuscleWorkoutViewModel",
          "app.shred.android.logic.workout.CircuitSelectionViewModel",
          "app.shred.android.logic.workout.CoachingNotesViewModel",
          "app.shred.android.logic.workout.ExerciseCardioViewModel",
          "app.shred.android.logic.workout.ExerciseMuscleViewModel",
          "app.shred.android.logic.workout.ExerciseOptionsViewModel",
          "app.shred.android.logic.workout.ExerciseRegularViewModel",
          "app.shred.android.logic.workout.LogExerciseSharedViewModel",
          "app.shred.android.logic.workout.StartWorkoutViewModel",
          "app.shred.android.logic.workout.WorkoutOverviewViewModel",
          "app.shred.android.logic.workout.beginnermode.BeginnerModeCompletedProgramViewModel",
          "app.shred.android.logic.workout.beginnermode.BeginnerModeCompletedWorkoutViewModel",
          "app.shred.android.logic.workout.beginnermode.BeginnerModePreparingProgramViewModel",
          "app.shred.android.logic.workout.beginnermode.BeginnerModeWorkoutOverviewViewModel",
          "app.shred.android.logic.main.quick.QuickSelectionViewModel",
          "app.shred.android.logic.workout.BodyPartWorkoutViewModel"));
    }
  }

  /** Implemented by the activity component. */
  public interface Activities extends app.shred.android.ui.workout.callbacks.WorkoutActivityInjector {
  }

  /** Implemented by the fragment component. */
  public interface Fragments extends
      app.main.quick.injection.QuickSelectionFragmentInjector,
      app.shred.android.ui.workout.callbacks.CoachingNotesFragmentInjector,
      app.shred.android.ui.workout.callbacks.WorkoutOverviewFragmentInjector,
      app.shred.android.ui.workout.callbacks.ViewInjector,
      app.shred.android.ui.workout.callbacks.StartWorkoutFragmentInjector,
      app.shred.android.ui.workout.callbacks.CircuitSelectionFragmentInjector,
      app.shred.android.ui.workout.callbacks.WorkoutCompletedInjector,
      app.shred.android.ui.workout.callbacks.RestBetweenExercisesFragmentInjector,
      app.shred.android.ui.workout.beginnermode.exercise.BeginnerModeCompletedProgramInjector,
      app.shred.android.ui.workout.beginnermode.exercise.BeginnerModePreparingProgramInjector,
      app.shred.android.ui.workout.beginnermode.exercise.BeginnerModeWorkoutOverviewInjector,
      app.shred.android.ui.workout.callbacks.BodyPartWorkoutFragmentInjector,
      app.shred.android.ui.workout.beginnermode.exercise.BeginnerModeCompletedWorkoutInjector,
      app.shred.android.ui.workout.beginnermode.exercise.FragmentInjector,
      app.shred.android.ui.workout.callbacks.WorkoutInProgressFragmentInjector,
      app.shred.android.ui.workout.callbacks.FragmentInjector,
      app.shred.android.ui.workout.callbacks.FragmentInjector2,
      app.shred.android.ui.workout.callbacks.ContentInjector {
  }
}
