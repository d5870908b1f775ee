package search

import com.bt.tve.otg.search.SearchFragment

/** Lays the search results out again for a new configuration (search.ConfigurationChangeView posts it). */
internal class ConfigurationChangedRunnable(
    private val connected: SearchFragment,
) : Runnable {
    override fun run() {
        connected.refreshList()
    }
}
