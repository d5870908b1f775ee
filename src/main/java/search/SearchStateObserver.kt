/*
 * Drives the search screen from the incoming search states. Each state is logged, then mapped to
 * visibility changes on the loading, empty, results and error views, or handed to fragment and
 * searchState methods. Loading and Error both reset the search first. Filter and Cancel both go to
 * searchState.handleFilter, and unknown states are only logged.
 */
package search

import android.view.View
import com.bt.tv.common.reporting.Log
import search.SearchFragment.SearchFilter

internal class SearchStateObserver(
    private val connected: SearchFragment,
) : (SearchState) -> Unit {
    override fun invoke(state: SearchState) {
        Log.d(connected.TAG, "Search result state ${state::class.java.name} received")
        when (state) {

            is SearchState.Loading -> {
                // The reset comes before the spinner is shown, and then every other view is
                // hidden; emptyView and resultsView are nullable, so they are skipped when absent.
                connected.resetSearch()
                connected.loadingView.visibility = View.VISIBLE
                connected.emptyView?.visibility = View.GONE
                connected.resultsView?.visibility = View.GONE
                connected.errorView.visibility = View.GONE
            }
            is SearchState.Idle -> {
                connected.loadingView.visibility = View.GONE
                connected.emptyView?.visibility = View.GONE
            }

            is SearchState.Empty -> {
                connected.onRetry()
            }


            is SearchState.Suggestion -> {
                connected.resultsView?.visibility = View.VISIBLE
                // A suggestion applies only when its query equals the selected filter's string
                // form; for any other query, only resultsView is shown. Because that string is
                // non-null, the query!! calls below cannot throw.
                if (SearchFilter.entries[connected.selectedFilterIndex].toString() == state.query) {
                    connected.loadingView.visibility = View.GONE
                    connected.errorView.visibility = View.GONE
                    connected.searchQuery = state.query!!

                    // Update the search filtering
                    with(connected.searchState) {
                        with (state) {
                            // Maps the query back to its filter entry; for example,
                            // SEARCH_ON_NOW.toString() gives SEARCH_ON_NOW. An unmatched string
                            // keeps the current filter.
                            filter = when (query!!) {
                                SearchFilter.SEARCH_ON_DEMAND.toString() ->
                                    SearchFilter.SEARCH_ON_DEMAND

                                SearchFilter.SEARCH_ON_NOW.toString() ->
                                    SearchFilter.SEARCH_ON_NOW

                                SearchFilter.SEARCH_CHANNEL.toString() ->
                                    SearchFilter.SEARCH_CHANNEL
                                else ->  filter
                            }
                            setResults(ArrayList(results))
                        }

                    }
                }
            }

            is SearchState.Refresh -> {
                connected.resultsView?.visibility = View.VISIBLE
                connected.partialResultsView()
            }

            is SearchState.Filter -> {
                connected.searchState.handleFilter(state)
            }

            is SearchState.Error ->{
                connected.loadingView.visibility = View.GONE
                connected.resetSearch()
                connected.showErrorMessage(state.message)
            }
            is SearchState.Cancel -> {
                connected.searchState.handleFilter(state)
            }

            is SearchState.Query -> {
                connected.searchView?.setQuery(state.text, true)
            }

            else -> {
                Log.d(connected.TAG, "Ignoring invalid state $state")
            }
        }
    }
}
