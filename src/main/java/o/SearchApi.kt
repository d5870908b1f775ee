package o

import com.bt.tve.otg.Jni
import com.bt.tve.otg.util.GsonParser
import com.google.gson.annotations.SerializedName
import core.Carousel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The answer of one search: its payload when it succeeded, else the error. */
class SearchResponse(val success: Boolean, val payload: Any?, val error: ConnectivityProvider?)

/** One page of on-demand results (items that name their product type), and the guid of its last entry that the next page follows. */
class SearchPage {
    @SerializedName("entries")
    var mEntries: Array<Carousel.Item>? = null

    @SerializedName("lastGuid")
    var mLastGuid: String? = null
}

/**
 * The searches of the native core, run off the main thread. Pages are asked for as a 1-based
 * inclusive range of rows, such as 21 to 40, which the core takes as page 1 of 20 rows; a range
 * that starts inside a page follows a page that was not full, the last one, so it finds nothing.
 */
object SearchApi {
    private class Channels {
        @SerializedName("entries")
        var entries: Array<Channel>? = null
    }

    private class OnNow {
        @SerializedName("entries")
        var entries: Array<OnNowEntry>? = null
    }

    suspend fun searchOnDemand(query: String, start: Int, end: Int, lastGuid: String): SearchResponse =
        if ((start - 1) % (end - start + 1) != 0) SearchResponse(true, SearchPage(), null)
        else call(SearchPage::class.java, { it }) { out ->
            val size = end - start + 1
            Jni.bttv_search_vod(query, (start - 1) / size, size, false, lastGuid, out)
        }

    suspend fun searchOnNow(query: String, start: Int, end: Int): SearchResponse =
        if ((start - 1) % (end - start + 1) != 0) SearchResponse(true, emptyArray<OnNowEntry>(), null)
        else call(OnNow::class.java, { it.entries }) { out ->
            val size = end - start + 1
            Jni.bttv_search_linear(query, (start - 1) / size, size, out)
        }

    suspend fun searchChannels(query: String): SearchResponse =
        call(Channels::class.java, { it.entries }) { out -> Jni.bttv_search_channel(query, out) }

    private suspend fun <T> call(type: Class<T>, payload: (T) -> Any?, request: (StringBuilder) -> Int): SearchResponse =
        withContext(Dispatchers.IO) {
            val out = StringBuilder()
            val result = request(out)
            Jni.logResponse(out, "search")
            if (result == 0) {
                SearchResponse(true, GsonParser.fromJson(out.toString(), type)?.let(payload), null)
            } else {
                SearchResponse(false, null, ConnectivityProvider.fromJson(out.toString()))
            }
        }
}
