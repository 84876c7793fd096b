/*
 * Fragment base that collects commands from navEvents and applies them to its NavController,
 * either popping the back stack or navigating to a direction.
 */
package app.shred.android.common.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collect
import app.shred.android.common.navigation.NavigationCommand
import app.shred.android.common.navigation.NavigationSource

abstract class BaseNavHostFragment : BaseFragment() {

    abstract val navEvents: NavigationSource

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection pauses while the view is below STARTED and is cancelled when the view is
        // destroyed, so commands never reach a stopped fragment.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            navEvents.commands().collect { step ->
                val navController = findNavController()
                when (step) {
                    NavigationCommand.Back -> navController.popBackStack()
                    is NavigationCommand.To -> navController.navigate(step.direction)
                }
            }
        }
    }
}
