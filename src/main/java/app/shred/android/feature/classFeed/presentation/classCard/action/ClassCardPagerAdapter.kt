/*
 * Feeds a ViewPager2 with one ClassCardFragment per entry in cards, building each through
 * ClassFeedFragmentFactory and passing its model in the arguments under ARG_CLASS_FEED_UI_MODEL.
 * findFragmentAt looks up an already created card fragment in the given FragmentManager.
 */
package app.shred.android.feature.classFeed.presentation.classCard.action

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.shred.android.feature.classFeed.presentation.classCard.ClassCardFragment
import app.shred.android.feature.classFeed.presentation.classCard.ClassCardUiModel
import app.shred.android.feature.classFeed.presentation.model.asyncCard.ClassFeedFragmentFactory

class ClassCardPagerAdapter(
    lifecycle: Lifecycle,
    val fragmentManager: FragmentManager,
    val fragmentFactory: ClassFeedFragmentFactory
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    val cards: MutableList<ClassCardUiModel> = arrayListOf()

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun createFragment(position: Int): Fragment {
        return (fragmentFactory.instantiate(
            ClassLoader.getSystemClassLoader(),
            ClassCardFragment::class.java.name
        ) as ClassCardFragment)
            .apply {
                arguments = bundleOf(
                    "ARG_CLASS_FEED_UI_MODEL" to cards[position]
                )
            }
    }

    /**
     * FragmentStateAdapter tags its fragments with f plus the item id, and with the default
     * getItemId that id is the position, so position 2 matches tag f2. Returns null when that page
     * has no live fragment.
     */
    fun findFragmentAt(position: Int): ClassCardFragment? {
        for(fragment in fragmentManager.fragments) {
            if(fragment is ClassCardFragment && fragment.tag == "f$position") {
                return fragment
            }
        }
        return null
    }
}
