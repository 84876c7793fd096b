/*
 * Wraps a map from integer keys to TrackingData, and the getter returns that map itself, so
 * changes made through it affect this response.
 */
package app.shred.android.data.api.response;

import java.util.HashMap;

public class TrackingResponse {

    private HashMap<Integer, TrackingData> workout;

    public TrackingResponse(HashMap<Integer, TrackingData> workout) {
        this.workout = workout;
    }

    //GETTERS AND SETTERS

    public HashMap<Integer, TrackingData> getWorkout() {
        return workout;
    }

    public void setWorkout(HashMap<Integer, TrackingData> workout) {
        this.workout = workout;
    }
}
