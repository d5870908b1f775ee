/*
 * Fetches a discovery feed through a native call on a background coroutine and emits the outcome
 * as an OperationResult on a shared event flow. The native call fills a builder with its response;
 * a zero return code leads to parsing that text as a DiscoveryFeed, while any other code turns it
 * into an error. Callers invoke getDiscoveryFeed and collect resultFlowCopy.
 */
package o

import com.bt.tve.otg.Jni

public class DiscoveryFeedRepository : BaseViewModel() {
    private val resultFlow: EventFlow<OperationResult<DiscoveryFeed>> = EventFlows.create()
    /**
     * Refers to the same flow as resultFlow, so its collectors receive each result that
     * getDiscoveryFeed emits.
     */
    val resultFlowCopy: EventFlow<OperationResult<DiscoveryFeed>> = resultFlow
    val collectionEnabled: ObservableValue<Boolean> = ObservableValue<Boolean>(false)

    fun getDiscoveryFeed(accountSubscriberId: String, realm: String?, bouquetId: Int, subscriberId: Int, customerId: String?) {
        CoroutineLauncher.launch(
            ScopeProvider.scopeOf(this),
            AppDispatchers.background()
        ) {
            val gson: ResponseParser = DefaultResponseParser()
            // The builder starts with the contents of the cache entry stored under the LARGE key.
            val logger: CharSequence = BufferCache.getInstance()
                .get(BufferCache.KEYS[BufferCache.Size.LARGE.ordinal]) as CharSequence
            // The native call writes its response into this builder
            val statusCodeBuilder = StringBuilder(logger)
            Jni()
            val log = com.bt.tve.otg.Jni.bt_vod_get_discovery_feed(
                accountSubscriberId,
                realm,
                bouquetId,
                subscriberId,
                0,
                false,
                customerId,
                false,
                statusCodeBuilder
            )
            Jni.logResponse(statusCodeBuilder, "bt_vod_get_discovery_feed")
            // Zero with a parsed feed gives success; zero with a null parse gives an O028 failure
            // carrying the raw response; a nonzero code gives a failure from parseError, which is
            // given O003 and its message.
            val result: OperationResult<DiscoveryFeed> = if (log == 0) {
                val discoveryFeed = gson.parse(statusCodeBuilder, DiscoveryFeed::class.java)
                if (discoveryFeed != null) {
                    OperationResult.success(discoveryFeed)
                } else {
                    OperationResult.failure(
                        ConnectivityProvider.create(
                            "O028", "Null feedByUrl returned", statusCodeBuilder.toString(), null
                        )
                    )
                }
            } else {
                OperationResult.failure(
                    gson.parseError(
                        statusCodeBuilder,
                        "O003",
                        "feedByUrl returned no data and no error",
                        null
                    )
                )
            }
            // Each call emits exactly one result.
            resultFlow.emit(result)
        }
    }
}
