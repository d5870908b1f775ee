package o

/**
 * A search's state as SearchViewModel publishes it: a request starts on Loading (first page) and
 * Paging (next page), and ends in Results, Cleared (nothing found), Failed (the first page failed)
 * or Error (a later page failed, the rows loaded stay); Retry lets the same query run again.
 */
sealed class SearchState<out T> {
    object Idle : SearchState<Nothing>()
    object Loading : SearchState<Nothing>()
    object Paging : SearchState<Nothing>()
    object Cleared : SearchState<Nothing>()
    data class Retry(val query: String) : SearchState<Nothing>()
    data class Failed(val error: ConnectivityProvider) : SearchState<Nothing>()
    data class Error(val error: ConnectivityProvider) : SearchState<Nothing>()
    data class Results<T>(val data: T, val type: String) : SearchState<T>()
}
