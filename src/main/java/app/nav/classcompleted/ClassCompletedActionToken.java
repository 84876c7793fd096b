package app.nav.classcompleted;

// Marker type for the unused last parameter of the action constructors.
public class ClassCompletedActionToken {}
