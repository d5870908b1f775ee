/*
 * Connectivity callbacks for search results. A retry passes the layoutManager's
 * MediaBrowserCompatCustomActionResultReceiver() value to resultsHandler.update. Dismissal does
 * nothing, and retrying is always allowed.
 */
package search

import com.bt.tve.otg.search.SearchFragment
import o.ConnectivityProvider
import o.ProcessLaunchProvider

internal class SearchResultsProviderCallback(
    private val connected: SearchFragment,
) : ProcessLaunchProvider() {
    override fun onRetry(provider: ConnectivityProvider) =
        connected.resultsHandler.update(connected.layoutManager.MediaBrowserCompatCustomActionResultReceiver())

    override fun dismissDialog(provider: ConnectivityProvider) {}

    override fun onAction(
        provider: ConnectivityProvider,
        event: ConnectivityProvider.ActionType?,
    ): Boolean = when (event) {
        // Only ActionType.NONE triggers a retry and reports the action as handled; any other type,
        // null included, returns false.
        ConnectivityProvider.ActionType.NONE -> {
            onRetry(provider)
            true
        }
        else -> false
    }

    override fun canRetry(provider: ConnectivityProvider): Boolean = true

}
