package app.shred.android.util.analytics

import javax.inject.Inject

/** The training dashboard's workout analytics; the dashboard holds it injected and calls no member yet. */
class WorkoutAnalytics @Inject constructor()
