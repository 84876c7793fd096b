package app.shred.android.ui.main.training.listeners;

// Type of the extra constructor parameter of ToCustomWorkoutDialog; carries no data.
public class AccessMarker {
}
