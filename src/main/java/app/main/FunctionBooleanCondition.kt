package app.main

import androidx.navigation.ui.AppBarConfiguration

/**
 * Adapts a plain lambda to the navigate-up listener and returns its result unchanged.
 */
class FunctionBooleanCondition(
    private val callback: () -> Boolean,
) : AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean {
        return callback()
    }
}
