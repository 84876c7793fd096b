/*
 * A memberless marker type shared by plain tracks and their detailed, asset-carrying form.
 */
package app.music.model

interface MusicTrack
