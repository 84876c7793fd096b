/*
 * Serves a fixed, prebuilt list of workout page fragments to a ViewPager2, one page per list
 * entry.
 */
package app.shred.android.feature.workout.session.quickselection

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.shred.android.feature.workout.presentation.pages.WorkoutPageFragment

class WorkoutPagerAdapter(
    fragment: Fragment,
    private val workoutPages: List<WorkoutPageFragment>
) :
    FragmentStateAdapter(fragment) {

    val pages: List<WorkoutPageFragment> get() = workoutPages

    override fun getItemCount(): Int = workoutPages.size

    /**
     * Returns the existing instance at that position rather than building a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return workoutPages[position]
    }
}
