package search

internal class SearchResultsProviderCallback(
    private val connected: SearchFragment,
) : EventProviderCallback() {
    /**
     * Pushes the layout manager's current value to resultsHandler.
     */
    override fun onActivated(provider: EventProvider) =
        connected.resultsHandler.update(connected.layoutManager.MediaBrowserCompatCustomActionResultReceiver())

    override fun onDeactivated(provider: EventProvider) {}

    override fun onEvent(
        provider: EventProvider,
        event: EventProvider.Event?,
    ): Boolean = when (event) {
        // Only Event.NONE is handled, by repeating the activation update; other or null events
        // return false.
        EventProvider.Event.NONE -> {
            onActivated(provider)
            true
        }
        else -> false
    }

    override fun isEnabled(provider: EventProvider): Boolean = true

}
