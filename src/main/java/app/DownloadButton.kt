package app

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.bt.tve.otg.download.DownloadClientRepository
import com.bt.tve.otg.download.DownloadRequest
import com.bt.tve.otg.model.DownloadDatabase
import com.bt.tve.otg.model.DownloadItem
import com.bt.tve.otg.widgets.DownloadControlView
import core.Carousel
import kotlinx.coroutines.runBlocking
import model.ContentItem
import o.CircularDownloadView
import o.DownloadRowListener
import o.Downloadable
import o.ProductType
import o.Result
import o.VodPlayable

/**
 * The download control of an episode's row (id download_button): a [DownloadControlView] bound to
 * an item that may be downloaded. Its tap runs the control's steps (sign-in, secure device,
 * location) and queues the item through DownloadClientRepository, as a download of the brand or
 * collection that it is shown in. A download of the device (DownloadItem.DownloadableAdapter, in a
 * downloads row) shows instead as [CircularDownloadView]: its states, progress,
 * tap and delete.
 */
class DownloadButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DownloadControlView(context, attrs) {

    private val download by lazy {
        removeAllViews()
        CircularDownloadView(context).also { addView(it, LayoutParams(MATCH_PARENT, MATCH_PARENT)); setOnClickListener(it) }
    }

    fun setDownloadable(downloadable: Downloadable, group: ContentItem?, origin: String?) {
        if (downloadable is AssetDetails) download.setDownloadable(downloadable, group, origin)
        else bind(Request(downloadable as VodPlayable, group), group?.id, origin)
    }

    fun setDeleteListener(listener: DownloadRowListener?) = download.setDeleteListener(listener)

    /** The item as the control shows it (its status in the download database) and as it is queued. */
    class Request(val item: VodPlayable, private val group: ContentItem?) : DownloadItem, DownloadRequest {
        override fun getId(): String = item.id

        override fun getStatus() = DownloadDatabase.getStatus(item.id)

        override fun getProgress() = 0

        override fun isDownloadable() = item.isDownloadable

        override fun isVisible() = true

        /** Queues it as a new download, waiting for the repository's answer. */
        fun queue(): Result<Boolean> = runBlocking { DownloadClientRepository.queueDownload(this@Request) }

        override val type = (item.tracking ?: ProductType.PROGRAM).name
        override val parentId: String = group?.id ?: item.id
        override val assetId: String = item.id
        override val seriesId = (item as? Carousel.Item)?.mSeriesId
        override val title: String? = (item as? Carousel.Item)?.brandTitle ?: item.title
        override val subtitle: String? = (item as? Carousel.Item)?.episodeTitle
        override val synopsis: String? = item.description
        override val imageUrl: String? = item.imageUrl
        override val seasonNumber = item.seasonNumber
        override val episodeNumber = item.episodeNumber
        override val channelName: String? = item.channelName
        override val genre: String? = item.genres
        override val ageRating: String? = item.certificate
        override val guidance: String? = item.mBBFCDescription
        override val duration = item.runtimeSec.toLong()
        override val contentUrl: String? = item.vod?.mDownloadUrl
        override val licenseUrl: String? = null
        override val expiry: String? = item.mExpiry
        override val isHd = false
        override val productId: String? = null
        override val offerId: String? = null
        override val availableFrom = 0
        override val availableTo = 0
        override val isAudioDescribed = item.isAdAvailable
        override val isSubtitled = item.isSubtitlesAvailable
        override val language: String? = null
    }
}
