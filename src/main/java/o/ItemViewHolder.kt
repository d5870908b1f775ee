/*
 * Binds one row of an asset-details list, setting up different child views or nested holders
 * depending on the layout id passed as viewType. For carousel items, bind fills the text, badges,
 * progress bar and download icon, then builds two runnables and a click listener that share the
 * adapter's selectedId. A first tap on an unselected, selectable row only marks it selected and
 * redraws the adapter. A tap on the selected row or its delete view starts playback, going through
 * a download request first when the episode is already downloaded.
 */
package o

import model.ContentItem
import core.Carousel
import app.AssetDetailsAdapter
import app.DownloadButton
import app.PlaybackLauncher
import com.bt.tve.otg.BaseActivity
import com.bt.tve.otg.widgets.BTIconView

import com.bt.tve.otg.TVEApplication

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bt.tve.otg.R

class ItemViewHolder(view: View, viewType: Int) : RecyclerView.ViewHolder(view) {

    companion object {

        @JvmStatic
        fun getUpdateRunnable(itemViewHolder: ItemViewHolder): Runnable? {
            return itemViewHolder.updateRunnable
        }

        @JvmStatic
        fun track(itemData: Carousel, edgeKey: String, detail: DiscoveryFeedItem) {
            AssetTracker.trackItemSelected(itemData.getId(), edgeKey, detail.getId(), detail.mAnchor.mSeasonGuid, detail.mAnchor.mProgramGuid, detail.getContentId(), true)

            ItemNavigation.open(itemData, edgeKey)
        }

        @JvmStatic
        fun onItemClick(itemViewHolder: ItemViewHolder, itemAdapter: AssetDetailsAdapter, itemData: Carousel, view: View) {
            if (view.id == R.id.delete_view) {
                view.post(itemViewHolder.updateRunnable!!)
            } else if (itemAdapter.selectedId == itemData.getId() || !itemViewHolder.progressState!!.isSelectable()) {
                view.post(itemViewHolder.updateRunnable!!)
            } else {
                itemAdapter.selectedId = itemData.getId()
                itemAdapter.notifyDataSetChanged()
            }
        }
    }

    var clickListener: View.OnClickListener? = null
    /**
     * Built in bindItem; stores any resume point, then starts playback.
     */
    private var updateRunnable: Runnable? = null
    /**
     * Built in bindItem; requests the downloaded copy when it can, otherwise falls back to
     * updateRunnable.
     */
    private var downloadRunnable: Runnable? = null

    /**
     * Set only for carousel_card and no_results rows; elsewhere it stays null and every safe call
     * on it is skipped.
     */
    var progressState: ProgressState? = null
    private var downloadIcon: DownloadButton? = null
    private var extraView: View? = null

    var deviceHolder: DeviceViewHolder? = null
    var posterHolder: PosterViewHolder? = null
    var loggerHolder: LoggerViewHolder? = null
    var buttonHolder: ButtonViewHolder? = null

    fun bind(selection: ContentItem, itemData: Carousel, contentItem: ContentItem?, key: String, position: Int, itemAdapter: AssetDetailsAdapter) {
        val itemText = itemView.findViewById<TextView>(R.id.item_text)
        val certificate = itemView.findViewById<BTIconView>(R.id.certificate)
        val subtitles = itemView.findViewById<BTIconView>(R.id.subtitles)
        val ad = itemView.findViewById<BTIconView>(R.id.ad)
        val clickable = itemView.findViewById<BTIconView>(R.id.flashing_images)
        // Looked up inside progressState, so it stays null whenever progressState is null.
        downloadIcon = progressState?.findViewById<DownloadButton>(R.id.downloadIcon)
        progressState?.setGroupDetails(selection)
        progressState?.setPackshot(contentItem, key)

        // Only carousel items are bound further; other content gets no text, badges or listener
        // from this call.
        if (contentItem is Carousel.Item) {
            // Hidden only for the first row of a carousel without a header: position 0 with no
            // header gives GONE, while position 0 with a header or position 3 gives VISIBLE.
            extraView?.visibility = if (position != 0 || itemData.hasHeader()) View.VISIBLE else View.GONE

            // The views are passed with !!, so any layout reaching this branch must contain all
            // five ids.
            bindItem(selection, itemData, contentItem, position, itemText!!, certificate!!, subtitles!!, ad!!, clickable!!, key, itemAdapter)
        }
    }

    private fun bindItem(selection: ContentItem, itemData: Carousel, episode: Carousel.Item, position: Int, itemText: TextView, certificate: BTIconView, subtitles: BTIconView, ad: BTIconView, clickable: BTIconView, key: String, itemAdapter: AssetDetailsAdapter) {
        // Recreated on every bind so it captures this episode, position and key.
        updateRunnable = Runnable {
            if (progressState?.hasResumePoint == true) {
                // The resume point is in seconds; 90 s is stored as 90000 ms before playback.
                itemData.setWatchedTimeMs(progressState!!.resumeSeconds * 1000L)
            }
            PlaybackLauncher.playEpisode(episode, itemData, selection, key, HTTPTask.COLLECTION, position)
        }
        val isClickable = episode.containsFlashingImages()
        subtitles.visibility = if (episode.isSubtitlesAvailable()) View.VISIBLE else View.GONE
        ad.visibility = if (episode.isAdAvailable()) View.VISIBLE else View.GONE
        clickable.visibility = if (isClickable) View.VISIBLE else View.GONE
        certificate.setCertificate(episode.mCertificate)

        // Text is shown unless the hide_item_text resource is true for the current context.
        if (TVEApplication.getInstance().getCurrentContext().resources.getBoolean(R.bool.hide_item_text) == false)
        {
            itemText.visibility = View.VISIBLE
            itemText.text = episode.getDescription()
        } else {
            itemText.visibility = View.GONE
        }
        progressState?.setProgress(episode.mPercentageWatched)
        // Every bound episode must implement Downloadable, or this cast throws.
        downloadIcon?.setDownloadable(episode as Downloadable, selection, key)
        val id = episode.getId()
        // Only the row whose id equals the adapter's selectedId shows as selected.
        if (itemAdapter.selectedId == id) {
            progressState?.select()
        } else {
            progressState?.deselect()
        }
        downloadRunnable = Runnable {
            val icon = downloadIcon
            // With no icon, no finished download, or a blocking reason from DownloadPolicy,
            // playback goes through updateRunnable instead.
            if (icon == null || !icon.isDownloaded() || DownloadPolicy.blockingReason(true) != null) {
                icon?.post(updateRunnable!!)
                return@Runnable
            }
            val downloadCustomDealer = DownloadsViewModel.Companion.from(icon)
            // If no view model can be reached from the icon, the tap does nothing.
            if (downloadCustomDealer == null) {
                return@Runnable
            }
            downloadCustomDealer.requestDownload(episode.getContentId()!!,
                selection, false, true, episode.getParentGuid(),
                episode.getTitle(), episode.isAdAvailable(),
                episode.isSubtitlesAvailable(), key)
                .observe(icon.context as BaseActivity) {
                    // A false result falls back to normal playback.
                    if (!it) {
                        icon.post(updateRunnable!!)
                    }
                    Unit
                }
        }

        clickListener = View.OnClickListener {
            if (it.id == R.id.delete_view) {
                it.post(downloadRunnable!!)
            } else if (itemAdapter.selectedId == episode.getId() || progressState?.isSelectable() == false) {
                it.post(downloadRunnable!!)
            } else {
                itemAdapter.selectedId = episode.getId()
                // Redrawing every row makes each bind compare its id with selectedId again, so the
                // row selected before is deselected.
                itemAdapter.notifyDataSetChanged()
            }
        }
    }

    init {
        // Layouts not matched here get no nested holder and no progress view.
        if (viewType == R.layout.grid_item) {
            deviceHolder = DeviceViewHolder(view)
        } else if (viewType == R.layout.carousel_top) {
            posterHolder = PosterViewHolder(view)
        } else if (viewType == R.layout.carousel_card) {
            progressState = view.findViewById(R.id.progressState)
            extraView = view.findViewById(R.id.extra)
        } else if (viewType == R.layout.no_results) {
            progressState = view.findViewById(R.id.progressState)
        } else if (viewType == R.layout.actionbar) {
            loggerHolder = LoggerViewHolder(view)
        } else if (viewType == R.layout.grid_top) {
            buttonHolder = ButtonViewHolder(view)
        }
    }
}
