/*
 * Supplies a FragmentFactory that builds AsyncSelectionCardFragment with the shared action flow
 * and side-effect flow passed to its constructor. Every other class name is left to the default
 * reflective creation.
 */
package app.shred.android.feature.classFeed.presentation.asyncSelection2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.shred.android.common.event.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class AsyncSelectionFragmentFactory(
    val actionChannel: MutableSharedFlow<Event>,
    val sideEffects: Flow<AsyncSelectionSideEffect>
) : FragmentFactory() {
    override fun instantiate(
        classLoader: ClassLoader,
        className: String
    ): Fragment {
        return when (className) {
            // Matching on the full class name means only this exact class receives the two flows.
            AsyncSelectionCardFragment::class.java.name -> {
                AsyncSelectionCardFragment(actionChannel, sideEffects)
            }
            else -> super.instantiate(classLoader, className)
        }
    }
}
