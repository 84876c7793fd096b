package app.shred.android.data.dao;

import app.shred.android.data.entity.HalfWorkout;
import app.shred.android.data.entity.MuscleSplit;
import app.shred.android.data.entity.WorkoutPath;

import java.util.List;

/** Data Access Object (DAO) for accessing and managing workout path data in the Room database. */
public abstract class WorkoutPathDao {

  /**
   * Retrieves a list of workout paths from the database.
   *
   * @return a list of {@link WorkoutPath} objects.
   */
  public abstract List<WorkoutPath> queryWorkoutPaths(final int page, final int limit);

  public abstract WorkoutPath getWorkoutPathById(final int id);

  /**
   * Retrieves a list of workout paths from the database along with their associated workouts and
   * muscle splits.
   *
   * @return a list of {@link WorkoutPath} objects.
   */
  public List<WorkoutPath> getWorkoutPaths(final int page, final int limit) {
    // This runs one query for the page plus two per path, so a page of 10 paths costs 21 queries.
    List<WorkoutPath> workoutPaths = queryWorkoutPaths(page, limit);
    // each workout path only holds the id of its associated workout (workoutId), so the workout
    // itself is loaded separately
    for (WorkoutPath path : workoutPaths) {
      HalfWorkout halfWorkout = getHalfWorkout(path.getWorkoutId());

      // workouts should also contain the muscle split information
      List<MuscleSplit> muscleSplits = getMuscleSplits(halfWorkout.getId());
      halfWorkout.setMuscleSplit(muscleSplits);
      path.setWorkout(halfWorkout);
    }

    return workoutPaths;
  }

  /**
   * Clears half workouts and workout paths, then inserts the given workout paths.
   *
   * @param workoutPaths the list of workout paths to insert.
   */
  public void insertWorkoutPaths(final List<WorkoutPath> workoutPaths) {
    // Existing half workouts and paths are cleared first, so the given list replaces them rather
    // than merging; an empty list just empties both.
    clearHalfWorkouts();
    clearWorkoutPaths();

    for (WorkoutPath workoutPath : workoutPaths) {
      // insert muscle splits before inserting the corresponding workout paths
      for (MuscleSplit muscleSplit : workoutPath.getWorkout().getMuscleSplit()) {
        // Each split is tagged with its workout's id before insert, so that id must already be set
        // on the workout.
        muscleSplit.setWorkoutId(workoutPath.getWorkout().getId());
        insertMuscleSplit(muscleSplit);
      }

      // insert half workouts before inserting the corresponding workout paths
      insertHalfWorkout(workoutPath.getWorkout());
      // The stored path keeps only the workout id, which is copied here before insert.
      workoutPath.setWorkoutId(workoutPath.getWorkout().getId());

      insertWorkoutPath(workoutPath);
    }
  }

  /** Clears workout path data from the database. */
  public abstract void clearWorkoutPaths();

  /** Clears half workout data from the database. */
  public abstract void clearHalfWorkouts();

  /** Clears muscle split data from the database. */
  public abstract void clearMuscleSplits();

  /**
   * Inserts workout path data into the database.
   *
   * @param workoutPath the {@link WorkoutPath} object to insert.
   */
  public abstract void insertWorkoutPath(final WorkoutPath workoutPath);

  /**
   * Inserts a half workout into the database.
   *
   * @param halfWorkout the {@link HalfWorkout} to insert.
   */
  public abstract void insertHalfWorkout(final HalfWorkout halfWorkout);

  public abstract HalfWorkout getHalfWorkout(final int halfWorkoutId);

  public abstract List<MuscleSplit> getMuscleSplits(final int halfWorkoutId);

  /**
   * Inserts a muscle split into the database.
   *
   * @param muscleSplit the {@link MuscleSplit} to insert.
   */
  public abstract void insertMuscleSplit(final MuscleSplit muscleSplit);

  /** Clears all workout data from the database. */
  public void refreshWorkouts() {
    // Clear the existing workout data
    clearMuscleSplits();
    // All three tables are emptied here, splits first, then half workouts, then paths.
    clearHalfWorkouts();
    clearWorkoutPaths();
  }

  public abstract WorkoutPath getWorkoutPath();
}
