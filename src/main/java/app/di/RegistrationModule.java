/*
 * Wires sign-up. A singleton OnboardingSession keeps the questionnaire state, and the
 * training-settings store wraps that same session. The registration repository combines the
 * register, auth and token APIs with the token service, preferences, analytics, AppsFlyer
 * reporting and the crash logger. AppsFlyer reports go through a Retrofit service made from the
 * Gson client and a repository that pairs it with the SDK and SafeApiCaller. Eighteen
 * questionnaire, fitness-test and onboarding view models are listed twice, as map entries in
 * ViewModels and as names in Keys, and the two lists must stay equal.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.lifecycle.ViewModel;
import app.auth.service.ApiTokenService;
import app.shred.analytics.appsflyer.AppsFlyerRepository;
import app.shred.android.analytics.appsflyer.AppsFlyerApi;
import app.shred.android.common.network2.SafeApiCaller;
import app.shred.android.data.api.TokenApi;
import app.shred.android.feature.registration.data.api.RegisterApiImpl;
import app.registration.inject.FitnessTestBeginFragmentInjector;
import app.registration.inject.FitnessTestCircuitFragmentInjector;
import app.registration.inject.FitnessTestEndFragmentInjector;
import app.registration.inject.FragmentHostInjector;
import app.registration.inject.CoachingStyleFragmentInjector;
import app.registration.inject.GenderSelectionFragmentInjector;
import app.registration.inject.GetMyPlanFragmentInjector;
import app.registration.inject.GetStartedFragmentInjector;
import app.registration.inject.OptimizingTrainingPlanFragmentInjector;
import app.registration.inject.IntenseSelectionFragmentInjector;
import app.registration.inject.QuestionnaireTabFragmentInjector;
import app.registration.inject.RegisterWithEmailFragmentInjector;
import app.registration.inject.RegistrationSelectionFragmentInjector;
import app.registration.inject.WorkoutConfigurationTypeSelectionFragmentInjector;
import app.registration.inject.WorkoutDaysFragmentInjector;
import app.registration.inject.WorkoutEnvironmentSelectionFragmentInjector;
import app.registration.inject.WorkoutLengthFragmentInjector;
import app.registration.inject.WorkoutStyleFragmentInjector;
import app.registration.inject.OnboardingStepInjector;
import app.shred.android.feature.onboarding.OnboardingViewModel;
import app.shred.android.logic.onboarding.beginnermode.EndFitnessTestViewModel;
import app.shred.android.logic.onboarding.beginnermode.FitnessCircuitTestViewModel;
import app.shred.android.logic.onboarding.beginnermode.FitnessRepsTestViewModel;
import app.shred.android.logic.questionnaire.CoachingStyleViewModel;
import app.shred.android.logic.questionnaire.GenderSelectionViewModel;
import app.shred.android.logic.questionnaire.GetMyPlanViewModel;
import app.shred.android.logic.questionnaire.OptimizingTrainingPlanViewModel;
import app.shred.android.logic.questionnaire.IntenseSelectionViewModel;
import app.shred.android.logic.questionnaire.OnboardingViewPagerViewModel;
import app.shred.android.logic.questionnaire.RegistrationSelectionViewModel;
import app.shred.android.logic.questionnaire.RegistrationWithEmailViewModel;
import app.shred.android.logic.questionnaire.WorkoutConfigurationTypeSelectionViewModel;
import app.shred.android.logic.questionnaire.WorkoutDaysSelectionViewModel;
import app.shred.android.logic.questionnaire.WorkoutEnvironmentSelectionViewModel;
import app.shred.android.logic.questionnaire.WorkoutGoalViewModel;
import app.shred.android.logic.questionnaire.WorkoutLengthViewModel;
import app.shred.android.logic.questionnaire.WorkoutStyleViewModel;
import app.shred.android.logic.settings.contract.RegistrationApi;
import app.shred.android.logic.settings.contract.TrainingSettingsStore;
import app.shred.android.preferences.PreferenceStore;
import app.shred.android.ui.listener.ErrorListener;
import app.shred.android.ui.workout2.WorkoutView;
import app.shred.common.injection.BaseFragmentInjector;
import app.shred.network.api.ApiClientFactory;
import app.shred.network.api.AuthApi;
import app.shred.registration.data.OnboardingSession;
import app.shred.registration.data.OnboardingStore;
import app.shred.registration.data.api.RegisterApi;
import app.shred.registration.data.api.RegistrationRepositoryImpl;
import com.appsflyer.AppsFlyerLib;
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
import javax.inject.Singleton;

/**
 * Bindings of sign-up: onboarding questionnaire, fitness test, registration: the application-wide ones here, the view models in ViewModels (one map entry
 * each) and Keys (their class names), and the injectors of its screens in Activities and Fragments.
 */
@Module
public abstract class RegistrationModule {

  /**
   * One session for the whole questionnaire: the pager watches its plan while the pages write it. Its fallback (no
   * keystore) is a file of its own: the app's preferences are wiped by the preference store when it is first built, and
   * completeOnboarding clears the session's file.
   */
  @Provides
  @Singleton
  static OnboardingSession onboardingSession(Context context) {
    // getSharedPreferences returns the platform's cached instance for a name, so anything else
    // that opens this file name shares the same object. The Context also goes to the session
    // itself, alongside the fallback file.
    return new OnboardingSession(context.getSharedPreferences("onboarding_session_fallback", Context.MODE_PRIVATE), context);
  }

  @Provides
  @Singleton
  static TrainingSettingsStore trainingSettingsStore(OnboardingSession session) {
    // A singleton over the singleton session, so this store and the pager both work on one session
    // object.
    return new OnboardingStore(session);
  }

  @Provides
  static RegisterApi registerApi(ApiClientFactory factory) {
    // Unscoped: each registration repository gets its own RegisterApiImpl on the shared factory.
    return new RegisterApiImpl(factory);
  }

  @Provides
  @Singleton
  static AppsFlyerApi appsFlyerApi(ApiClientFactory factory) {
    // Made from the Gson client, not the converter client that the token and subscription services
    // use. It is scoped because create builds a new proxy on every call.
    return factory.getGsonRetrofit().create(AppsFlyerApi.class);
  }

  @Provides
  static AppsFlyerRepository appsFlyerRepository(Context context, AppsFlyerLib appsFlyerLib,
      AppsFlyerApi api, SafeApiCaller safeApiCaller) {
    // Unscoped; pairs the shared AppsFlyerLib instance from AppModule with the API, whose calls go
    // through SafeApiCaller.
    return new AppsFlyerRepository(context, appsFlyerLib, api, safeApiCaller);
  }

  @Provides
  static RegistrationApi registrationApi(RegisterApi registerApi, AuthApi authApi,
      ApiTokenService tokens, SafeApiCaller safeApiCaller, TokenApi tokenApi,
      PreferenceStore preferences, ErrorListener analytics, AppsFlyerRepository appsFlyer,
      WorkoutView errors) {
    // Unscoped, so each injection builds a new repository, with a new RegisterApiImpl and
    // AppsFlyerRepository under it. The token service, preference store and token API are the
    // shared singletons.
    return new RegistrationRepositoryImpl(registerApi, authApi, tokens, safeApiCaller, tokenApi,
        preferences, analytics, appsFlyer, errors);
  }

  /** Installed in the view-model component. */
  @Module
  public abstract static class ViewModels {
    /**
     * The key string is not checked against the class, so a typo still compiles and only leaves
     * this entry out of step with Keys.
     */
    @Binds @IntoMap @StringKey("app.shred.android.logic.questionnaire.GenderSelectionViewModel") @HiltViewModelMap
    abstract ViewModel genderSelection(GenderSelectionViewModel vm);

    @Binds @IntoMap @StringKey("app.shred.android.logic.questionnaire.WorkoutGoalViewModel") @HiltViewModelMap
    abstract ViewModel workoutGoal(WorkoutGoalViewModel vm);

    /**
     * Dagger checks at compile time that the parameter type is a ViewModel; only the key is left
     * unchecked.
     */
    @Binds @IntoMap @StringKey("app.shred.android.logic.questionnaire.WorkoutConfigurationTypeSelectionViewModel") @HiltViewModelMap
    abstract ViewModel workoutConfigurationType(WorkoutConfigurationTypeSelectionViewModel vm);

    @Binds @IntoMap @StringKey("app.shred.android.logic.questionnaire.WorkoutEnvironmentSelectionViewModel") @HiltViewModelMap
    abstract ViewModel workoutEnvironment(WorkoutEnvironmentSelectionViewModel vm);

    @Binds @IntoMap @StringKey("app.shred.android.logic.questionnaire.WorkoutStyleViewModel") @HiltViewModelMap
    abstract ViewModel workoutStyle(WorkoutStyleViewModel vm);

    @Binds @IntoMap @StringKey("app.shred.android.logic.questionnaire.IntenseSelectionViewModel") @HiltViewModelMap
    abstract ViewModel intenseSelection(IntenseSelectionViewModel vm);

    @Binds @IntoMap @StringKey("app.shred.android.logic.questionnaire.WorkoutLengthViewModel") @HiltViewModelMap
    abstract ViewModel workoutLength(WorkoutLengthViewModel vm);

    @Binds @IntoMap @StringKey("app.shred.android.logic.questionnaire.WorkoutDaysSelectionViewModel") @HiltViewModelMap
    abstract ViewModel workoutDays(WorkoutDaysSelectionViewModel vm);

    @Binds @IntoMap @StringKey("app.shred.android.logic.questionnaire.CoachingStyleViewModel") @HiltViewModelMap
    abstract ViewModel coachingStyle(CoachingStyleViewModel vm);

    /**
     * The two registration view models share a long prefix. Their keys must stay distinct, because
     * a repeated key in a map multibinding is a Dagger error.
     */
    @Binds @IntoMap @StringKey("app.shred.android.logic.questionnaire.RegistrationSelectionViewModel") @HiltViewModelMap
    abstract ViewModel registrationSelection(RegistrationSelectionViewModel vm);

    @Binds @IntoMap @StringKey("app.shred.android.logic.questionnaire.RegistrationWithEmailViewModel") @HiltViewModelMap
    abstract ViewModel registrationWithEmail(RegistrationWithEmailViewModel vm);

    /**
     * The three fitness-test view models come from the beginnermode package, not questionnaire,
     * and their keys must carry that package.
     */
    @Binds @IntoMap @StringKey("app.shred.android.logic.onboarding.beginnermode.FitnessCircuitTestViewModel") @HiltViewModelMap
    abstract ViewModel fitnessCircuitTest(FitnessCircuitTestViewModel vm);

    @Binds @IntoMap @StringKey("app.shred.android.logic.onboarding.beginnermode.FitnessRepsTestViewModel") @HiltViewModelMap
    abstract ViewModel fitnessRepsTest(FitnessRepsTestViewModel vm);

    @Binds @IntoMap @StringKey("app.shred.android.logic.onboarding.beginnermode.EndFitnessTestViewModel") @HiltViewModelMap
    abstract ViewModel endFitnessTest(EndFitnessTestViewModel vm);

    /**
     * This is the pager's view model; the session note above says it watches the plan the pages
     * write.
     */
    @Binds @IntoMap @StringKey("app.shred.android.logic.questionnaire.OnboardingViewPagerViewModel") @HiltViewModelMap
    abstract ViewModel onboardingViewPager(OnboardingViewPagerViewModel vm);

    @Binds @IntoMap @StringKey("app.shred.android.logic.questionnaire.OptimizingTrainingPlanViewModel") @HiltViewModelMap
    abstract ViewModel optimizingTrainingPlan(OptimizingTrainingPlanViewModel vm);

    @Binds @IntoMap @StringKey("app.shred.android.logic.questionnaire.GetMyPlanViewModel") @HiltViewModelMap
    abstract ViewModel getMyPlan(GetMyPlanViewModel vm);

    /**
     * OnboardingViewModel is the only entry from the feature.onboarding package, and its key must
     * say so.
     */
    @Binds @IntoMap @StringKey("app.shred.android.feature.onboarding.OnboardingViewModel") @HiltViewModelMap
    abstract ViewModel onboarding(OnboardingViewModel vm);
  }

  /** Installed in the activity component. */
  @Module
  public abstract static class Keys {
    /**
     * Adds these names to the shared key set in the activity component, next to those from the
     * other features' Keys modules.
     */
    @Provides
    @ElementsIntoSet
    @HiltViewModelMap.KeySet
    static Set<String> keys() {
      // Must hold the same eighteen names as ViewModels; a name left out here breaks the match
      // with the map entry that uses it.
      return new HashSet<>(Arrays.asList(
          "app.shred.android.logic.questionnaire.GenderSelectionViewModel",
          "app.shred.android.logic.questionnaire.WorkoutGoalViewModel",
          "app.shred.android.logic.questionnaire.WorkoutConfigurationTypeSelectionViewModel",
          "app.shred.android.logic.questionnaire.WorkoutEnvironmentSelectionViewModel",
          "app.shred.android.logic.questionnaire.WorkoutStyleViewModel",
          "app.shred.android.logic.questionnaire.IntenseSelectionViewModel",
          "app.shred.android.logic.questionnaire.WorkoutLengthViewModel",
          "app.shred.android.logic.questionnaire.WorkoutDaysSelectionViewModel",
          "app.shred.android.logic.questionnaire.CoachingStyleViewModel",
          "app.shred.android.logic.questionnaire.RegistrationSelectionViewModel",
          "app.shred.android.logic.questionnaire.RegistrationWithEmailViewModel",
          "app.shred.android.logic.onboarding.beginnermode.FitnessCircuitTestViewModel",
          "app.shred.android.logic.onboarding.beginnermode.FitnessRepsTestViewModel",
          "app.shred.android.logic.onboarding.beginnermode.EndFitnessTestViewModel",
          "app.shred.android.logic.questionnaire.OnboardingViewPagerViewModel",
          "app.shred.android.logic.questionnaire.OptimizingTrainingPlanViewModel",
          "app.shred.android.logic.questionnaire.GetMyPlanViewModel",
          "app.shred.android.feature.onboarding.OnboardingViewModel"));
    }
  }

  /** Implemented by the activity component (RegistrationActivityInjector is already on it). */
  public interface Activities {
  }

  /** Implemented by the fragment component; HiltBaseFragment casts it to BaseFragmentInjector. */
  public interface Fragments extends BaseFragmentInjector, FitnessTestBeginFragmentInjector,
      OnboardingStepInjector, CoachingStyleFragmentInjector, GenderSelectionFragmentInjector, GetStartedFragmentInjector,
      IntenseSelectionFragmentInjector, QuestionnaireTabFragmentInjector, RegisterWithEmailFragmentInjector,
      RegistrationSelectionFragmentInjector, WorkoutConfigurationTypeSelectionFragmentInjector, WorkoutDaysFragmentInjector,
      WorkoutEnvironmentSelectionFragmentInjector, WorkoutLengthFragmentInjector, WorkoutStyleFragmentInjector,
      GetMyPlanFragmentInjector, OptimizingTrainingPlanFragmentInjector, FitnessTestCircuitFragmentInjector,
      FitnessTestEndFragmentInjector, FragmentHostInjector {
  }
}
