/*
 * Rebuilds an OnboardingTabIndicator whenever the ViewPager's adapter changes. It creates one
 * equally weighted child view per page of the new adapter and activates the first one.
 */
package app.shred.android.ui.tabs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.shred.android.R;
import app.shred.android.util2.DimensionUtils;
import app.shred.android.ui.views.OnboardingTabIndicator;

import java.util.ArrayList;
import java.util.Objects;

public final class OnboardingPageChangeListener implements ViewPager.OnAdapterChangeListener {
    public final OnboardingTabIndicator indicator;

    public OnboardingPageChangeListener(OnboardingTabIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onAdapterChanged(ViewPager viewPager, PagerAdapter pagerAdapter, PagerAdapter pagerAdapter2) {
        OnboardingTabIndicator indicator2 = indicator;
        Objects.requireNonNull(indicator2);
        // A null new adapter yields zero tabs, leaving the indicator empty.
        if (pagerAdapter2 != null) {
            indicator2.tabCount = pagerAdapter2.getCount();
        } else {
            indicator2.tabCount = 0;
        }
        // Both the list and the child views are reset, so tabs from the previous adapter do not
        // remain.
        indicator2.tabViews = new ArrayList<>();
        indicator2.removeAllViews();
        for (int i = 0; i < indicator2.tabCount; i++) {
            View view = new View(indicator2.getContext());
            // Zero width with weight 1 and MATCH_PARENT height gives each tab an equal share of
            // the row. The 4 dp start and end margins below leave 8 dp between neighbouring tabs.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1, 1.0f);
            layoutParams.setMarginStart(DimensionUtils.dpToPx(indicator2.getContext(), 4.0f));
            layoutParams.setMarginEnd(DimensionUtils.dpToPx(indicator2.getContext(), 4.0f));
            view.setLayoutParams(layoutParams);
            view.setBackground(indicator2.getContext().getDrawable(R.drawable.bg_onboarding_tab));
            if (i == 0) {
                view.setActivated(true);
            }
            indicator2.addView(view);
            indicator2.tabViews.add(view);
        }
    }
}
