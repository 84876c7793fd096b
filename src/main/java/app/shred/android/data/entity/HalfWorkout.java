/*
 * Mutable workout summary holding an id, two display names and a list of muscle splits. It can be
 * read from JSON by Gson and is built either empty or with all four values.
 */
package app.shred.android.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

public class HalfWorkout {

    public int id;
    /**
     * Gson accepts either displayName or display_name for this field and writes displayName when
     * serializing.
     */
    @SerializedName(value = "displayName", alternate = {"display_name"})
    public String displayName;
    @SerializedName("uiDisplayName")
    public String uiDisplayName;

    public List<MuscleSplit> muscleSplit;

    /**
     * Gives a zero id and null names and splits, so callers must handle nulls until the setters
     * run.
     */
    public HalfWorkout () {

        id = 0;
        displayName = null;
        muscleSplit = null;

    }

    //GETTERS AND SETTERS

    public String getDisplayName() {
        return displayName;
    }

    public int getId() {
        return id;
    }

    public String getLocalizedName() {

        if (Locale.getDefault().getLanguage().equals("en")) {

            return displayName;

        } else {
            return displayName;
        }
    }

    public List<MuscleSplit> getMuscleSplit() {
        return muscleSplit;
    }

    public String getUiDisplayName() {
        return uiDisplayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMuscleSplit(List<MuscleSplit> muscleSplit) {
        this.muscleSplit = muscleSplit;
    }

    public void setUiDisplayName(String uiDisplayName) {
        this.uiDisplayName = uiDisplayName;
    }


    /**
     * Stores the given list reference as is, without copying it.
     */
    public HalfWorkout(int id, String displayName, String uiDisplayName, List<MuscleSplit> muscleSplit) {
        this.id = id;
        this.displayName = displayName;
        this.uiDisplayName = uiDisplayName;
        this.muscleSplit = muscleSplit;
    }
}
