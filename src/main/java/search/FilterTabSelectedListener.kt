/*
 * Reacts to a user picking a filter tab. If the tab is already the selected filter, nothing
 * happens. Otherwise it resets the search, sends the analytics event for that filter, stores the
 * new index, and then asks the spinner to refresh.
 */
package search

import com.bt.tve.otg.reporting.Analytics
import com.bt.tve.otg.search.SearchFragment
import com.google.android.material.tabs.TabLayout
import o.AnalyticsEvent
import o.SearchType as SearchFilter

internal class FilterTabSelectedListener(
    private val connected: SearchFragment,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // The early return also stops a repeated selection of the same index from resetting the
        // search or sending a second event.
        if (connected.selectedFilterIndex == tab.position) {
            return
        }
        connected.resetSearch()
        // Reads the position of the selected tab, so the event reflects the newly selected
        // filter.
        when (SearchFilter.entries[tab.position]) {
            // Only on-demand, on-now and channel filters send an event; any other filter is not
            // tracked.
            SearchFilter.SEARCH_ON_DEMAND -> {
                Analytics.track(
                    AnalyticsEvent.SEARCH_VOD,
                    "search-query:query",
                )
            }
            SearchFilter.SEARCH_ON_NOW -> {
                Analytics.track(
                    AnalyticsEvent.SEARCH_EPG,
                    "search-query:query",
                )
            }
            SearchFilter.SEARCH_CHANNEL -> {
                Analytics.track(
                    AnalyticsEvent.SEARCH_CHANNELS,
                    "search-query:query",
                )
            }
            else -> {
            }
        }
        connected.selectedFilterIndex = tab.position
        // The FilterSelectedRunnable is posted 100 ms later, and only when filterSpinner exists.
        connected.filterSpinner?.run { postDelayed(FilterSelectedRunnable(connected), 100) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

}
