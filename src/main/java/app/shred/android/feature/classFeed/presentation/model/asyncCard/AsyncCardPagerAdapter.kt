/*
 * Pager adapter that shows one async card fragment per entry in models. It creates each fragment
 * through the class feed factory, so the fragment gets the shared action channel, and passes the
 * entry as its argument.
 */
package app.shred.android.feature.classFeed.presentation.model.asyncCard

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.shred.android.feature.classFeed.presentation.asyncCard.AsyncCardFragment
import app.shred.android.feature.classFeed.presentation.asyncCard.AsyncCardUiModel

class AsyncCardPagerAdapter(
    fragmentManager: FragmentManager,
    lifeCycle: Lifecycle,
    private val fragmentFactory: ClassFeedFragmentFactory
) : FragmentStateAdapter(fragmentManager, lifeCycle) {

    /**
     * Backing list read by getItemCount and createFragment. After any change, the adapter must be
     * notified so the pager refreshes.
     */
    val models = mutableListOf<AsyncCardUiModel>()

    override fun getItemCount(): Int = models.size

    /**
     * The factory builds AsyncCardFragment directly, so the class loader passed here is not used
     * on that path.
     */
    override fun createFragment(position: Int) = (fragmentFactory.instantiate(
        ClassLoader.getSystemClassLoader(),
        AsyncCardFragment::class.java.name
    ) as AsyncCardFragment).apply {
        // bundleOf throws unless AsyncCardUiModel is a type a Bundle accepts, such as Parcelable
        // or Serializable.
        arguments = bundleOf("ARG_ASYNC_HIGHLIGHT" to models[position])
    }

}
