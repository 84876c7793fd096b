package app.shred.android.feature.registration.presentation

import app.registration.inject.InjectableRegistrationActivity

class RegistrationActivity : InjectableRegistrationActivity()
