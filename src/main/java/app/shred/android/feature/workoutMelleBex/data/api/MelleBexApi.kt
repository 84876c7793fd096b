package app.shred.android.feature.workoutMelleBex.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Logged reps and weights of an exercise (the same endpoints as the legacy tracking calls). */
interface MelleBexApi {
    @POST("globalTrackExercise")
    suspend fun melleBex(@Body body: MelleBexRequestBody): Response<Unit>

    @GET("logForExercise")
    suspend fun getLoggedReps(@Query("exerciseId") parentExerciseId: Int): Response<LoggedRepsResponse>
}
