/*
 * Mutable holder for one tracking result: its tracking type, a list of rep records and weight
 * records grouped under string keys. The getters hand back the stored list and map themselves, so
 * a caller's changes to them show up in this object.
 */
package app.shred.android.data.api.response;

import app.shred.android.data.api.enums.TrackingType;

import java.util.HashMap;
import java.util.List;

public class TrackingData {

    private TrackingType trackingType;
    private List<TrackingItem> reps;
    /**
     * Declared as HashMap rather than Map, so the constructor and setter need that concrete type.
     */
    private HashMap<String, List<TrackingItem>> weights;

    public TrackingData(TrackingType trackingType, List<TrackingItem> reps, HashMap<String, List<TrackingItem>> weights) {
        this.trackingType = trackingType;
        this.reps = reps;
        this.weights = weights;
    }

    public List<TrackingItem> getReps() {
        return reps;
    }

    public TrackingType getTrackingType() {
        return trackingType;
    }

    public HashMap<String, List<TrackingItem>> getWeights() {
        return weights;
    }

    public void setReps(List<TrackingItem> reps) {
        this.reps = reps;
    }

    public void setTrackingType(TrackingType trackingType) {
        this.trackingType = trackingType;
    }

    public void setWeights(HashMap<String, List<TrackingItem>> weights) {
        this.weights = weights;
    }
}
