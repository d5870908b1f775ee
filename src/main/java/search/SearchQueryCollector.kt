/*
 * Clears the fragment's results on every emitted query, ignoring the query text.
 */
package search

import kotlinx.coroutines.flow.FlowCollector

internal class SearchQueryCollector(
    private val connected: SearchFragment,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        connected.clearResults()
    }
}
