/*
 * Declares the Dagger component tree that Hilt's runtime drives. The singleton application
 * component holds the app's modules and, through Children, the builder of the activity-retained
 * subcomponent. That subcomponent binds the builders of the activity and view-model components,
 * and the activity component binds the fragment builder. Each child is created only through a
 * builder bound to one of Hilt's builder interfaces, so Hilt's managers always start from a live
 * parent. The view-model factory spans two levels: each feature's ViewModels module fills the map
 * in ViewModelC, while its Keys module adds the class names to the key set in ActivityC.
 */
package app.di;

import app.forgotpassword.ForgotPasswordActivityInjector;
import app.forgotpassword.LoginActivityInjector;
import app.landing.StartActivityInjector;
import app.landing.StartLandingFragmentInjector;
import app.main.MainActivityInjector;
import app.registration.inject.RegistrationActivityInjector;
import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import javax.inject.Singleton;

/**
 * The application component and its children, in Hilt's order: application, activity-retained,
 * activity, fragment and view model. Hilt's runtime managers reach them through the entry points
 * the bases implement. The activity and fragment components list the injectors of the screens
 * that are built; once every screen that ShredComponentBase and FeatureComponentBase name is
 * built, those two bases take their place.
 */
@Singleton
@Component(modules = {ApplicationContextModule.class, HiltWrapper_WorkerFactoryModule.class,
    AppModule.class, NetworkModule.class, MainModule.class, RegistrationModule.class,
    WorkoutPathModule.class, WorkoutModule.class, ProfileModule.class, SettingsModule.class,
    SubscriptionModule.class, ClassesModule.class,
    AppComponent.Children.class})
public abstract class AppComponent extends ServiceComponentBase {

  /** For WorkoutProgressSaverWorkerFactory: the worker's error logger. */
  public abstract app.shred.android.ui.workout2.WorkoutView provideErrorLogger();

  /** For WorkoutProgressSaverWorkerFactory: the workout repository the worker saves progress through. */
  public abstract app.shred.model.tracking.WorkoutRepository provideWorkoutApi();

  // Makes ActivityRetainedC a child of this component and exposes its builder under the Hilt
  // builder type, which is the type the retained-component manager asks for; without this binding
  // that request has nothing to resolve to.
  @Module(subcomponents = ActivityRetainedC.class)
  interface Children {
    @Binds
    ActivityRetainedComponentBuilder retainedBuilder(ActivityRetainedC.Builder builder);
  }

  // One instance per activity-retained lifecycle. It carries Hilt's lifecycle module and the
  // builders of both the activity and the view-model components, so those two are siblings that
  // share whatever is bound at this level.
  @ActivityRetainedScoped
  @Subcomponent(modules = {HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      ActivityRetainedC.Children.class})
  public abstract static class ActivityRetainedC extends ScopedComponentBase {
    // Extending Hilt's builder interface is enough: Dagger writes the builder's methods from that
    // interface.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {}

    // ActivityC and ViewModelC are both children of the retained component, not of each other, so
    // a view model can't receive activity-scoped bindings.
    @Module(subcomponents = {ActivityC.class, ViewModelC.class})
    interface Children {
      @Binds
      ActivityComponentBuilder activityBuilder(ActivityC.Builder builder);

      @Binds
      ViewModelComponentBuilder viewModelBuilder(ViewModelC.Builder builder);
    }
  }

  // Installs every feature's Keys module, so the set of view-model class names is assembled here,
  // one level above the fragment component. It implements the screens' injector interfaces so that
  // an activity can cast its component to its own injector. The key set here and the map in
  // ViewModelC come from separate modules, so a feature must list each view model in both.
  @ActivityScoped
  @Subcomponent(modules = {HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class, ViewModelModule.Keys.class,
      MainModule.Keys.class, RegistrationModule.Keys.class, WorkoutPathModule.Keys.class,
      WorkoutModule.Keys.class, ProfileModule.Keys.class, SettingsModule.Keys.class,
      SubscriptionModule.Keys.class, ClassesModule.Keys.class,
      ActivityC.Children.class})
  public abstract static class ActivityC implements ActivityComponent, StartActivityInjector,
      LoginActivityInjector, ForgotPasswordActivityInjector, MainActivityInjector,
      RegistrationActivityInjector, MainModule.Activities, RegistrationModule.Activities,
      WorkoutPathModule.Activities, WorkoutModule.Activities, ProfileModule.Activities,
      SettingsModule.Activities, SubscriptionModule.Activities, ClassesModule.Activities,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {}

    // Fragment components are children of the activity component, so fragments can also reach
    // activity-scoped bindings such as the key set.
    @Module(subcomponents = FragmentC.class)
    interface Children {
      @Binds
      FragmentComponentBuilder fragmentBuilder(FragmentC.Builder builder);
    }
  }

  // Has no modules of its own. It only implements the feature Fragments interfaces, whose injector
  // methods Dagger writes, and the fragment entry point that hands fragments the view-model
  // factory.
  @FragmentScoped
  @Subcomponent
  public abstract static class FragmentC implements FragmentComponent,
      StartLandingFragmentInjector, MainModule.Fragments, RegistrationModule.Fragments,
      WorkoutPathModule.Fragments, WorkoutModule.Fragments, ProfileModule.Fragments,
      SettingsModule.Fragments, SubscriptionModule.Fragments, ClassesModule.Fragments,
      DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {}
  }

  // Receives every feature's ViewModels module, so the whole view-model map is built here, with
  // one @Binds entry per view model keyed by its class name.
  @ViewModelScoped
  @Subcomponent(modules = {HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      ViewModelModule.class, MainModule.ViewModels.class, RegistrationModule.ViewModels.class,
      WorkoutPathModule.ViewModels.class, WorkoutModule.ViewModels.class,
      ProfileModule.ViewModels.class, SettingsModule.ViewModels.class,
      SubscriptionModule.ViewModels.class, ClassesModule.ViewModels.class})
  public abstract static class ViewModelC extends ReceiverComponentBase implements
    ViewModelComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {}
  }
}
