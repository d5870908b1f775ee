/*
 * Pushes the layoutManager's MediaBrowserCompatCustomActionResultReceiver() value into
 * resultsHandler.update, just as onRetry does.
 */
package search

import com.bt.tve.otg.search.SearchFragment

internal class VisiblePositionUpdater(
    private val connected: SearchFragment,
) : () -> Unit {
    override fun invoke() {
        connected.resultsHandler.update(connected.layoutManager.MediaBrowserCompatCustomActionResultReceiver())
    }

}
