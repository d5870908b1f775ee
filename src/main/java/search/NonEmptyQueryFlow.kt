/*
 * Wraps a query flow so that each collector receives only non-empty strings; for each empty one,
 * the fragment's onEmptyQuery runs instead.
 */
package search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyQueryFlow(
    private val flow: Flow<String>,
    private val connected: SearchFragment,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(
            NonEmptyQueryCollector(
                collector,
                connected
            )
        )
    }
}
