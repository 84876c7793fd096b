package app.shred.android.feature.start

import android.os.Bundle
import app.landing.HiltStartActivity
import app.shred.android.R

/**
 * The launcher: its layout's nav host runs the landing and the onboarding intro (res/xml/nav_start.xml).
 */
class StartActivity : HiltStartActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
    }
}
