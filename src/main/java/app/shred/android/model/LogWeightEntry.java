/*
 * Holds one logged weight reading: the number, its MeasureType and the Date it was recorded, each
 * replaceable through a setter.
 */
package app.shred.android.model;

import java.util.Date;

public class LogWeightEntry {

    private Date date;
    private double value;
    private MeasureType measure;

    /**
     * Nothing is checked; a null measure or date is stored as given and returned by the getters.
     */
    public LogWeightEntry(double value, MeasureType measure, Date date) {
        this.value = value;
        this.measure = measure;
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public MeasureType getMeasure() {
        return measure;
    }

    public double getValue() {
        return value;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setMeasure(MeasureType measure) {
        this.measure = measure;
    }

    public void setValue(double value) {
        this.value = value;
    }

}
