/*
 * Reacts to the one-shot result of setting a workout as current. On success it detaches the page
 * snap helper and smooth-scrolls the workout list back toward its start. Once scrolling goes idle,
 * it attaches a fresh snap helper after 300 ms, then after 1000 ms nudges the list, shows it and
 * reloads today's workouts. On failure it shows the fragment's error banner and hides it five
 * seconds later through HideErrorRunnable. It reads and writes fragment state directly, so the
 * fragment's binding, layout manager, snap helper and adapter must exist when a value arrives.
 */
package app.shred.android.ui.main.training.listeners

import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.ui.main.training.TrainingFragment
import app.shred.android.ui.main.training.recent.list.PageSnapHelper
import app.shred.android.util.event.Resource
import app.shred.android.util2.DimensionUtils

class WorkoutSetObserver<T>(private val fragment: TrainingFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Only the Resource type is checked at runtime by this cast; the Boolean argument is
        // unchecked.
        val resource = t as Resource<Boolean>
        // Skipping consumed resources keeps a redelivered LiveData value, such as one sent after
        // re-observing, from repeating the scroll or the error.
        if (!resource.consumed) {
            // A consume() result of false or null both take the error branch.
            if (resource.consume() == true) {
                val firstVisibleItemPosition =
                        fragment.layoutManager!!.findFirstVisibleItemPosition()
                val lastVisibleItemPosition =
                        fragment.layoutManager!!.findLastCompletelyVisibleItemPosition()
                // The old snap helper's listener and attachment are removed first so it does not
                // pull the list onto a page during the programmatic scroll below.
                fragment.workoutSnapHelper.scrollListener.let {
                    fragment.binding!!.workoutRecyclerView?.removeOnScrollListener(
                            it
                    )
                }
                fragment.workoutSnapHelper.attachToRecyclerView(null)
                // Once the scroll has settled, restore snapping and reload the workouts
                fragment.binding!!.workoutRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            recyclerView.removeOnScrollListener(this)
                            fragment.showLoadingOverlay()
                            // The snap helper is rebuilt at 300 ms, before the 1000 ms nudge, so
                            // the nudge happens with snapping active again.
                            Handler().postDelayed({
                                fragment.binding?.let {
                                    fragment.workoutSnapHelper =
                                            PageSnapHelper(fragment.activity)
                                    fragment.workoutSnapHelper.attachToRecyclerView(fragment.binding!!.workoutRecyclerView)
                                    fragment.workoutSnapHelper.currentPosition = 1
                                }
                            }, 300)
                            Handler().postDelayed({
                                fragment.binding?.let {
                                    // Shifts the list left by 2% of the screen width, e.g. 20 px
                                    // on a 1000 px screen.
                                    it.workoutRecyclerView.scrollBy(
                                            (0 - (fragment.screenWidth * 0.02).toInt()),
                                            0
                                    )
                                    recyclerView.visibility = View.VISIBLE
                                    fragment.pendingScroll = false
                                    fragment.viewModel.loadWorkoutData(true, fragment.getString(R.string.today))
                                }
                            }, 1000)
                        }
                    }
                })
                // Scroll back towards the start by the width of the passed items and their spacing
                if (lastVisibleItemPosition != fragment.workoutAdapter.itemCount - 1) {
                    // Distance is the 96% first card plus one 80% card and one 8 dp gap per item
                    // beyond the second; e.g. with a 1000 px screen, first visible 4 and 8 dp = 24
                    // px, the result is 960 + 1600 + 48 = 2608 px to the left.
                    fragment.binding!!.workoutRecyclerView.smoothScrollBy(
                            (0 - (fragment.screenWidth * 0.96 + ((fragment.screenWidth * 0.80) * (firstVisibleItemPosition - 2) + DimensionUtils.dpToPx(
                                    fragment.componentContext,
                                    8f
                            ) * (firstVisibleItemPosition - 2)))).toInt(),
                            0
                    )
                } else {
                    // With the last item fully visible, one more card is counted and the strip
                    // beside an 80% card is subtracted; with the same numbers and 16 dp = 48 px,
                    // the result is 960 + 2400 + 72 − 152 = 3280 px.
                    fragment.binding!!.workoutRecyclerView.smoothScrollBy(
                            (0 - (fragment.screenWidth * 0.96 + ((fragment.screenWidth * 0.80) * (firstVisibleItemPosition - 1) + DimensionUtils.dpToPx(
                                    fragment.componentContext,
                                    8f
                            ) * (firstVisibleItemPosition - 1)) - (fragment.screenWidth - fragment.screenWidth * 0.80 - DimensionUtils.dpToPx(
                                    fragment.componentContext,
                                    16f
                            )))).toInt(),
                            0
                    )
                }
            } else {
                val setAsCurrentFailedMessage = fragment.getString(R.string.set_as_current_workout_failed)
                val tryAgainMessage = fragment.getString(R.string.set_as_current_workout_failed_message)
                fragment.binding!!.errorTitle.text = setAsCurrentFailedMessage
                fragment.binding!!.errorDescription.text = tryAgainMessage
                fragment.binding!!.errorView.visibility = View.VISIBLE
                // The banner hides itself after five seconds.
                Handler().postDelayed(HideErrorRunnable(fragment), 5000)
            }
        }
    }
}
