/*
 * Five singleton tracking states in a sealed hierarchy, so a when over TrackingType2 can be
 * exhaustive without else.
 */
package app.shred.model.tracking

sealed class TrackingType2 {
    object IdleType : TrackingType2()
    object ActiveType : TrackingType2()
    object PausedType : TrackingType2()
    object CompletedType : TrackingType2()
    object FailedType : TrackingType2()
}
