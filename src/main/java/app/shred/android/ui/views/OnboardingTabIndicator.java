/*
 * Turns a row of tab views into a progress indicator for a ViewPager: on each page selection every
 * tab up to and including the selected index is activated and the rest are deactivated.
 */
package app.shred.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.shred.android.ui.tabs.OnboardingPageChangeListener;

import java.util.ArrayList;

public class OnboardingTabIndicator extends LinearLayout {
    public ArrayList<View> tabViews = new ArrayList<>();
    /**
     * onPageSelected walks the first tabCount entries of tabViews, so tabCount must not exceed its
     * size.
     */
    public int tabCount;
    public OnboardingTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager p) {
        OnboardingPageChangeListener scrollListener = new OnboardingPageChangeListener(this);
        // Registered as an adapter change listener of the pager
        p.addOnAdapterChangeListener(scrollListener);
        p.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int scrollState) {

            }

            @Override
            public void onPageSelected(int selected) {
                for (int i = 0; i < tabCount; i++) {
                    // Selecting page 2 with four tabs activates tabs 0 to 2 and deactivates tab 3.
                    tabViews.get(i).setActivated(i <= selected);
                }
            }
        });
    }
}
