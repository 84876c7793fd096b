/*
 * Feeds a ViewPager2 with one card fragment per entry in cards. Each fragment is created through
 * the factory, so it receives the shared flows.
 */
package app.shred.android.feature.classFeed.presentation.asyncSelection2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.shred.android.feature.classFeed.presentation.asyncSelection.AsyncSelectionFragment

class AsyncSelectionPagerAdapter(
    hostFragment: AsyncSelectionFragment,
    val fragmentFactory: AsyncSelectionFragmentFactory
) : FragmentStateAdapter(hostFragment) {
    val cards: MutableList<AsyncSelectionCardUiModel> = mutableListOf()

    override fun getItemCount(): Int = cards.size

    override fun createFragment(position: Int): Fragment {
        val fragment = fragmentFactory.instantiate(
            ClassLoader.getSystemClassLoader(),
            AsyncSelectionCardFragment::class.java.name) as AsyncSelectionCardFragment
        // The model is set as a property rather than in arguments, so it is not part of the
        // fragment's saved state.
        fragment.uiModel = cards[position]
        return fragment
    }
}
