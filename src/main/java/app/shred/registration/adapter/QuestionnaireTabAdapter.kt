/*
 * Supplies a ViewPager2 with one questionnaire page for each entry in the mutable tabs list, and
 * builds each page's fragment from the class that entry names. Callers fill the list and the
 * adapter only reads it, so the page count and page order follow the list exactly.
 * FragmentStateAdapter keeps the state of off-screen pages through the given FragmentManager and
 * Lifecycle.
 */
package app.shred.registration.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.registration.inject.QuestionnaireTab
import app.shred.android.feature.registration.presentation.CoachingStyleFragment
import app.shred.android.feature.registration.presentation.GenderSelectionFragment
import app.shred.android.feature.registration.presentation.IntenseSelectionFragment
import app.shred.android.feature.registration.presentation.WorkoutConfigurationTypeSelectionFragment
import app.shred.android.feature.registration.presentation.WorkoutDaysFragment
import app.shred.android.feature.registration.presentation.WorkoutEnvironmentSelectionFragment
import app.shred.android.feature.registration.presentation.WorkoutGoalFragment
import app.shred.android.feature.registration.presentation.WorkoutLengthFragment
import app.shred.android.feature.registration.presentation.WorkoutStyleFragment

class QuestionnaireTabAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
    /**
     * This list is public and mutable. Changes made after the pager has read the count are not
     * shown until the adapter is notified, as with any RecyclerView-based adapter.
     */
    val tabs = mutableListOf<QuestionnaireTab>()

    override fun getItemCount(): Int {
        return tabs.size
    }

    /**
     * Compares the entry's fragmentClass by equality against nine known classes and returns a
     * fresh instance with no arguments. For example, a tab at position 3 holding
     * WorkoutDaysFragment::class.java yields a new WorkoutDaysFragment. Any other class, including
     * a subclass of one listed, reaches the else branch and throws. A position past the list's end
     * throws IndexOutOfBoundsException at tabs[position], before any match is tried.
     */
    override fun createFragment(position: Int): Fragment {
        return when (tabs[position].fragmentClass) {
            GenderSelectionFragment::class.java -> GenderSelectionFragment()
            WorkoutConfigurationTypeSelectionFragment::class.java -> WorkoutConfigurationTypeSelectionFragment()
            WorkoutEnvironmentSelectionFragment::class.java -> WorkoutEnvironmentSelectionFragment()
            WorkoutDaysFragment::class.java -> WorkoutDaysFragment()
            WorkoutGoalFragment::class.java -> WorkoutGoalFragment()
            IntenseSelectionFragment::class.java -> IntenseSelectionFragment()
            WorkoutLengthFragment::class.java -> WorkoutLengthFragment()
            CoachingStyleFragment::class.java -> CoachingStyleFragment()
            WorkoutStyleFragment::class.java -> WorkoutStyleFragment()

            else -> throw IllegalStateException("QuestionnaireTabAdapter couldn't find a Fragment at position #$position")
        }
    }
}
