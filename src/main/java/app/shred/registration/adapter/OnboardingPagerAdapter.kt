/*
 * Provides a three-page ViewPager whose pages all use the same layout, each with a different step
 * string rendered as HTML. The inflated view itself is the page key. instantiateItem adds it to
 * the container and returns it, isViewFromObject matches by identity, and destroyItem removes that
 * same view.
 */
package app.shred.registration.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.shred.android.R

class OnboardingPagerAdapter(context: Context) : PagerAdapter() {
    /**
     * Created once from the constructor's context and reused for every page.
     */
    val inflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return 3
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val v = inflater.inflate(R.layout.view_onboarding_page, container, false)
        val mainTextView: TextView = v.findViewById<TextView>(R.id.mainTextView)!!
        // Only positions 0 to 2 get text; getCount keeps the pager within that range.
        if (position == 0)
            mainTextView.text =
                Html.fromHtml(v.context.getString(R.string.onboarding_step_1))
        else if (position == 1)
            mainTextView.text =
                Html.fromHtml(v.context.getString(R.string.onboarding_step_2))
        else if (position == 2)
            mainTextView.text =
                Html.fromHtml(v.context.getString(R.string.onboarding_step_3))

        container.addView(v)

        return v
    }
}
