/*
 * On every scroll, reads the layoutManager's MediaBrowserCompatCustomActionResultReceiver() value
 * and passes it to setFilterResults; the scroll deltas dx and dy go unused.
 */
package search

import androidx.recyclerview.widget.RecyclerView
import com.bt.tve.otg.search.SearchFragment

internal class SearchResultsScrollListener(
    private val connected: SearchFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val lastVisibleItem = connected.layoutManager.MediaBrowserCompatCustomActionResultReceiver()
        connected.setFilterResults(lastVisibleItem)
    }
}
