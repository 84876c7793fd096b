/*
 * Declares the e-mail sign-up call, which emits the token response that
 * RegistrationRepositoryImpl's register extension consumes.
 */
package app.shred.registration.data.api

import app.shred.android.data.api.response.AccessTokenResponse
import app.shred.android.data.api.request2.RegisterWithEmailRequest
import io.reactivex.Observable

interface RegisterApi {
    fun registerWithEmail(requestBody: RegisterWithEmailRequest): Observable<AccessTokenResponse>
}
