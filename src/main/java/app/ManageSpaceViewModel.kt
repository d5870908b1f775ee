/*
 * Tracks storage usage and download ids for managing space. On creation and after each deletion it
 * refreshes usage, posts UPDATE_UI and reloads ids. Every deleted-download event removes its id
 * from the list, and emptying the list emits DOWNLOAD_DELETE_COMPLETE. Cache clearing and
 * unpairing run on the IO dispatcher.
 */
package app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bt.tv.common.reporting.Log
import com.bt.tve.otg.R
import kotlinx.coroutines.launch
import com.bt.tve.otg.TVEApplication
import com.bt.tve.otg.download.DownloadClientRepository
import com.bt.tve.otg.reporting.Analytics
import com.bt.tve.otg.reporting.ErrorReporter
import kotlinx.coroutines.Dispatchers
import o.AnalyticsEvent
import o.EventBroadcasterCallback
import java.util.ArrayList

class ManageSpaceViewModel : ViewModel() {
    companion object {

        @JvmStatic
        fun showCacheCleared(partially: Boolean, freedBytes: Long) {
            // For example, partially=true with 2048 freed bytes logs "partially freed space:" plus
            // formatSize(2048); false leaves a leading space.
            val prefix = if(partially) "partially" else ""
            Analytics.logEvent(AnalyticsEvent.MANAGE_SPACE_CLEAR_CACHE, "$prefix freed space:${StorageUsage.formatSize(freedBytes)}")
            ErrorReporter.showMessage(TVEApplication.getInstance().getString(if(partially) R.string.manage_space_cache_partially_cleared else R.string.manage_space_cache_cleared))
        }

        @JvmStatic
        fun logDownloadsDeleted(count: Int, freedSpace: String) {
            Analytics.logEvent(AnalyticsEvent.MANAGE_SPACE_CLEAR_DOWNLOADS, "deleted downloads :$count")
            Analytics.logEvent(AnalyticsEvent.MANAGE_SPACE_CLEAR_DOWNLOADS, "freed space :$freedSpace")
        }

    }

    val uiEvent = MutableLiveData<ManageSpaceEvent>()
    /**
     * Each load publishes a new list, so deletion events shrink whichever list was published last.
     */
    internal val downloadIds = MutableLiveData<ArrayList<String>>()

    // Removes a deleted download from the pending ids and refreshes once none are left
    private val onDownloadDeleted: (String) -> Unit = { downloadId ->
        val ids = downloadIds.value
        if(ids?.contains(downloadId) == true) {
            Log.d(ManageSpaceLog.TAG, "deleting download   $downloadId  ")
            ids.remove(downloadId)
            if(ids.isEmpty()) {
                Log.d(ManageSpaceLog.TAG, "Successfully deleted all downloads from storage ")
                uiEvent.value = ManageSpaceEvent.DOWNLOAD_DELETE_COMPLETE
                refresh()
            }
        }
    }

    init {
        refresh()
        // The observer is registered forever, so onCleared removes it with a fresh wrapper, which
        // works because equality compares the wrapped callback.
        EventBroadcasterCallback.deletedDownloads().observeForever(DownloadDeletedObserver(onDownloadDeleted))
    }


    fun refresh() {
        // Usage is refreshed before UPDATE_UI, so observers read current figures.
        viewModelScope.launch(Dispatchers.IO) {
            StorageUsage.refreshUsage()
            uiEvent.postValue(ManageSpaceEvent.UPDATE_UI)

            loadDownloadIds()
        }

    }

    fun loadDownloadIds(): MutableLiveData<ArrayList<String>> {
        val ids = ArrayList<String>()
        // Returns at once; the ids appear only when the launched loader finishes.
        viewModelScope.launch(block = DownloadIdsLoader(this, ids))
        return downloadIds
    }

    fun deleteDownloadFiles() {
        val storageUsed = StorageUsage.getUsage(StorageUsage.Category.DOWNLOADS)
        // With no download usage recorded, no event is emitted and nothing refreshes.
        if(storageUsed > 0L) {
            StorageUsage.clearDownloads()
            uiEvent.value = ManageSpaceEvent.DOWNLOAD_DELETE_COMPLETE
            refresh()
        }
    }

    /** Empties the app's cache and reports the space freed, partially when some of it stays. */
    fun clearCache() {
        viewModelScope.launch(Dispatchers.IO) {
            StorageUsage.refreshUsage()
            val cached = StorageUsage.getUsage(StorageUsage.Category.CACHE)
            StorageUsage.clearCache()
            StorageUsage.refreshUsage()
            val left = StorageUsage.getUsage(StorageUsage.Category.CACHE)
            // For example, 10 MB cached with 2 MB left reports a partial clear of 8 MB.
            showCacheCleared(left > 0L, cached - left)
            uiEvent.postValue(ManageSpaceEvent.UPDATE_UI)
        }
    }

    fun unpairYouView() {
        viewModelScope.launch(Dispatchers.IO, block = YouViewUnpairTask(this))
    }

    public override fun onCleared(){
        EventBroadcasterCallback.deletedDownloads().removeObserver(DownloadDeletedObserver(onDownloadDeleted))
    }

}
