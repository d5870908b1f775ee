/*
 * Keeps two holders per channel id, one for the stream on now and one for the next upcoming
 * stream, and refreshes them from ChannelRepository. fetch and fetchPending create the holders on
 * demand and start a load when the cached value is missing or expired. scheduleRefresh runs at
 * most one load per id at a time in the view model's scope and fills both holders. After each
 * load, scheduleNextRefresh sets a single main-thread timer for the earliest end time among the
 * entries, and refreshTask then reloads each of those channels.
 */
package app

import com.bt.tve.otg.TVEApplication

import android.os.Handler
import android.os.Looper
import com.bt.tv.common.reporting.Log
import java.util.Date
import kotlinx.coroutines.launch

class TVChannelViewModel:CredentialsBase() {

    private val tag = "TVChannelViewModel"

    /**
     * Holds the stream on now for each channel id, while pendingEntries holds the upcoming stream
     * for the same ids.
     */
    val entries = mutableMapOf<Int, StreamHolder<StreamAvailable>>()
    val pendingEntries = mutableMapOf<Int, StreamHolder<StreamAvailable>>()

    //Keeping track of the entries being updated
    private val activeIds = mutableSetOf<Int>()

    private val refreshTask = Runnable {
        // Only holders with a positive containers count are refreshed here; the rest are reloaded
        // when they are next fetched.
        val channelsToRefresh =
            entries.filterValues { it.containers.count > 0 }
        for (id in channelsToRefresh.keys) {
            fetch(id, "Refresh handler")
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    fun fetch(id: Int, invoker: String): StreamHolder<StreamAvailable> {
        ensureHolders(id)

        val value = entries[id]?.value()

        if (value == null) {
            scheduleRefresh(id, invoker)
        } else if (value.isExpired()) {
            scheduleRefresh(id, invoker)

            // An unexpired upcoming stream is promoted into the on-now holder at once, so callers
            // see it while the reload runs.
            val pendingValue = pendingEntries[id]?.value()?.let { value ->
                if (value.isExpired()) {
                    null
                } else {
                    value
                }
            }

            if (pendingValue != null) {
                entries[id]?.set(pendingValue as StreamAvailable)
            }
        } else {
            //Not scheduling anything yet - entry not expired - let's process the handler tasks
            handler.post {
                scheduleNextRefresh()
            }
        }

        // This is never null here, because ensureHolders has just created any missing holder.
        return entries[id]!!
    }

    fun fetchPending(id: Int, invoker: String): StreamHolder<StreamAvailable> {
        ensureHolders(id)

        val pendingValue = pendingEntries[id]?.value()?.let { value ->
            if (value.isExpired()) {
                null
            } else {
                value
            }
        }

        if (pendingValue == null) {
            scheduleRefresh(id, invoker)
        }

        return pendingEntries[id]!!
    }

    private fun ensureHolders(id: Int) {
        if (!entries.containsKey(id)) {
            entries[id] = StreamHolder()
        }

        if (!pendingEntries.containsKey(id)) {
            pendingEntries[id] = StreamHolder()
        }
    }

    private fun scheduleRefresh(id: Int, invoker: String){
        // add returns false when a load for this id is already running, so repeated fetches start
        // only one load.
        if (!activeIds.add(id)) {
            Log.d(tag, "Not scheduling task for $id - already active")
            return
        }
        CredentialsBaseScopes.scopeOf(this).launch {
            val network = ChannelRepository.loadStreams(id, invoker)
            var nowStream: StreamAvailable? = null

            if (network.isEmpty()) {
                val error = "No OnNow entries for $id invoked from $invoker"
                Log.d(tag, error)
                ErrorReporter.report(ReportCategory.TV_CHANNEL_ERROR, error)
            } else {
                // If several streams match, the last on-now stream and the last upcoming stream in
                // the list win.
                network.forEach {
                    if (it.isOnNow()) {
                        nowStream = it
                    } else if (it.isUpcoming()) {
                        pendingEntries[id]?.set(it)
                    }
                }
            }

            if (nowStream == null) { //Stream is null.
                val warn = "OnNow is null, setting no info view for channel $id invoked from $invoker"
                Log.w(tag, warn)
                ErrorReporter.report(ReportCategory.TV_CHANNEL_ERROR, warn)

                //nowStream is null. Updating the tv guide with the the "No Info" screen
                nowStream = StreamAvailable.noInfo(id)
            }

            entries[id]?.set(nowStream!!)
            // Freeing the id lets a later fetch start a new load.
            activeIds.remove(id)
            scheduleNextRefresh()
        }
    }

    fun scheduleNextRefresh() {
        // Clears every pending post on this handler, including an earlier refreshTask, so only one
        // timer is set.
        handler.removeCallbacksAndMessages(null)

        val times = mutableListOf<Date>()
        for (item in entries.values) {
            if (item.containers.count <= 0) {
                continue
            }

            val time = item.value()?.mEnd ?: continue
            times.add(time)
        }

        if (times.isNotEmpty()) {
            val nextTime = times.min()?.time
            // For example, an entry ending 30 s after the adjusted time gives a 30000 ms delay,
            // while an end time already past gives a negative difference that is clamped to 0, so
            // the refresh runs at once.
            val timeDiff = nextTime!! - TVEApplication.getInstance().getAdjustedTime()
            handler.postDelayed(refreshTask, if (timeDiff < 0) 0L else timeDiff)
        } else {
            Log.d(tag, "Not scheduling refresh - no observers or entries available")
        }
    }
}
