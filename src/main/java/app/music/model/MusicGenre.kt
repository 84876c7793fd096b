/*
 * A memberless marker type shared by the plain genre and its detailed form.
 */
package app.music.model

interface MusicGenre
