/*
 * A plain bean that holds five display strings. Each string starts empty, so anything bound to it
 * shows blank text rather than null until a setter runs. The getters and setters only read and
 * write their field: they do no checks or conversion, and a setter passed null stores null.
 */
package app.ui.selection;

/** What the training settings screen shows for each choice: the model bound to fragment_training_settings. */
public class TrainingInfo {
    private String plan = "";
    private String workoutLength = "";
    private String workoutsPerWeek = "";
    private String coachingStyle = "";
    private String trainer = "";

    public String getPlan() { return plan; }
    public void setPlan(String plan) { this.plan = plan; }
    public String getWorkoutLength() { return workoutLength; }
    public void setWorkoutLength(String workoutLength) { this.workoutLength = workoutLength; }
    public String getWorkoutsPerWeek() { return workoutsPerWeek; }
    public void setWorkoutsPerWeek(String workoutsPerWeek) { this.workoutsPerWeek = workoutsPerWeek; }
    public String getCoachingStyle() { return coachingStyle; }
    public void setCoachingStyle(String coachingStyle) { this.coachingStyle = coachingStyle; }
    public String getTrainer() { return trainer; }
    public void setTrainer(String trainer) { this.trainer = trainer; }
}
