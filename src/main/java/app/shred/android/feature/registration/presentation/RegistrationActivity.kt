package app.shred.android.feature.registration.presentation

import android.os.Bundle
import app.registration.inject.InjectableRegistrationActivity
import app.shred.android.R

class RegistrationActivity : InjectableRegistrationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout's nav host runs the sign-up graph (res/xml/nav_registration.xml).
        setContentView(R.layout.activity_registration)
    }
}
