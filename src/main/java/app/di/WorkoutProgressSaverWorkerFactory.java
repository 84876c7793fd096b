/*
 * Builds WorkoutProgressSaverWorker instances for WorkManager's Hilt integration, taking the
 * worker's error logger and workout API from the app component.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.shred.android.feature.workout.presentation.workmanager.WorkoutProgressSaverWorker;

import androidx.hilt.work.WorkerAssistedFactory;

public class WorkoutProgressSaverWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {

  public final AppComponent component;

  public WorkoutProgressSaverWorkerFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public ListenableWorker create(Context appContext, WorkerParameters params) {
    // Each call fetches both dependencies from the component afresh and returns a new worker, so
    // no worker is ever reused.
    return new WorkoutProgressSaverWorker(component.provideErrorLogger(),
        component.provideWorkoutApi(), appContext, params);
  }
}
