/*
 * Error part of QuickSelectionState, carrying only the no-equipment message text.
 */
package app.shred.android.logic.main.quick.state

data class ErrorState(val noEquipmentText: String)
