package search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun SearchFragment.awaitSearchResultsWhileStarted() {
    // Start search result processing only when fragment is visible
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Cancelled when the view drops below STARTED and restarted on each return.
        awaitSearchResults()
    }
}
