package app.testing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.shred.android.ui.main.training.TrainingFragment

/** Every fragment under the manager, its children's fragments included. */
fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

/** Waits until the training dashboard under [activity] shows the plan's workouts. */
fun waitForThePlan(activity: FragmentActivity) = waitFor("the plan") {
    allFragments(activity.supportFragmentManager).filterIsInstance<TrainingFragment>().firstOrNull()
        ?.viewModel?.workoutDataSource?.value?.workouts?.isNotEmpty() == true
}
