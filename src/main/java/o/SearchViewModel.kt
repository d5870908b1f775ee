/*
 * Runs a paged search screen as a state machine held in one LiveData. Public calls such as search,
 * loadMore and retryOrLoadMore only write a state. The view model's own observer reacts to Loading
 * and Paging by launching the matching SearchApi request in viewModelScope. Each response handler
 * merges rows into the cached on-demand or on-now list, updates hasNextPage and lastGuid, and
 * writes Results, Cleared, Failed or Error back into the same state. The writes use setValue and
 * the handlers run in viewModelScope, so the whole cycle stays on the main thread.
 */
package o

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bt.tv.common.reporting.Log
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchViewModel : ViewModel() {

    private val tag = SearchViewModel::class.java.simpleName

    /**
     * Starts as Idle. Because the collector observes this, writing Loading or Paging here is what
     * starts a network request.
     */
    val state = MutableLiveData<SearchState<List<Any>>?>(SearchState.Idle)

    val searchType = MutableLiveData(SearchType.SEARCH_ON_DEMAND)
    /**
     * Held lazily so that the same Observer instance is passed to observeForever and later to
     * removeObserver.
     */
    private val collectorLazy by lazy {
        collector()
    }
    /**
     * When true, publish appends a trailing state row to the results. When false, loadMore does
     * nothing.
     */
    var hasNextPage = false

    /**
     * Hold the accumulated rows of all pages for each type. The trailing state row is added to a
     * new list in publish, never to these, so their sizes count real results only.
     */
    private var pagedOnDemand: MutableList<Any>? = null
    private var pagedChannels: MutableList<Any>? = null

    private var query = ""
    /**
     * Width of each requested page. It is also the minimum cached size before loadMore will ask
     * for another page.
     */
    private var maxPageSize = 20

    /**
     * Cursor from the last on-demand page, sent with the next on-demand request. reset empties it.
     */
    private var lastGuid = ""
    private var searchJob: Job? = null


    /**
     * observeForever delivers the current Idle value at once, and the collector ignores it. It has
     * no lifecycle owner, so onCleared must remove it.
     */
    init {
        state.observeForever(collectorLazy)
    }

    /**
     * A repeat of the same query and type is skipped unless the last first-page attempt ended in
     * Retry. forceUpdate makes Loading fire even if the state already equals Loading.
     */
    fun search(query: String, type: SearchType) {
        if (query != this.query || searchType.value != type || state.value is SearchState.Retry) {
            reset()
            this.query = query
            searchType.value = type
            setState(SearchState.Loading, "doSearch", true)
        } else {
            Log.d(tag,"not invoking search : Same query")
        }
    }

    /**
     * Failed means the first page failed. Retry is ignored by the collector but lets search rerun
     * the same query. Error means a later page failed, so another page is forced.
     */
    fun retryOrLoadMore(lastVisiblePosition: Int) {
        if (state.value is SearchState.Failed) {
            setState(SearchState.Retry(query), "retrySearch")
        } else if (state.value is SearchState.Error) {
            loadMore(true, lastVisiblePosition)
        }
    }

    /**
     * For example, with 20 cached rows and maxPageSize 20, lastVisiblePosition 17 gives 20 > 19,
     * so nothing happens. Position 18 gives 20 > 20, which is false, so Paging starts.
     */
    fun loadMore(force: Boolean, lastVisiblePosition: Int) {

        if (!hasNextPage) {
            Log.d(tag, "Not calling runMoreSearch, hasNextPage is false")
        } else if (force) {
            Log.d(tag, "Forcing runMoreSearch")
            setState(SearchState.Paging, "runMoreSearch", true)
        } else {
            // A null state is ignored. Paging and Error are skipped here to avoid a second
            // overlapping page request.
            when (state.value) {
                null -> {}
                is SearchState.Paging, is SearchState.Error -> {
                    Log.w(tag, "Not performing runMoreSearch, state is: ${state.value!!::class.java.name}")
                }
                else -> {
                    // Any type other than on-demand reads pagedChannels.
                    val cachedList = if (searchType.value == SearchType.SEARCH_ON_DEMAND) {
                        pagedOnDemand
                    } else {
                        pagedChannels
                    }

                    if (cachedList != null) {
                        if (cachedList.size >= maxPageSize) {
                            if (cachedList.size > lastVisiblePosition + 2) {
                                if (Log.enabled()) {
                                    Log.d(
                                        tag,
                                        "Not performing runMoreSearch, cached list size (${cachedList.size}) isn't equal to last visible index (${lastVisiblePosition + 2})"
                                    )
                                }
                            } else {
                                Log.d(tag, "Invoking runMoreSearch")
                                setState(SearchState.Paging, "runMoreSearch")
                            }
                        } else {
                            Log.d(tag, "Not performing runMoreSearch , results less than max page size")
                        }
                    } else {
                        Log.w(tag, "Not performing  runMoreSearch, cachedList is null")
                    }
                }

            }
        }
    }

    /**
     * Builds a one-based inclusive window after the cached rows. Null or 0 rows gives (1, 20), and
     * 20 rows gives (21, 40).
     */
    private fun paginationArgs(currentData: List<Any>?): Pair<Int, Int> {
        val startIndex = (currentData?.size ?: 0) + 1
        val endIndex = maxPageSize + (currentData?.size ?: 0)
        return Pair(startIndex, endIndex)
    }


    private fun publish(data: List<Any>?, from: String) {
        // An empty or null list becomes Cleared instead of an empty Results.
        val nextVal = data?.ifEmpty { null }

        nextVal?.let { list ->
            var result = list
            // While more pages can be loaded, a trailing state row is appended to the results
            if (hasNextPage) {
                // `+` builds a new list, so the cached page list stays unchanged.
                result = result + listOf(StateItem(SearchState.Cleared))
            }
            setState(SearchState.Results(result, searchType.value.toString()), from)
        } ?: {
            setState(SearchState.Cleared, from)
        }.invoke()

    }

    /**
     * Nothing happens when the state or the connectivity value is null.
     */
    private fun handleError(connectivity: ConnectivityProvider?, from: String) {
        state.value?.let {
            Log.d(tag, "ErrorResponse in state: ${it::class.java.name}")
            connectivity?.let {

                // A failure while Loading is a first-page failure, so the partial search is reset
                // and Failed is set. Otherwise Error keeps the rows already shown.
                setState(
                    if (state.value == SearchState.Loading) {
                        reset()
                        SearchState.Failed(it)
                    } else {
                        SearchState.Error(it)
                    }, "$from-Error"
                )

            }
        }
    }

    /**
     * The lists are cleared in place rather than nulled, so loadMore then sees size 0, which is
     * below maxPageSize.
     */
    private fun reset() {
        pagedOnDemand?.clear()
        pagedChannels?.clear()
        lastGuid = ""
        // Cancels any request still running when a new search starts or the view model is cleared.
        searchJob?.cancel()
    }

    override fun onCleared() {
        // Required because the observer was registered with observeForever.
        state.removeObserver(collectorLazy)
        reset()
        ScreenTracker.track(Screen.SEARCH, "hide")
        super.onCleared()
    }


    /**
     * Equal states are dropped unless forceUpdate is set. Callers force Loading and Paging so that
     * a repeated request still reaches the collector.
     */
    private fun setState(newState: SearchState<List<Any>>, from: String, forceUpdate: Boolean = false) {
        state.value?.let {
            if (it == newState && !forceUpdate) {
                Log.d(tag,"($from) Ignoring State change, already [${newState::class.java.name}]")
            } else {
                Log.d(tag,"($from) State change, [${it::class.java.name} -> ${newState::class.java.name}]")
                state.value = newState
            }
        } ?: {
            Log.d(tag,"($from) No State set, setting State [${newState::class.java.name}]")
            state.value = newState
        }.invoke()
    }

    /**
     * Channel results come as a single page. hasNextPage is set to false so that no trailing row
     * is added, and the rows are not cached.
     */
    private fun handleChannelResult(response: SearchResponse) {
        if (response.success) {
            when (state.value) {
                is SearchState.Results, is SearchState.Loading -> {
                    hasNextPage = false
                    @Suppress("UNCHECKED_CAST") val data =
                        (response.payload as Array<Channel>?)?.toMutableList()
                    publish(data, "processChannelResult")
                }
                else -> {
                    Log.e(tag,"Unexpected state when parsing search results!!")
                    setState(SearchState.Idle, "processChannelResult")
                }
            }
        } else {
            handleError(response.error, "processChannelResult")
        }

    }

    private fun handleOnDemandResult(response: SearchResponse) {
        if (response.success) {
            when (state.value) {
                is SearchState.Results, is SearchState.Loading -> {
                    // A first page replaces the cache rather than appending to it.
                    pagedOnDemand = (response.payload as SearchPage?)?.mEntries?.toMutableList<Any>()
                    lastGuid = (response.payload as SearchPage?)?.mLastGuid.orEmpty()
                    hasNextPage = true

                }
                is SearchState.Error, is SearchState.Paging -> {
                    (response.payload as SearchPage?)?.mEntries?.ifEmpty { null }?.let {
                        pagedOnDemand?.addAll(it)
                        lastGuid = (response.payload as SearchPage).mLastGuid.orEmpty()
                        hasNextPage = true
                        publish(pagedOnDemand, "processOnDemandResult")
                        return
                    } ?: { hasNextPage = false }.invoke()

                }
                else -> {
                    Log.e(tag,"Unexpected state when parsing search results!!")
                    // Control still falls through to the publish below.
                    setState(SearchState.Idle, "processOnDemandResult")
                }
            }
            publish(pagedOnDemand, "processOnDemandResult")
        } else {
            handleError(response.error, "processOnDemandResult")
        }
    }


    private fun handleOnNowResult(response: SearchResponse) {
        if (response.success) {

            when (state.value) {
                is SearchState.Results, is SearchState.Loading -> {

                    // Same flow as on-demand, but with no lastGuid cursor.
                    @Suppress("UNCHECKED_CAST") pagedChannels =
                        (response.payload as Array<OnNowEntry>?)?.toMutableList<Any>()
                    hasNextPage = true


                }
                is SearchState.Error, is SearchState.Paging -> {

                    (response.payload as Array<OnNowEntry>?)?.ifEmpty { null }?.let {
                        pagedChannels?.addAll(it)
                        hasNextPage = true
                        publish(pagedChannels, "processOnNowResult")
                        return
                    } ?: { hasNextPage = false }.invoke()

                }
                else -> {
                    Log.e(tag,"Unexpected state when parsing search results!!")
                    setState(SearchState.Idle, "processVodResult")
                }
            }

            publish(pagedChannels, "processOnNowResult")
        } else {
            handleError(response.error, "processOnNowResult")
        }
    }

    /**
     * Triggered synchronously by every state write. Only Loading and Paging start a request, and
     * each launch replaces searchJob.
     */
    private fun collector(): Observer<SearchState<List<Any>>?> = Observer { nextData ->

        when (nextData) {
            is SearchState.Loading, SearchState.Paging -> {
                when (searchType.value) {
                    SearchType.SEARCH_ON_DEMAND -> {
                        // The window, query and lastGuid are read when the request is launched,
                        // from the cache as it is at that point.
                        val paginationArgs = paginationArgs(pagedOnDemand)
                        searchJob =
                            viewModelScope.launch {
                                handleOnDemandResult(
                                    SearchApi.searchOnDemand(
                                        query, paginationArgs.first, paginationArgs.second, lastGuid
                                    )
                                )
                            }
                    }
                    SearchType.SEARCH_ON_NOW -> {
                        val paginationArgs = paginationArgs(pagedChannels)
                        searchJob =
                            viewModelScope.launch {
                                handleOnNowResult(
                                    SearchApi.searchOnNow(
                                        query, paginationArgs.first, paginationArgs.second
                                    )
                                )
                            }
                    }

                    SearchType.SEARCH_CHANNEL -> {
                        searchJob =
                            viewModelScope.launch { handleChannelResult(SearchApi.searchChannels(query)) }
                    }
                    else -> {
                        Log.e(tag, "Invalid filter")
                    }
                }
            }
            else -> {
                Log.d(tag,"Ignoring invalid state $nextData")
            }
        }
    }
}
