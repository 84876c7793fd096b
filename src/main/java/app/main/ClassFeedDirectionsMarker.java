package app.main;

// Marker type taken by the ActionNavToClassFeedFragment constructor.
public class ClassFeedDirectionsMarker {
}
