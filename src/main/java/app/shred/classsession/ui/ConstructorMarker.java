/*
 * Empty type whose only use shown here is as the second, ignored parameter of the
 * ClassSessionToClassCompletedDirections constructor.
 */
package app.shred.classsession.ui;

public class ConstructorMarker {
}
