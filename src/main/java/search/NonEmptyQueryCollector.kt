package search

import kotlinx.coroutines.flow.FlowCollector

// Passes non-empty queries downstream and notifies the fragment about empty ones
class NonEmptyQueryCollector(
    private val downstream: FlowCollector<String>,
    private val connected: SearchFragment,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Whitespace-only text still counts as non-empty and goes downstream.
        if (!value.isNullOrEmpty()) {
            downstream.emit(value)
        } else {
            connected.onEmptyQuery()
        }
    }
}
