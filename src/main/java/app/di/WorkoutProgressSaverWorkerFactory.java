package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.shred.android.feature.workout.presentation.workmanager.WorkoutProgressSaverWorker;

import d1.q.a.b;

public class WorkoutProgressSaverWorkerFactory implements b {

  public final AppComponent component;

  public WorkoutProgressSaverWorkerFactory(AppComponent component) {
    this.component = component;
  }

  /**
   * Builds a new worker on every call, taking the error logger and workout API from the component.
   */
  @Override
  public ListenableWorker a(Context appContext, WorkerParameters params) {
    return new WorkoutProgressSaverWorker(component.provideErrorLogger(),
        component.provideWorkoutApi(), appContext, params);
  }
}
