/*
 * Declares an empty class with no members, state or behaviour.
 */
package app.shred.workout.domain.equipment

class EquipmentModule
