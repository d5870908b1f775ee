package o

/** What a search looks for: on-demand content, programmes on now, or channels. */
enum class SearchType {
    SEARCH_ON_DEMAND,
    SEARCH_ON_NOW,
    SEARCH_CHANNEL
}
