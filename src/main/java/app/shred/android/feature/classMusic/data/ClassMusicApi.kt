/*
 * Retrofit interface that fetches one music genre's detail, including its tracks, by numeric genre
 * id.
 */
package app.shred.android.feature.classMusic.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ClassMusicApi {
    @GET("music/genre/{musicGenreId}/detail")
    suspend fun getGenrePlaylist(
        @Path("musicGenreId") musicGenreId: Int
    ):Response<MusicGenreDetailEntity>
}
