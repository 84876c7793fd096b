/*
 * Two quick types, CARDIO and HIIT, that carry no extra data.
 */
package app.shred.android.model

enum class QuickType {
    CARDIO,
    HIIT
}
