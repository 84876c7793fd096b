package app.nav.classfeed;

// Marker type for the unused last parameter of the action constructors.
public class ClassFeedActionToken {}
