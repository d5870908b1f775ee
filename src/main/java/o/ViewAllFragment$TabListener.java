/*
 * Reacts to sort tab changes in the View All screen: on selection it reports the tab's analytics
 * event with the carousel context and current page, stores the tab position as the fragment's sort
 * order, shows that tab's indicator and resets the adapter; on unselection it hides the indicator,
 * and reselection does nothing.
 */
package o;

import app.CarouselData;
import app.ViewAllAdapter;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.reporting.Analytics;
import com.google.android.material.tabs.TabLayout;

public final class ViewAllFragment$TabListener implements TabLayout.OnTabSelectedListener
{
    private ViewAllFragment fragment;

    public ViewAllFragment$TabListener( ViewAllFragment viewAllFragment) {
        this.fragment = viewAllFragment;
    }

    @Override
    public final void onTabSelected( final TabLayout.Tab tab) {
        final String logTag = ViewAllFragment.getLogTag();
        final StringBuilder sb = new StringBuilder();
        sb.append("onTabSelected ");
        sb.append(tab);
        Log.d(logTag, sb.toString());
        // The tab's tag is cast to AnalyticsEvent; a tab without a tag skips reporting but still
        // changes the sort.
        final AnalyticsEvent analyticsEvent = (AnalyticsEvent)tab.getTag();
        if (analyticsEvent != null) {
            final ViewAllFragment fragment = this.fragment;
            final CarouselData carousel = ViewAllFragment.carouselOf(fragment);
            String carouselContext;
            if (carousel != null) {
                carouselContext = carousel.getCarouselContext();
            }
            else {
                carouselContext = null;
            }
            final StringBuilder value = new StringBuilder();
            value.append("pageIndex=");
            value.append(ViewAllFragment.getCurrentPage(fragment));
            Analytics.logSourceEvent(analyticsEvent, carouselContext, value.toString());
        }
        // sortOrder is set before the adapter reset, so any request loadMoreData makes afterwards
        // sends the new order through getSortParameter.
        ViewAllFragment.setSortOrder(this.fragment, tab.getPosition());
        ViewAllFragment.setTabIndicatorVisible(ViewAllFragment.getTabs(this.fragment), tab.getPosition(), true);
        final ViewAllAdapter adapter = ViewAllFragment.getAdapter(this.fragment);
        if (adapter != null) {
            adapter.reset();
        }
    }

    @Override
    public final void onTabUnselected( final TabLayout.Tab tab) {
        ViewAllFragment.setTabIndicatorVisible(ViewAllFragment.getTabs(this.fragment), tab.getPosition(), false);
    }

    @Override
    public final void onTabReselected( final TabLayout.Tab tab) {
    }
}
