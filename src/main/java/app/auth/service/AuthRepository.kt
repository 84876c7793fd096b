/*
 * Declares Facebook login, email and password login and password reset, each returned as an RxJava
 * Completable that finishes or fails.
 */
package app.auth.service

import app.shred.android.data.api.request2.RegisterWorkoutSettings
import io.reactivex.Completable

interface AuthRepository {
    fun loginWithFacebook(
        fbAccessToken: String,
        fbUserId: String,
        registerWorkoutSettings: RegisterWorkoutSettings?
    ): Completable

    fun login(
        email: String,
        password: String
    ): Completable

    fun resetPassword(email: String): Completable
}
