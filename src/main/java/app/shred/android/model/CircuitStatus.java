/*
 * Lists the three progress states a circuit can be in.
 */
package app.shred.android.model;

public enum CircuitStatus {
    NOT_STARTED,
    IN_PROGRESS,
    DONE
}
