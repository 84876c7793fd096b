package app.classdetail.presentation;

// Marker type for the unused last parameter of the action constructors.
public class ClassDetailActionToken {}
