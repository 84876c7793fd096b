/*
 * Builds the Retrofit instances that the app's service interfaces are created from, each pointed
 * at a base URL read from a JVM system property with a fixed default. They differ in OkHttp client
 * and body converter. apiRetrofit sends requests without the supplied AuthInterceptor and parses
 * with plain Gson. gsonRetrofit and converterRetrofit add that interceptor, 60-second timeouts and
 * a one-request dispatcher, and parse with Gson plus enum deserializers or with kotlinx Json.
 * classesRetrofit reads a second URL property, adds PlatformHeadersInterceptor and has no RxJava
 * adapter. Every property is built once, in declaration order, when the factory is constructed.
 */
package app.shred.network.api

import app.shred.android.data.api.enums.ExerciseSetType
import app.shred.android.data.api.enums.TrackingType
import app.shred.android.data.api.enums.WorkoutStatusOldEntity
import app.shred.android.data.api.enums.serialization.ExerciseSetTypeDeserializer
import app.shred.android.data.api.enums.serialization.TrackingTypeDeserializer
import app.shred.android.data.api.enums.serialization.WorkoutStatusDeserializer
import app.shred.android.data.interceptor.AuthInterceptor
import app.shred.android.data.interceptor.PlatformHeadersInterceptor

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.serialization.json.Json

import okhttp3.Dispatcher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Level

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one AuthInterceptor passed in is shared by gsonRetrofit, converterRetrofit and
 * classesRetrofit, so whatever it adds to a request applies to all three clients.
 */
class ApiClientFactory(val interceptor: AuthInterceptor) {

    // MARK: Retrofit

    // No Authorization header is needed
    val apiRetrofit: Retrofit = Retrofit.Builder()
        .client(
            OkHttpClient.Builder()
                .addInterceptor(
                    HttpLoggingInterceptor()
                        .apply { level = Level.BASIC })
                .build()
        )
        .baseUrl(System.getProperty("shred.api.url", "https://api.workoutapp.example"))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Each client gets its own Dispatcher, so maxRequests = 1 limits this client alone: OkHttp
     * runs at most one enqueued call at a time here and queues the rest. Logging is added before
     * the auth interceptor, so it runs outermost and logs the request before AuthInterceptor
     * handles it. Gson applies the three registered deserializers wherever a response field has
     * one of those enum types.
     */
    val gsonRetrofit: Retrofit = Retrofit.Builder()
        .client(
            OkHttpClient.Builder()
                .dispatcher(Dispatcher().apply { maxRequests = 1 })
                .addInterceptor(
                    HttpLoggingInterceptor()
                        .apply { level = Level.BASIC })
                .addInterceptor(interceptor)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
        )
        .baseUrl(System.getProperty("shred.api.url", "https://api.workoutapp.example"))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .registerTypeAdapter(ExerciseSetType::class.java, ExerciseSetTypeDeserializer())
                    .registerTypeAdapter(TrackingType::class.java, TrackingTypeDeserializer())
                    .registerTypeAdapter(WorkoutStatusOldEntity::class.java, WorkoutStatusDeserializer())
                    .create()
            )
        )
        .build()

    // Built but not kept
    init {
        Retrofit.Builder()
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(
                        HttpLoggingInterceptor()
                            .apply { level = Level.BODY })
                    .build()
            )
            .baseUrl(System.getProperty("shred.api.url", "https://api.workoutapp.example"))
            .addConverterFactory(
                Json {
                    ignoreUnknownKeys = true
                }.asConverterFactory("application/json".toMediaType())
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    /**
     * Configured like gsonRetrofit but with its own OkHttpClient and Dispatcher. Bodies go through
     * kotlinx.serialization, so response types need kotlinx serializers rather than Gson mapping.
     */
    val converterRetrofit: Retrofit = Retrofit.Builder()
        .client(
            OkHttpClient.Builder()
                .dispatcher(Dispatcher().apply { maxRequests = 1 })
                .addInterceptor(
                    HttpLoggingInterceptor()
                        .apply { level = Level.BASIC })
                .addInterceptor(interceptor)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
        )
        .baseUrl(System.getProperty("shred.api.url", "https://api.workoutapp.example"))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .addConverterFactory(
            Json {
                // Unknown JSON keys are skipped rather than raising a SerializationException, so
                // extra fields from the server do not break decoding.
                ignoreUnknownKeys = true
            }.asConverterFactory("application/json".toMediaType())
        )
        .build()

    // Uses a different base url
    val classesRetrofit: Retrofit = Retrofit.Builder()
        .client(
            OkHttpClient.Builder()
            .dispatcher(Dispatcher().apply { maxRequests = 1 })
            .addInterceptor(
                HttpLoggingInterceptor()
                    .apply { level = Level.BASIC })
            .addInterceptor(interceptor)
            .addInterceptor(PlatformHeadersInterceptor())
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
        )
        .baseUrl(System.getProperty("shred.classes.url", "https://classes.workoutapp.example"))
        .addConverterFactory(
            Json {
                // No call adapter is registered, so services built from this instance can return
                // Call or be suspend functions. An Observable or Single return type fails when the
                // service method is created.
                ignoreUnknownKeys = true
            }.asConverterFactory("application/json".toMediaType())
        )
        .build()

}
