package app.shred.android.feature.start

import android.os.Bundle
import app.landing.HiltStartActivity
import app.shred.android.R

/**
 * The launcher: hosts the landing screen.
 */
class StartActivity : HiltStartActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.start_container, StartLandingFragment())
                .commit()
        }
    }
}
