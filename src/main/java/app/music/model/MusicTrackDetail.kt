/*
 * Pairs a track with its asset, and is itself also a track.
 */
package app.music.model

import app.feed.model.Asset

data class MusicTrackDetail(
    val musicTrack: MusicTrack,
    val asset: Asset,
): MusicTrack
