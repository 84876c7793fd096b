package app.shred.android.ui.workout.callbacks;

//@formatter:off
public class EmptyDirectionsMarker {

}
//@formatter:on
