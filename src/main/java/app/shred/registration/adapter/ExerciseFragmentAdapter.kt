/*
 * Supplies a fixed six-page set for a ViewPager2. An even position p gives the timed page and the
 * odd position p+1 gives the reps page, both for exercise p/2. For example, position 3 builds a
 * reps page for exerciseList[1].
 */
package app.shred.registration.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.registration.inject.FitnessCircuitTestFragment
import app.registration.inject.FitnessTestRepsFragment
import app.shred.android.model.FitnessTestExerciseModel

/**
 * Pages alternate between a timed page and a reps page for each of the three test exercises.
 */
class ExerciseFragmentAdapter(val exerciseList: ArrayList<FitnessTestExerciseModel>, fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    companion object {}

    override fun getItemCount(): Int {
        // The count is fixed at 6 whatever the list size. Items past index 2 are never shown, and
        // fewer than three items make get throw when a later page is created.
        return 6
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                FitnessCircuitTestFragment.newInstance(
                    exercise = exerciseList.get(0)
                )
            }
            1 -> {
                FitnessTestRepsFragment.newInstance(
                    exercise = exerciseList.get(0)
                )
            }
            2 -> {
                FitnessCircuitTestFragment.newInstance(
                    exercise = exerciseList.get(1)
                )
            }
            3 -> {
                FitnessTestRepsFragment.newInstance(
                    exercise = exerciseList.get(1)
                )
            }
            4 -> {
                FitnessCircuitTestFragment.newInstance(
                    exercise = exerciseList.get(2)
                )
            }
            else -> {
                FitnessTestRepsFragment.newInstance(
                    exercise = exerciseList.get(2)
                )
            }
        }
    }
}
