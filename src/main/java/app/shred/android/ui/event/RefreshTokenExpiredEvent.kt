/*
 * Marker with no data; SoundActivity subscribers answer it by opening log-in.
 */
package app.shred.android.ui.event

object RefreshTokenExpiredEvent
