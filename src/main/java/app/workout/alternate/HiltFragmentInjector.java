/*
 * Injection contract that HiltFragmentBase invokes to inject an ExerciseOptionsBottomSheet.
 */
package app.workout.alternate;

public interface HiltFragmentInjector {
    void inject(ExerciseOptionsBottomSheet fragment);
}
