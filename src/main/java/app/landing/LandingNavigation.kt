/*
 * Landing-screen navigation effects: go to main or to subscription.
 */
package app.landing

import app.shred.android.common.event.Effect

sealed class LandingNavigation : Effect {
    object NavigateToMain : LandingNavigation()
    object NavigateToSubscription : LandingNavigation()
}
