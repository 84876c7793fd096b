package app.main.quick.injection;

// Marker type taken by a constructor of ActionQuickSelectionFragmentToCircuitSelectionFragment.
public class QuickSelectionDirectionsMarker {
}
