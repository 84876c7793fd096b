/*
 * Declares the one method that fills a CoachingNotesFragment's dependencies.
 */
package app.shred.android.ui.workout.callbacks;

import app.shred.android.ui.workout.CoachingNotesFragment;

//@formatter:off
public interface CoachingNotesFragmentInjector {

  void inject(CoachingNotesFragment coachingNotesFragment);
}
//@formatter:on
