package com.bt.tve.otg.download

import o.DownloadStatus

import com.bt.tv.common.reporting.Log
import com.bt.tve.otg.FeatureFlags
import com.bt.tve.otg.Jni
import com.bt.tve.otg.model.ImageSource
import com.bt.tve.otg.util.GsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ContentItem
import o.AppLifecycleMonitor
import o.ConnectivityProvider
import o.ProductType
import o.DownloadSeason
import o.DownloadClient
import app.DownloadItem
import app.DownloadState
import o.DownloadSettings
import o.EventBroadcasterCallback
import o.EventTracker
import o.PreferenceStore
import o.Repository
import o.Result
import o.UserProperty
import o.UserPropertyTracker

object DownloadClientRepository {
    private val TAG = DownloadClientRepository::class.java.simpleName

    /**
     * Channel that is used to notify subscribers about new download instructions.
     *
     * Each message is retrieved from BTTV downloads by calling [Jni.bttv_download_check_for_tasks].
     */
    @JvmStatic
    val downloadsChannel = EventChannel<DownloadState>()

    /**
     * Channel that is used to notify subscribers about individual download state updates.
     *
     * Each message is provided by BTTV Downloads when a download state changes and is about a specific
     * download - identified by [DownloadItem]
     */
    @JvmStatic
    val updatesChannel = EventChannel<DownloadItem>()

    /**
     * Channel that receives the id of each download whose content the download service has deleted.
     */
    @JvmStatic
    val deletedDownloads = EventChannel<String>()

    /**
     * Where the download library (o/DownloadController) finds the app's download client.
     */
    @JvmStatic
    val repository = Repository<DownloadClient>()

    /**
     * Called by the JNI when a download instruction is first ready to be retrieved.
     *
     * Requests that arrive while the app is backgrounded are ignored.
     */
    @Suppress("unused") // Called by JNI
    @JvmStatic
    fun bttvServiceStartCallback() {
        Log.d(TAG, "bttvServiceStartCallback: Callback Received")
        // This is checked before querying for tasks, so instructions that arrive while
        // backgrounded are left unread.
        if (AppLifecycleMonitor.isInBackground()) {
            Log.w(TAG, "Ignoring download service start request when app is backgrounded")
            return
        }
        val bigOute = StringBuilder()
        // Tasks are posted only when the native call returns 0. On any other code nothing is
        // posted and the callback ends silently.
        if (Jni.bttv_download_check_for_tasks(bigOute) == 0) {
            // The check skips building the output string when logging is off.
            if (Log.enabled()) {
                Log.v(TAG, bigOute.toString())
            }
            downloadsChannel.post(GsonParser.fromJson(bigOute.toString(),
                DownloadState::class.java))
        }
    }

    /**
     * Called by the JNI when the state of a download has been updated.  Updates are parsed by Gson and dispatched
     * on [updatesChannel].
     *
     * @param jsonObject The JSON string representing a downloadItem
     */
    @Suppress("unused") // Called by JNI
    @JvmStatic
    fun bttvUpdateStateCallback(jsonObject: String) {
        Log.d(TAG, "bttvUpdateStateCallback with $jsonObject")

        val downloadItem = GsonParser.fromJson(jsonObject, DownloadItem::class.java)
        if (Log.enabled()) {
            // DownloadStatus.fromValue is evaluated only for this log line; the posted item keeps
            // its raw status.
            Log.d(TAG, "bttvUpdateStateCallback: Status update for " + downloadItem.downloadId + " to status " +
                DownloadStatus.fromValue(downloadItem.status) + " with Error Code " +
                downloadItem.errorCode)
        }
        updatesChannel.post(downloadItem)
    }

    /**
     * Called by the JNI when a download's size needs updating.
     *
     * @param downloadItem The JSON string representing a downloadItem
     */
    @Suppress("unused") // Called by JNI
    @JvmStatic
    fun bttvUpdateDownloadSize(downloadItem: String) {
        Log.d(TAG, "bttvUpdateDownloadSize: request for $downloadItem")

        EventBroadcasterCallback.updateDownloadSize(downloadItem)
    }

    /**
     * Get the download counts from BTTV Downloads. Falls back to empty counts when they can't be read.
     */
    suspend fun getDownloadsCount(): DownloadsJSONParser.DownloadCounts {
        Log.d(TAG, "getDownloadsCount")
        return withContext(Dispatchers.IO) {
            val parser = DownloadsJSONParser()
            val bigOute = StringBuilder()
            // Both a non-zero return and a null parse fall back to default counts, so callers
            // never receive null.
            val counts = if (Jni.bttv_download_get_all_counts(bigOute) == 0) {
                parser.parse(bigOute, DownloadsJSONParser.DownloadCounts::class.java)
            } else {
                null
            }
            counts ?: DownloadsJSONParser.DownloadCounts()
        }
    }

    /**
     * Get the list of all downloads as is retrieved from BTTV Downloads.
     *
     * If no downloads can be retrieved, or the result is unreadable, then a failure result is returned.
     * Definition of an unreadable result depends on [DownloadsJSONParser] but includes any issues with
     * parsing the JSON into an instance of [DownloadItem.DownloadList].
     */
    suspend fun getDownloadList(): Result<List<DownloadItem>> = withContext(Dispatchers.IO) {
        Log.d(TAG, "getDownloadList")
        val parser = DownloadsJSONParser()
        val bigOute = StringBuilder()
        val result = if (Jni.bttv_get_download_list(bigOute) == 0) {
            val downloadList = parser.parse(bigOute, DownloadItem.ItemList::class.java)
            val downloads = downloadList?.entries
            // A successful call with unparsable output or no entries fails with O022. A non-zero
            // return is parsed from the same buffer as an O023 error.
            if (downloads == null) {
                val error = ConnectivityProvider.create("O022",
                    "Null DownloadList from bttv_get_download_list", bigOute.toString(), null)
                Result.failure(error)
            } else {
                // The array is spread into a new list so that callers get a List rather than the
                // parsed array.
                val list = listOf(*downloads)
                Result.success(list)
            }
        } else {
            val error = parser.parseError(bigOute, "O023",
                "Null ErrorResponse from bttv_get_download_list", null)
            Result.failure(error)
        }

        Log.d(TAG, "getDownloadList: $result")
        result
    }

    /**
     * Get all download groups belonging to the asset id.
     */
    suspend fun getDownloadsListByAsset(assetId: String): Result<List<DownloadSeason>> =
        withContext(Dispatchers.IO) {
            Log.d(TAG, "getDownloadsListByAsset: $assetId")
            val parser = DownloadsJSONParser()
            val bigOute = StringBuilder()
            val result = if (Jni.bttv_get_download_by_asset(assetId, bigOute) == 0) {
                val downloadList = parser.parse(bigOute, DownloadSeason.GroupList::class.java)
                val downloads = downloadList?.mDownloadGroups
                // This uses the same codes as getDownloadList: O022 for an unusable success
                // payload and O023 for a native failure.
                if (downloads == null) {
                    val error = ConnectivityProvider.create("O022",
                        "Null DownloadList from bttv_download_get_list_by_asset", bigOute.toString(), null)
                    Result.failure(error)
                } else {
                    Result.success(downloads)
                }
            } else {
                val error = parser.parseError(bigOute, "O023",
                    "Null ErrorResponse from bttv_get_download_by_asset", null)
                Result.failure(error)
            }

            Log.d(TAG, "getDownloadsListByAsset for $assetId: $result")
            result
        }

    /**
     * Queue a download with BTTV Downloads using the current download quality.
     *
     * @param request the download to be queued
     */
    suspend fun queueDownload(request: DownloadRequest): Result<Boolean> = withContext(Dispatchers.IO) {
        val parser = DownloadsJSONParser()
        // Resolving the quality here can run the legacy migration and write preferences as a side
        // effect of queueing.
        val downloadQuality = getDownloadQuality()
        val type: String = request.type
        // Which ids are sent depends on the type of content being downloaded
        val primaryId: String
        val secondaryId: String?
        val tertiaryId: String?
        when (ProductType.valueOf(type)) {
            // BRAND sends parent, asset and series ids; COLLECTION sends parent and asset; PROGRAM
            // sends only the asset id as the primary id.
            ProductType.BRAND -> {
                primaryId = request.parentId
                secondaryId = request.assetId
                tertiaryId = request.seriesId
            }
            ProductType.COLLECTION -> {
                primaryId = request.parentId
                secondaryId = request.assetId
                tertiaryId = null
            }
            ProductType.PROGRAM -> {
                primaryId = request.assetId
                secondaryId = null
                tertiaryId = null
            }
        }
        val bigOute = StringBuilder()
        // Booleans are passed as 1 or 0 and a missing duration as 0. A return value of 0 means
        // success; otherwise bigOute holds the error output.
        if (Jni.bttv_download_queue(
                request.title,
                request.subtitle,
                request.synopsis,
                request.imageUrl,
                primaryId,
                request.type,
                secondaryId,
                tertiaryId,
                request.seasonNumber,
                request.episodeNumber,
                request.channelName,
                request.genre,
                request.ageRating,
                request.guidance,
                request.duration?.toInt() ?: 0,
                request.contentUrl,
                request.licenseUrl,
                request.expiry,
                downloadQuality.ordinal,
                if (request.isHd) 1 else 0,
                request.productId,
                request.offerId,
                request.availableFrom,
                request.availableTo,
                if (request.isAudioDescribed) 1 else 0,
                if (request.isSubtitled) 1 else 0,
                request.language,
                bigOute
            ) == 0
        ) {
            Result.success(true)
        } else {
            val error = parser.parseError(bigOute, "M001",
                "Failed to add download but no error returned", null)
            if (error.needsContentImage()) {
                // The request must be a catalogue ContentItem whenever the parsed error needs
                // its image; any other DownloadRequest fails this cast.
                val catalogueItem: ContentItem = request as ContentItem
                val images = catalogueItem.mImages
                error.contentImage = ImageSource.create(ImageSource.Source.CATALOGUE,
                    if (images != null) ContentItem.Images.select(images) else null, null, false)
            }
            Result.failure(error)
        }
    }

    /**
     * Get a single download by its id. Items without a content URL are reported and not returned.
     *
     * @param downloadId The id of the download
     */
    suspend fun getDownloadItem(downloadId: String?): Result<DownloadItem?> = withContext(Dispatchers.IO) {
        val parser = DownloadsJSONParser()
        val downloadItem = if (downloadId != null) {
            val bigOute = StringBuilder()
            // Empty output is treated as "not found" even when the native call reports success.
            if (Jni.bttv_download_get_by_id(downloadId, bigOute) == 0 && bigOute.isNotEmpty()) {
                val item = parser.parse(bigOute, DownloadItem::class.java)
                // A null parse result and a missing content URL are both tracked and then returned
                // as success(null), never as failure.
                if (item?.contentUrl.isNullOrEmpty()) {
                    EventTracker.track("InvalidDownloadItem", bigOute.toString())
                    null
                } else {
                    item
                }
            } else {
                null
            }
        } else {
            null
        }
        // This always returns success; absence is signalled by a null item, including when
        // downloadId is null.
        Result.success(downloadItem)
    }

    /**
     * Delete requested downloads.  If targeting an assetId the
     * corresponding details are acquired first by calling [getDownloadsListByAsset] and
     * the resultant individual downloads are deleted recursively.
     *
     * @param downloadsToDelete to be deleted
     */
    suspend fun deleteDownloads(downloadsToDelete: List<DownloadItem>) {
        withContext(Dispatchers.IO) {
            DownloadsJSONParser()
            // A non-empty downloadId is deleted directly. A null or empty id is treated as a group
            // keyed by assetGuid, and the group's items are deleted through a recursive call.
            downloadsToDelete.forEach { downloadItem ->
                downloadItem.downloadId?.takeUnless(String::isEmpty)?.let {
                    // Requested download is for an individual download, so use its downloadId directly
                    Log.d(TAG, "requestDeleteDownloads for item ${downloadItem.downloadId}")
                    Jni.bttv_download_mark_delete(it)
                } ?: run {
                    // Requested download is for a group of downloads - so look up the individual download ids to be deleted.
                    Log.d(TAG, "requestDeleteDownloads for group ${downloadItem.assetGuid}")
                    val assetId = downloadItem.assetGuid
                    // If the group lookup fails, data is null and nothing is deleted, with no
                    // error reported to the caller.
                    DownloadClientRepository.getDownloadsListByAsset(assetId).value?.forEach { assetDownload ->
                        assetDownload.mDownloadItems?.let {
                            deleteDownloads(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks each of the provided ids for deletion, skipping null or empty ones.
     *
     * @param assetIds that need to be deleted
     */
    suspend fun deleteDownloadsOfAssets(assetIds: List<String?>) {
        withContext(Dispatchers.IO) {
            DownloadsJSONParser()
            assetIds.forEach { assetId ->
                assetId?.takeUnless(String::isEmpty)?.let {
                    Log.d(TAG, "requestDeleteDownloads for item $assetId")
                    Jni.bttv_download_mark_delete(it)
                }
            }
        }
    }

    /**
     * Marks a download for deletion
     *
     * @param downloadId The id of the download
     */
    suspend fun requestDeleteDownload(downloadId: String) {
        withContext(Dispatchers.IO) {
            Log.d(TAG, "requestDeleteDownload: $downloadId")
            DownloadsJSONParser()
            Jni.bttv_download_mark_delete(downloadId)
        }
    }

    /**
     * Renew an expired license so viewer can watch content
     */
    suspend fun renewExpiredLicense(downloadId: String): Result<Boolean> = withContext(Dispatchers.IO) {
        val parser = DownloadsJSONParser()
        val bigOute = StringBuilder()
        val result = if (Jni.bttv_download_renew_expired_license(downloadId, bigOute) == 0) {
            Result.success(true)
        } else {
            // On failure the raw output is passed along with the O023 code, so the error keeps the
            // native text even if it cannot be parsed.
            val error = parser.parseError(bigOute, "O023",
                "Null ErrorResponse from bttv_download_renew_expired_license", bigOute.toString())
            Result.failure(error)
        }
        result
    }

    /**
     * Marks a download for re-queue
     *
     * @param downloadId The id of the download
     */
    suspend fun requeueDownload(downloadId: String): Result<Boolean> = withContext(Dispatchers.IO) {
        val parser = DownloadsJSONParser()
        val bigOute = StringBuilder()
        val result = if (Jni.bttv_download_requeue(downloadId, bigOute) == 0) {
            Result.success(true)
        } else {
            val error = parser.parseError(bigOute, "O023",
                "Null ErrorResponse from bttv_download_requeue", bigOute.toString())
            Result.failure(error)
        }
        result
    }

    /**
     * Re-download SD quality
     *
     * @param assetId The id of the asset
     */
    suspend fun redownloadSd(assetId: String): Result<Boolean> = withContext(Dispatchers.IO) {
        val parser = DownloadsJSONParser()
        val bigOute = StringBuilder()
        val result = if (Jni.bttv_download_redownload_sd(assetId, bigOute) == 0) {
            Result.success(true)
        } else {
            val error = parser.parseError(bigOute, "O023",
                "Null ErrorResponse from bttv_download_redownload_sd", bigOute.toString())
            Result.failure(error)
        }
        result
    }

    suspend fun getDownloadProperty(downloadId: String): String = withContext(Dispatchers.IO) {
        DownloadsJSONParser()
        val bigOute = StringBuilder()

        // The native return code is ignored, so the result is whatever the buffer holds, possibly
        // an empty string.
        Jni.bttv_download_get_property_string(downloadId,
            2,
            bigOute)
        bigOute.toString()
    }

    suspend fun setDownloadQuality(downloadQuality: DownloadSettings.Quality) {
        withContext(Dispatchers.IO) {
            // The -1 default never equals an ordinal, so a missing preference always counts as a
            // change and triggers tracking and a write.
            if (PreferenceStore.getInt("setting_download_quality", -1) != downloadQuality.ordinal) {
                Log.d(TAG, "Storing $downloadQuality")
                UserPropertyTracker.track(UserProperty.DOWNLOAD_QUALITY, downloadQuality.name)
                val key = "setting_download_quality"
                val ordinal = downloadQuality.ordinal
                // Only write and notify when the stored value actually changes
                if (PreferenceStore.prefs.contains(key) &&
                    PreferenceStore.prefs.getInt(key, 0) == ordinal) {
                    Log.v(PreferenceStore.TAG, "No need to setInt $key as it hasn't changed")
                    false
                } else {
                    // Listeners are notified only after the new value has been put, so they see
                    // the updated setting.
                    PreferenceStore.prefs.edit().putInt(key, ordinal).apply()
                    PreferenceStore.notifyListeners(key, ordinal)
                    true
                }
            } else {
                Log.v(TAG, "No change to DownloadQuality")
            }
        }
    }

    /**
     * Returns what the user has set for their download quality. Note this will always be capped by what the device
     * can support.
     */
    suspend fun getDownloadQuality(): DownloadSettings.Quality = withContext(Dispatchers.IO) {
        // Migrate the legacy HighDownloadQualityEnabled preference into the download quality setting
        var downloadQuality: DownloadSettings.Quality
        // The legacy flag is read before the current setting so that it takes effect on this call.
        // Removing it afterwards means the migration runs once. A true flag, or an unreadable one
        // that falls back to true, maps to HIGH and false maps to MEDIUM.
        if (PreferenceStore.contains("HighDownloadQualityEnabled")) {
            val HIGH_DOWNLOAD_QUALITY_ENABLED_PREVIOUS =
                PreferenceStore.getBoolean("HighDownloadQualityEnabled", true)
            downloadQuality =
                if (HIGH_DOWNLOAD_QUALITY_ENABLED_PREVIOUS) DownloadSettings.Quality.HIGH else DownloadSettings.Quality.MEDIUM
            // The migrated value must be written before the flag is removed; otherwise the legacy
            // choice would be lost and the HIGH default used instead.
            setDownloadQuality(downloadQuality)
            PreferenceStore.INSTANCE.remove("HighDownloadQualityEnabled")
        }

        // Get the current downloadQuality
        var downloadQualityIndex = PreferenceStore.getInt(
            "setting_download_quality",
            DownloadSettings.Quality.HIGH.ordinal
        )

        // Cap with what this device can handle.
        if (downloadQualityIndex > DownloadSettings.Quality.LOW.ordinal &&
            !FeatureFlags.isEnabled(512)) {
            Log.d(TAG, "Forcing LOW download quality as device doesn't support standard")
            downloadQualityIndex = DownloadSettings.Quality.LOW.ordinal
        } else if (downloadQualityIndex > DownloadSettings.Quality.MEDIUM.ordinal &&
            !FeatureFlags.isEnabled(1024)) {
            Log.d(TAG, "Forcing MEDIUM download quality as device doesn't support high")
            downloadQualityIndex = DownloadSettings.Quality.MEDIUM.ordinal
        } else if (downloadQualityIndex > DownloadSettings.Quality.MEDIUM.ordinal) {
            if (PreferenceStore.getBoolean("hwAccelerationDisabled", false)) {
                Log.d(TAG, "Forcing MEDIUM download quality as hardware acceleration is disabled")
                downloadQualityIndex = DownloadSettings.Quality.MEDIUM.ordinal
            }
        }

        // The stored setting is an enum ordinal, and the same ordinal is passed to
        // bttv_download_queue, so reordering or inserting Quality entries changes the meaning of
        // values already saved.
        downloadQuality = DownloadSettings.Quality.entries[downloadQualityIndex]
        downloadQuality
    }

    suspend fun autorequeueMigratedDownloads() {
        withContext(Dispatchers.IO) {
            Jni.bttv_download_autorequeue_migrated_downloads()
        }
    }

    suspend fun needsMigration(): Boolean = withContext(Dispatchers.IO) {
        DownloadsJSONParser()
        Jni.bttv_downloads_need_migration()
    }
}
