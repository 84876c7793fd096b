/*
 * Empty class with no members, fields or behavior of its own.
 */
package app.registration.inject;

public class NavigationMarker {
}
