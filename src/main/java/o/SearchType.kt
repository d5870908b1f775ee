package o

/** What a search looks for, in the order of the search screen's tabs: on-demand content, channels, or programmes on now. */
enum class SearchType {
    SEARCH_ON_DEMAND,
    SEARCH_CHANNEL,
    SEARCH_ON_NOW
}
