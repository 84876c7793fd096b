/*
 * Mutable record of a user's progress for one entry: an id, a date and three completion flags for
 * the workout, cardio shred and muscle shred, mapped from JSON by Gson.
 */
package app.shred.android.data.entity;

import com.google.gson.annotations.SerializedName;

public class UserProgress {
    private int id;
    /**
     * The three flags come from snake_case JSON keys, and a key missing from the JSON leaves its
     * flag false.
     */
    @SerializedName("completed_workout")
    private boolean completedWorkout;
    @SerializedName("completed_cardio_shred")
    private boolean completedCardioShred;
    @SerializedName("completed_muscle_shred")
    private boolean completedMuscleShred;
    /**
     * Kept as a raw long with no unit or time zone applied here, and only passed through the
     * constructor, getter and setter.
     */
    private long date;

    public UserProgress(int id, boolean completedWorkout, boolean completedCardioShred, boolean completedMuscleShred, long date) {
        this.id = id;
        this.completedWorkout = completedWorkout;
        this.completedCardioShred = completedCardioShred;
        this.completedMuscleShred = completedMuscleShred;
        this.date = date;
    }

    //GETTERS AND SETTERS

    public long getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public boolean isCompletedCardioShred() {
        return completedCardioShred;
    }

    public boolean isCompletedMuscleShred() {
        return completedMuscleShred;
    }

    public boolean isCompletedWorkout() {
        return completedWorkout;
    }

    public void setCompletedCardioShred(boolean completedCardioShred) {
        this.completedCardioShred = completedCardioShred;
    }

    public void setCompletedMuscleShred(boolean completedMuscleShred) {
        this.completedMuscleShred = completedMuscleShred;
    }

    public void setCompletedWorkout(boolean completedWorkout) {
        this.completedWorkout = completedWorkout;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }
}
