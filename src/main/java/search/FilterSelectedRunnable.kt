package search

import com.bt.tve.otg.search.SearchFragment

/** Sets a layout's filter list to the filter that a tab picked. */
internal class FilterSelectedRunnable(
    private val connected: SearchFragment,
) : Runnable {
    override fun run() {
        connected.filterSpinner?.setSelection(connected.selectedFilterIndex)
    }
}
