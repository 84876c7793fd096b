/*
 * Collects the injection and listener interfaces of the app's activities on one abstract type.
 * Alongside them sit Hilt's activity view-model entry point and the entry point Hilt uses to build
 * fragment components from an activity's component.
 */
package app.di;

import app.forgotpassword.ForgotPasswordActivityInjector;
import app.forgotpassword.LoginActivityInjector;
import app.landing.StartActivityInjector;
import app.main.MainActivityInjector;
import app.registration.inject.RegistrationActivityInjector;
import app.shred.android.feature.workout.circuit.WorkoutPathActivityListener;
import app.shred.android.injection.deepLink.DeepLinkActivityInjector;
import app.shred.android.ui.workout.callbacks.WorkoutActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The class has no body, so every inherited inject overload is left for a concrete subclass. A new
 * activity's interface goes into this list.
 */
public abstract class ShredComponentBase implements DeepLinkActivityInjector, RegistrationActivityInjector,
    StartActivityInjector, WorkoutPathActivityListener, ForgotPasswordActivityInjector,
    LoginActivityInjector, MainActivityInjector, WorkoutActivityInjector,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
