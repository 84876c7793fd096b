/*
 * Gson-mapped pair of a workout's detail and its tracking info, read from the JSON keys workout
 * and trackingInfo; either part can be replaced through its setter.
 */
package app.shred.android.data.api.response;

import app.shred.android.data.api.response.v2.WorkoutDetailResponse;

import com.google.gson.annotations.SerializedName;

public class WorkoutResponse {

    @SerializedName("workout")
    private WorkoutDetailResponse workout;

    /**
     * If this key is missing from the JSON, Gson leaves the field null, so callers may get no
     * tracking info.
     */
    @SerializedName("trackingInfo")
    private TrackingResponse trackingInfo;

    public WorkoutResponse(WorkoutDetailResponse workout, TrackingResponse trackingInfo) {
        this.workout = workout;
        this.trackingInfo = trackingInfo;
    }

    // GETTERS AND SETTERS

    public TrackingResponse getTrackingInfo() {
        return trackingInfo;
    }

    public WorkoutDetailResponse getWorkout() {
        return workout;
    }

    public void setTrackingInfo(TrackingResponse trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    public void setWorkout(WorkoutDetailResponse workout) {
        this.workout = workout;
    }
}
