/*
 * Fragment factory that builds async card and class card fragments with one shared action channel,
 * so both card types emit into the same flow. Matching is by exact class name, so any other name,
 * including a subclass, takes the default FragmentFactory path.
 */
package app.shred.android.feature.classFeed.presentation.model.asyncCard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.shred.android.common.event.Event
import app.shred.android.feature.classFeed.presentation.asyncCard.AsyncCardFragment
import app.shred.android.feature.classFeed.presentation.classCard.ClassCardFragment
import kotlinx.coroutines.flow.MutableSharedFlow

class ClassFeedFragmentFactory(
    private val actionChannel: MutableSharedFlow<Event>
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            AsyncCardFragment::class.java.name -> AsyncCardFragment(actionChannel)
            ClassCardFragment::class.java.name -> ClassCardFragment(actionChannel)
            else -> {
                // The default path uses the given class loader and needs a public no-argument
                // constructor on the named class.
                super.instantiate(classLoader, className)
            }
        }
    }
}
