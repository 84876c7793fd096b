/*
 * Mutable link placing a workout at a numbered position. It holds its own id, the position number,
 * the workout summary and a separate workout id.
 */
package app.shred.android.data.entity;

public class WorkoutPath {

    private int id;
    private int workoutNumber;
    private HalfWorkout workout;
    /**
     * Set only by the four-argument constructor or setWorkoutId, so it stays 0 even when workout
     * is set.
     */
    private int workoutId;

    public WorkoutPath() {

    }

    //GETTERS AND SETTERS


    public int getId() {
        return id;
    }

    public HalfWorkout getWorkout() {
        return workout;
    }

    public int getWorkoutId() {
        return workoutId;
    }

    public int getWorkoutNumber() {
        return workoutNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWorkout(HalfWorkout workout) {
        this.workout = workout;
    }

    public void setWorkoutId(int workoutId) {
        this.workoutId = workoutId;
    }

    public void setWorkoutNumber(int workoutNumber) {
        this.workoutNumber = workoutNumber;
    }

    /**
     * Leaves workoutId at 0; use the four-argument form when both the object and its id are known.
     */
    public WorkoutPath(int id, int workoutNumber, HalfWorkout workout) {
        this.id = id;
        this.workoutNumber = workoutNumber;
        this.workout = workout;
    }

    public WorkoutPath(int id, int workoutNumber, HalfWorkout workout, int workoutId) {
        this.id = id;
        this.workoutNumber = workoutNumber;
        this.workout = workout;
        this.workoutId = workoutId;
    }

}
