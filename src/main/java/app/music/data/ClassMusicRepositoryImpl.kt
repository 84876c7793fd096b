/*
 * Fetches one genre's playlist through the API, wrapped by the safe caller, and turns the response
 * into the domain genre detail.
 */
package app.music.data

import app.music.model.ClassMusicRepository
import app.music.model.MusicGenreDetail
import app.shred.android.common.network2.SafeApiCaller
import app.shred.android.feature.classMusic.data.ClassMusicApi
import app.shred.android.util.toMusicGenreDomain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ClassMusicRepositoryImpl(
    private val classMusicApi: ClassMusicApi,
    private val apiCallHandler: SafeApiCaller,
) : ClassMusicRepository {

    override suspend fun getGenrePlaylist(id: Int): Result<MusicGenreDetail> {
        // Only the first emitted result is used. mapCatching turns a conversion exception into a
        // failure, and an earlier failure passes through unchanged.
        return apiCallHandler.safeApiFlow { classMusicApi.getGenrePlaylist(id) }
            .map { result ->
                result.mapCatching { dto ->
                    dto.toMusicGenreDomain()
                }
            }
            .first()
    }
}
