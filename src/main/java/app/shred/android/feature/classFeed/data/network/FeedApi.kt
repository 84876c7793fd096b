/*
 * Retrofit suspend calls that fetch a user's class feed and the async feed highlights, each
 * wrapped in a Response.
 */
package app.shred.android.feature.classFeed.data.network

import app.shred.android.feature.classDetail.data.ClassListResponseEntity
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface FeedApi {

    /**
     * The leading slash resolves this path from the host root rather than from the base URL's
     * path.
     */
    @GET("/user/{userId}/class/feed")
    suspend fun getClasses(
        @Path("userId") userId: Int
    ): Response<ClassListResponseEntity>

    @GET("feed/async-highlight")
    suspend fun getAsyncsForFeed(

    ): Response<AsyncHighlightResponse>

}
