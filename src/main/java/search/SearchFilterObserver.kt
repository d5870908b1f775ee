/*
 * Logs each filter update, stores its position among SearchFilter entries, and then refreshes the
 * spinner; the position is never -1, because current is an entry.
 */
package search

import com.bt.tv.common.reporting.Log
import search.SearchFragment.SearchFilter

internal class SearchFilterObserver(
    private val connected: SearchFragment,
) : (SearchFilter) -> Unit {
    override fun invoke(current: SearchFilter) {
        Log.d(connected.TAG, "Search current filter  $current received")
        connected.selectedFilterIndex = SearchFilter.entries.indexOf(current)
        connected.updateFilterSpinner()
    }
}
