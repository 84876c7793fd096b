/*
 * Tallies, for one day label, how many progress records completed a workout, a cardio shred and a
 * muscle shred.
 */
package app.shred.android.model;

import app.shred.android.data.entity.UserProgress;

public class WorkoutDay {
    private String day;
    private int[] exerciseData; // 0 - Workout, 1 - Cardio, 2 - Muscle



    public WorkoutDay(String day) {
        this.day = day;
        this.exerciseData = new int[3];
    }

    public String getDay() {
        return day;
    }

    /**
     * Returns the live array, so a caller's writes change this day's counts.
     */
    public int[] getExerciseData() {
        return exerciseData;
    }

    public boolean isExercisesDataEmpty() {
        if (exerciseData == null)
            return true;
        else return exerciseData[0] == 0 && exerciseData[1] == 0 && exerciseData[2] == 0;
    }

    /**
     * Adds to the counts rather than replacing them; two records with only the workout done give
     * {2, 0, 0}.
     */
    public void setExerciseData(UserProgress userProgress) {
        if (exerciseData == null)
            exerciseData = new int[3];
        if (userProgress.isCompletedWorkout())
            exerciseData[0]++;
        if (userProgress.isCompletedCardioShred())
            exerciseData[1]++;
        if (userProgress.isCompletedMuscleShred())
            exerciseData[2]++;
    }
}
