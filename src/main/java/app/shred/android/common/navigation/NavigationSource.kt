package app.shred.android.common.navigation

import kotlinx.coroutines.flow.Flow

/**
 * Represents a source of navigation commands.
 */
interface NavigationSource {

    /**
     * A flow of navigation commands emitted by this source.
     */
    fun commands(): Flow<NavigationCommand>
}
