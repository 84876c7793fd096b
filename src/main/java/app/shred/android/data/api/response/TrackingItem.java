/*
 * Record of one tracked measurement: a date, a numeric value with its measure string and a
 * difficulty string. It also has a helper that picks the item with the largest date from a list.
 */
package app.shred.android.data.api.response;

import java.util.List;

public class TrackingItem {
    private long date;
    private String difficultyPerforming;
    private String measure;
    private double value;

    /**
     * The int value is widened into the double field, and setValue can later store fractional
     * values.
     */
    public TrackingItem(long date, int value, String measure, String difficultyPerforming) {
        this.date = date;
        this.value = value;
        this.measure = measure;
        this.difficultyPerforming = difficultyPerforming;
    }

    //GETTERS AND SETTERS

    public long getDate() {
        return date;
    }

    public String getDifficultyPerforming() {
        return difficultyPerforming;
    }

    public String getMeasure() {
        return measure;
    }

    public double getValue() {
        return value;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDifficultyPerforming(String difficultyPerforming) {
        this.difficultyPerforming = difficultyPerforming;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public void setValue(double value) {
        this.value = value;
    }

    //UTIL

    public static TrackingItem findLatest (List<TrackingItem> trackingItems) {

        // A null or empty list gives null, so callers must check the result.
        if (trackingItems == null || trackingItems.size() == 0) {

            return null;

        }

        TrackingItem max = trackingItems.get(0);

        for (TrackingItem ti : trackingItems) {
            // Strict greater-than keeps the first of equal dates: for dates 5, 9, 9 the first item
            // dated 9 is returned.
            if (ti.getDate() > max.getDate()) {
                max = ti;
            }
        }

        return max;
    }


}
