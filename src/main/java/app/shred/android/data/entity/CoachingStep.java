/*
 * Plain mutable model of one coaching step: an id, a text tip, a video tip and the id of the
 * exercise it belongs to, filled in through the constructor or by Gson.
 */
package app.shred.android.data.entity;

import com.google.gson.annotations.SerializedName;

public class CoachingStep {
    private int id;
    /**
     * Gson binds this field to the JSON key video_tip; the other fields carry no SerializedName
     * annotation.
     */
    @SerializedName("video_tip")
    private String videoTip;
    private String tip;
    private int parentExerciseId;

    public CoachingStep(int id, String videoTip, String tip, int parentExerciseId) {
        this.id = id;
        this.videoTip = videoTip;
        this.tip = tip;
        this.parentExerciseId = parentExerciseId;
    }

    public int getId() {
        return id;
    }

    public int getParentExerciseId() {
        return parentExerciseId;
    }

    public String getTip() {
        return tip;
    }

    public String getVideoTip() {
        return videoTip;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParentExerciseId(int parentExerciseId) {
        this.parentExerciseId = parentExerciseId;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setVideoTip(String videoTip) {
        this.videoTip = videoTip;
    }
}
