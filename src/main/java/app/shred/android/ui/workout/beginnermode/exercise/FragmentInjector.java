package app.shred.android.ui.workout.beginnermode.exercise;

// Injects the dependencies of BeginnerExerciseFragment.
public interface FragmentInjector {
    /**
     * Called at most once per fragment, from InjectedFragmentBase.initializeComponentContext.
     */
    void inject(BeginnerExerciseFragment fragment);
}
