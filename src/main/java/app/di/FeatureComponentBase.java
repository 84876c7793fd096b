/*
 * Gathers many injection and listener interfaces from across the app's features onto one abstract
 * class, together with Hilt's fragment view-model entry point and its GeneratedComponent marker,
 * so that a single concrete component type can serve all of them. The class has no body. Every
 * inject method and entry-point accessor it inherits stays abstract, and a concrete subclass must
 * implement each one. Injection interfaces such as CircuitSelectionFragmentInjector,
 * CoachingNotesFragmentInjector and ContentInjector each add one inject method that takes their
 * own fragment type. On this class those methods become overloads of a single inject name.
 */
package app.di;

import app.billing.subscription.ActivityInjector;
import app.billing.subscription.RegisterSubscriptionInjector;
import app.billing.subscription.SubscriptionInjector;
import app.history.injection.WorkoutHistoryFragmentInjector;
import app.landing.StartLandingFragmentInjector;
import app.main.MainFragmentInjector;
import app.main.quick.injection.QuickSelectionFragmentInjector;
import app.nav.classcompleted.ClassCompletedFragmentVisitor;
import app.nav.classcompleted.HighlightVideoFragmentVisitor;
import app.nav.classfeed.ClassFeedFragmentVisitor;
import app.classdetail.presentation.ClassDetailFragmentVisitor;
import app.classdetail.presentation.UserRecordingFragmentVisitor;
import app.profile.followers.FollowersInjector;
import app.profile.followers.FollowingsInjector;
import app.registration.inject.CoachingStyleFragmentInjector;
import app.registration.inject.FitnessTestBeginFragmentInjector;
import app.registration.inject.FitnessTestCircuitFragmentInjector;
import app.registration.inject.FitnessTestEndFragmentInjector;
import app.registration.inject.FragmentHostInjector;
import app.registration.inject.GenderSelectionFragmentInjector;
import app.registration.inject.GetMyPlanFragmentInjector;
import app.registration.inject.GetStartedFragmentInjector;
import app.registration.inject.IntenseSelectionFragmentInjector;
import app.registration.inject.OnboardingStepInjector;
import app.registration.inject.OptimizingTrainingPlanFragmentInjector;
import app.registration.inject.QuestionnaireTabFragmentInjector;
import app.registration.inject.RegisterWithEmailFragmentInjector;
import app.registration.inject.RegistrationSelectionFragmentInjector;
import app.registration.inject.WorkoutConfigurationTypeSelectionFragmentInjector;
import app.registration.inject.WorkoutDaysFragmentInjector;
import app.registration.inject.WorkoutEnvironmentSelectionFragmentInjector;
import app.registration.inject.WorkoutLengthFragmentInjector;
import app.registration.inject.WorkoutStyleFragmentInjector;
import app.shred.android.feature.accountSettings.handlers.AccountSettingsFragmentInjector;
import app.shred.android.feature.accountSettings.handlers.GenderSettingsFragmentInjector;
import app.shred.android.feature.accountSettings.handlers.MeasurementSettingsFragmentInjector;
import app.shred.android.feature.accountSettings.handlers.NameEmailSettingsFragmentInjector;
import app.shred.android.feature.accountSettings.handlers.PasswordSettingsFragmentInjector;
import app.shred.android.feature.classFeed.presentation.asyncSelection2.AsyncSelectionBaseInjector;
import app.shred.android.feature.classFeed.presentation.asyncSelection2.AsyncSelectionFragmentInjector;
import app.shred.android.feature.classFeed.presentation.classCard.action.ClassCardInjector;
import app.shred.android.feature.classFeed.presentation.model.asyncCard.AsyncCardInjector;
import app.shred.android.feature.workout.circuit.WorkoutSessionFragmentListener;
import app.shred.android.feature.workout.customWorkout.ui.CustomWorkoutDialogInjector;
import app.shred.android.feature.workout.presentation.selection.WorkoutStartSelectionFragmentInjector;
import app.shred.android.feature.workout.session.quickselection.WorkoutPageFragmentInjector;
import app.shred.android.injection.onboarding.OnboardingInjector;
import app.shred.android.injection.profile.ProfileFragmentInjector;
import app.shred.android.ui.main.training.listeners.TrainingFragmentListener;
import app.shred.android.ui.workout.beginnermode.exercise.BeginnerModeCompletedProgramInjector;
import app.shred.android.ui.workout.beginnermode.exercise.BeginnerModeCompletedWorkoutInjector;
import app.shred.android.ui.workout.beginnermode.exercise.BeginnerModePreparingProgramInjector;
import app.shred.android.ui.workout.beginnermode.exercise.BeginnerModeWorkoutOverviewInjector;
import app.shred.android.ui.workout.callbacks.BodyPartWorkoutFragmentInjector;
import app.shred.android.ui.workout.callbacks.CircuitSelectionFragmentInjector;
import app.shred.android.ui.workout.callbacks.CoachingNotesFragmentInjector;
import app.shred.android.ui.workout.callbacks.ContentInjector;
import app.shred.android.ui.workout.callbacks.FragmentInjector;
import app.shred.android.ui.workout.callbacks.RestBetweenExercisesFragmentInjector;
import app.shred.android.ui.workout.callbacks.StartWorkoutFragmentInjector;
import app.shred.android.ui.workout.callbacks.ViewInjector;
import app.shred.android.ui.workout.callbacks.WorkoutCompletedInjector;
import app.shred.android.ui.workout.callbacks.WorkoutFragmentInjector;
import app.shred.android.ui.workout.callbacks.WorkoutInProgressFragmentInjector;
import app.shred.android.ui.workout.callbacks.WorkoutStepFragmentInjector;
import app.shred.classsession.ui.AsyncVideoInjector;
import app.shred.classsession.ui.ClassSessionInjector;
import app.shred.classsession.ui.ClassVideoInjector;
import app.shred.common.injection.BaseFragmentInjector;
import app.subscription.result.SelectionFragmentInjector;
import app.ui.selection.CoachingStyleSettingsListener;
import app.ui.selection.TrainerChoiceListener;
import app.ui.selection.TrainingIntensityListener;
import app.ui.selection.TrainingSettingsListener;
import app.ui.selection.TrainingStyleListener;
import app.ui.selection.WorkoutPerWeekListener;
import app.workout.alternate.HiltFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Three supertypes share the simple name FragmentInjector: the imported one, the one in
 * app.billing.subscription and the one in the beginnermode.exercise package. Only the imported one
 * can be written bare, so the other two must stay fully qualified, because importing a second type
 * with the same simple name does not compile. All inject overloads live on this one type. If two
 * supertypes declared inject with the same parameter type, they would merge into one method. A
 * call resolves to the overload that best matches the argument's static type. To let another
 * fragment be injected through this component, add its interface to this list.
 */
public abstract class FeatureComponentBase implements BaseFragmentInjector, AccountSettingsFragmentInjector,
    GenderSettingsFragmentInjector, MeasurementSettingsFragmentInjector,
    NameEmailSettingsFragmentInjector, PasswordSettingsFragmentInjector, ClassCompletedFragmentVisitor,
    HighlightVideoFragmentVisitor, ClassDetailFragmentVisitor, UserRecordingFragmentVisitor,
    ClassFeedFragmentVisitor, AsyncCardInjector, AsyncSelectionBaseInjector, AsyncSelectionFragmentInjector,
    ClassCardInjector, AsyncVideoInjector, ClassSessionInjector, ClassVideoInjector, OnboardingInjector,
    ProfileFragmentInjector, FollowersInjector, FollowingsInjector, CoachingStyleFragmentInjector,
    FitnessTestBeginFragmentInjector, FitnessTestCircuitFragmentInjector,
    FitnessTestEndFragmentInjector, FragmentHostInjector, OnboardingStepInjector,
    GenderSelectionFragmentInjector, GetMyPlanFragmentInjector, GetStartedFragmentInjector,
    IntenseSelectionFragmentInjector, OptimizingTrainingPlanFragmentInjector,
    QuestionnaireTabFragmentInjector, RegisterWithEmailFragmentInjector,
    RegistrationSelectionFragmentInjector, WorkoutConfigurationTypeSelectionFragmentInjector,
    WorkoutDaysFragmentInjector, WorkoutEnvironmentSelectionFragmentInjector,
    WorkoutLengthFragmentInjector, WorkoutStyleFragmentInjector,
    StartLandingFragmentInjector,
    CoachingStyleSettingsListener, TrainerChoiceListener, TrainingIntensityListener,
    TrainingSettingsListener, TrainingStyleListener, WorkoutPerWeekListener,
    WorkoutSessionFragmentListener, WorkoutPageFragmentInjector,
    HiltFragmentInjector, WorkoutStartSelectionFragmentInjector, CustomWorkoutDialogInjector,
    SelectionFragmentInjector,
    WorkoutHistoryFragmentInjector,
    MainFragmentInjector, QuickSelectionFragmentInjector, TrainingFragmentListener,
    ActivityInjector, app.billing.subscription.FragmentInjector,
    RegisterSubscriptionInjector, SubscriptionInjector,
    BodyPartWorkoutFragmentInjector, WorkoutFragmentInjector,
    CircuitSelectionFragmentInjector, CoachingNotesFragmentInjector, WorkoutStepFragmentInjector,
    ContentInjector, ViewInjector, StartWorkoutFragmentInjector,
    FragmentInjector, RestBetweenExercisesFragmentInjector,
    WorkoutCompletedInjector, WorkoutInProgressFragmentInjector,
    app.shred.android.ui.workout.beginnermode.exercise.FragmentInjector,
    BeginnerModeWorkoutOverviewInjector,
    BeginnerModeCompletedProgramInjector,
    BeginnerModeCompletedWorkoutInjector,
    BeginnerModePreparingProgramInjector,
    DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
