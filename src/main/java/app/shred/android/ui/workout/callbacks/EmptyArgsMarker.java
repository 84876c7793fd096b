package app.shred.android.ui.workout.callbacks;

//@formatter:off
public class EmptyArgsMarker {

}
//@formatter:on
