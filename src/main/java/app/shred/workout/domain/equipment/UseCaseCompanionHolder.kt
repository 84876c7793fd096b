/*
 * Holds only an empty public companion object with no members.
 */
package app.shred.workout.domain.equipment

public class UseCaseCompanionHolder {
  public companion object
}
