/*
 * Drives a detail screen built as a RecyclerView: row 0 is a header for the selected item, row 1
 * is a tab strip or an item list, row 2 holds a trailer, an error panel or the first episode, and
 * later rows are series episodes plus an optional trailing item list. bindItem, setSeries and
 * setItems fill the adapter's fields, and getItemViewType, getItemCount and onBindViewHolder
 * derive the row layout and row count from those fields alone. Each view type is a layout resource
 * id, so onCreateViewHolder inflates it directly.
 */
package o

import model.ContentItem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bt.tv.common.reporting.Log
import com.bt.tve.otg.R
import java.lang.ref.WeakReference

/**
 * The presenter is held only weakly, as a Holder.Listener, and name is passed unchanged as the
 * trailing string argument to the favourite, download, link, action and series bind calls.
 */
class ContentAdapter(presenter: ViewAllTabs, private val name: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * A weak reference does not keep the presenter alive, so get() may return null, and that null
     * is then stored in the tab holder's parcel.
     */
    private val presenterRef: WeakReference<Holder.Listener> = WeakReference(presenter)

    /**
     * Set only by bindItem when a vodItem is given; while null it compares unequal to PROGRAM, so
     * a missing type takes the non-PROGRAM branches everywhere below.
     */
    private var sourceType: SourceType? = null
    private var currentItem: ContentItem? = null
    private var vodItem: VodItem? = null
    /**
     * Selected tab index; copied into the tab holder and used to reselect that tab after the strip
     * is built.
     */
    private var position: Int = 0
    private var series: Series? = null
    private var provider: Provider? = null
    /**
     * setItems keeps this and isEmpty in step: isEmpty is true exactly when this is null, because
     * an empty list is stored as null.
     */
    internal var items: List<Item>? = null
    internal var title: String? = null
    private var isEmpty = true
    /**
     * Cleared by setSeries; when true, getHeaderCount returns 3 and row 2 gets the wide up-next
     * layout, which onBindViewHolder leaves unbound.
     */
    internal var isMultiple = false
    /**
     * True after setSeries received a provider; row 2 then shows an error or provider response and
     * the episode list stays empty.
     */
    private var isMultipleValue = false
    /**
     * Episodes of the current series; adapter row p at or after getHeaderCount() maps to index p -
     * getHeaderCount().
     */
    internal var seriesList: MutableList<ContentItem> = ArrayList()


    /**
     * The view type is already a layout id from getItemViewType, so it is inflated as is and also
     * handed to ItemViewHolder.
     */
    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(group.context).inflate(i, group, false)
        return ItemViewHolder(root, i)
    }

    /**
     * The first three rows are matched before the computed items row, so when itemCountForType()
     * returns 0, 1 or 2 those rows keep their fixed layouts.
     */
    override fun getItemViewType(i: Int): Int {

        return if (i == 0) {
            R.layout.item_details_header_logo
        } else if (i == 1) {
            // Any source type other than PROGRAM, including a null one, takes the numeric layout
            // id on the next line.
            if (sourceType != SourceType.PROGRAM) {
                2131558443
            } else {
                if (!isEmpty) {
                    R.layout.include
                } else {
                    R.layout.snippet_top_codes
                }
            }
        } else if (i == 2) {
            if (isMultiple) {
                R.layout.item_up_next_wide
            } else if (isMultipleValue) {
                2131558442
            } else if (series?.hasTrailer() == true) {
                R.layout.salzburg
            } else {
                R.layout.snippet_top_codes
            }
        } else if (itemCountForType() == i) {
            R.layout.include
        } else {
            R.layout.snippet_top_codes
        }
    }

    /**
     * Example: BRAND, no trailer, 4 episodes and some items gives 2 + 4 + 1 = 7 rows. For PROGRAM
     * the items appear in row 1 instead, so no trailing row is added.
     */
    override fun getItemCount(): Int {
        val count = getHeaderCount() + seriesList.size
        return if (sourceType != SourceType.PROGRAM && !isEmpty) {
            count + 1
        } else {
            count
        }
    }

    /**
     * Gives the position of the item-list row. In provider mode the list follows the 3 header
     * rows, since seriesList is empty there.
     */
    private fun itemCountForType(): Int {
        return if (isMultipleValue) {
            getHeaderCount()
        } else if (sourceType != SourceType.PROGRAM && items?.isNotEmpty() == true) {
            itemCount - 1
        } else {
            itemCount
        }
    }

    /**
     * Rows are dispatched by position in order: 0, 1, 2, then the computed item-list row, then
     * episode rows. The cast assumes every holder came from onCreateViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ItemViewHolder

        when (position) {
            0 -> {
                // The header needs bindItem to have been called with a non-null item first, or
                // this throws.
                val item = currentItem!!
                val anchor = vodItem
                val vod = series
                val listenerNoEpisode = name

                holder.detail?.let { stuff ->
                    stuff.actionView.stop()
                    stuff.row.visibility = View.GONE
                    stuff.panel.visibility = View.GONE
                    stuff.badge.visibility = View.GONE

                    stuff.tag.tag = item.sourceType()
                    when (item.sourceType()) {
                        // The BRAND header depends on the anchored series. Without it a warning is
                        // logged, and the return leaves the whole onBindViewHolder call with only
                        // the reset applied.
                        SourceType.BRAND -> {
                            if (vod == null) {
                                Log.w(DetailHolder.TAG, "Anchor Series missing for the selected series.")
                                return
                            }

                            // When setTextOrHide returns false for the anchor's title, the item's
                            // own title is tried in the same view.
                            if (!stuff.setTextOrHide(stuff.tag, anchor!!.getTitle())) {
                                stuff.setTextOrHide(stuff.tag, item.getTitle())
                            }

                            // Starts as the series itself and is replaced by an episode only when
                            // the series is entitled, so download and actions fall back to the
                            // series otherwise.
                            var currentEp: Playable? = vod as Playable
                            // The anchor takes the item's source type, and the series takes the
                            // anchor's.
                            anchor.contextType = item.sourceType()
                            vod.contextType = anchor.sourceType()

                            stuff.bindDetails(vod)

                            // The episode is the anchor episode, located by its guid in the
                            // series; when there is no anchor episode or it is not found, the
                            // first episode is used, which requires a non-empty episode list.
                            if (vod.isEntitled()) {
                                val anchorEp = vod.mAnchorItem.mAnchorEpisode
                                val episode: Series.Episode? = if (anchorEp == null) {
                                    vod.episodes()[0] // Use first episode
                                } else {
                                    val found = vod.findEpisode(anchorEp.mEpisodeGuid)
                                    if (found == null) {
                                        Log.v(DetailHolder.TAG, "Discovery anchor not in anchored series - using first episode")
                                        vod.episodes()[0]
                                    } else {
                                        Log.v(DetailHolder.TAG, "Discovery anchor found anchored series")
                                        found
                                    }
                                }
                                currentEp = episode

                                stuff.bindEpisode(currentEp)

                                stuff.setTextOrHide(stuff.description, (currentEp as Series.Episode?)?.mBBFCDescription)

                                stuff.bindPlayback(currentEp, item.sourceType())
                            }

                            if (vod.isComingSoon()) {

                                stuff.bindVod(anchor)

                            }

                            // The favourite is bound to the anchor, not to the episode, and is
                            // keyed by the action view's id.
                            stuff.media.setFavourite(anchor, listenerNoEpisode, stuff.actionView.id)


                            stuff.packshot.setPackshot(vod)

                            stuff.bindAvailability(anchor.mDow, vod.isEntitled(), vod.isComingSoon())

                            stuff.bindVodAction(vod)

                            val ratings = vod.mCertificate
                            stuff.certificate.setCertificate(ratings)

                            val freemium = vod.hasFlashingImages()
                            // The badge view is shown only when the series has flashing images.
                            stuff.badgeView.visibility = if (freemium) View.VISIBLE else View.GONE

                            stuff.setFeatured(vod.isFeatured())
                            stuff.setTextOrHide(stuff.titleView, vod.getSubtitle())

                            val downloadable = currentEp as Downloadable?
                            if (downloadable != null) {
                                stuff.downloadButton.setDownloadable(downloadable, anchor, true, listenerNoEpisode)
                            }

                            // The same current episode or series is passed both as a VodItem and
                            // as a ContentItem.
                            stuff.bindActions(currentEp as VodItem?, currentEp as ContentItem?, anchor, vod, listenerNoEpisode)
                        }

                        else -> {
                            // Without a vodItem, the header shows only the item's artwork,
                            // availability and title, with an anchor call to action. Every
                            // metadata view, link and favourite is hidden or cleared.
                            if (anchor == null) {

                                stuff.packshot.setImage(item.getArtwork())
                                stuff.packshot.setPackshot(item)
                                stuff.bindAvailability(item.dow(), item.isEntitled(), item.isComingSoon())
                                stuff.actionView.setAction(null, CTA.ANCHOR_CTA, listenerNoEpisode)

                                stuff.setTextOrHide(stuff.tag, item.getTitle())

                                stuff.certificate.visibility = View.GONE
                                stuff.audioDescriptionIcon.visibility = View.GONE
                                stuff.subtitlesIcon.visibility = View.GONE

                                stuff.badgeView.visibility = View.GONE
                                stuff.setSynopsis(null)

                                stuff.titleView.visibility = View.GONE
                                stuff.description.visibility = View.GONE
                                stuff.infoView.visibility = View.GONE


                                stuff.bindLinks(null, null, listenerNoEpisode)
                                stuff.media.setFavourite(null, null, null)

                                stuff.panel.visibility = View.GONE

                                stuff.badge.visibility = View.GONE
                            } else {

                                // Same title fallback as the BRAND path: the anchor title first,
                                // then the item title.
                                if (!stuff.setTextOrHide(stuff.tag, anchor.getTitle())) {
                                    stuff.setTextOrHide(stuff.tag, item.getTitle())
                                }

                                // Only programmes show audio-description and subtitle icons here.
                                // Their certificate is set again below from the programme.
                                if (item.sourceType() == SourceType.PROGRAM) {

                                    stuff.audioDescriptionIcon.visibility = if (anchor.hasAudioDescription()) View.VISIBLE else View.GONE

                                    stuff.subtitlesIcon.visibility = if (anchor.hasSubtitles()) View.VISIBLE else View.GONE

                                    val ratings = anchor.getCertificate()
                                    stuff.certificate.setCertificate(ratings)
                                }

                                // currentEp drives the episode and playback binding, and
                                // downloadSource drives the download button and actions. Source
                                // types other than PROGRAM and TITLE leave both null.
                                var currentEp: Playable? = null
                                var downloadSource: Playable? = null

                                when (item.sourceType()) {
                                    SourceType.PROGRAM -> {
                                        val programme = anchor as Playable
                                        // An entitled programme binds a chosen episode. When
                                        // DetailHolder.findAnchor finds nothing, the first episode
                                        // is used but dropped if it has an availability. Otherwise
                                        // the anchored item is looked up by id among the episodes,
                                        // falling back to the anchored item itself.
                                        if (programme.isEntitled()) {
                                            val stream = anchor as EpisodicItem
                                            var episode: Series.Episode?
                                            if (DetailHolder.findAnchor(item) == null) {
                                                episode = stream.episodes()[0]
                                                if (episode.getAvailability() != null) {
                                                    episode = null
                                                }
                                            } else {
                                                episode = stream.findEpisode(stream.mAnchoredItem.getId())
                                                if (episode == null) {
                                                    episode = stream.mAnchoredItem
                                                }
                                            }
                                            if (episode != null) {
                                                // The chosen episode gets the programme's id and
                                                // title as its parent.
                                                episode.parentId = stream.getId()
                                            }
                                            if (episode != null) {
                                                episode.setParentTitle(stream.getTitle())
                                            }
                                            currentEp = episode
                                        } else {
                                            // A programme without entitlement is itself the
                                            // playable bound below.
                                            currentEp = programme
                                        }
                                        stuff.certificate.setCertificate(programme.mCertificate)
                                        downloadSource = currentEp
                                    }

                                    // A title is its own playable, and only this path binds a
                                    // synopsis and links.
                                    SourceType.TITLE -> {
                                        val film = anchor as TitleItem
                                        currentEp = film as Playable
                                        downloadSource = currentEp
                                        stuff.setSynopsis(film.getSynopsis())
                                        stuff.bindLinks(item, anchor, listenerNoEpisode)
                                    }

                                    else -> { }
                                }

                                anchor.contextType = item.sourceType()

                                stuff.bindDetails(anchor)

                                // Programmes bind the episode area even without entitlement; in
                                // that case currentEp is the programme itself.
                                if (anchor.isEntitled() || item.sourceType() == SourceType.PROGRAM) {
                                    stuff.bindEpisode(currentEp)
                                }

                                if (anchor.isComingSoon()) {

                                    stuff.bindVod(anchor)
                                }

                                if (anchor.isEntitled()) {

                                    stuff.bindPlayback(currentEp, item.sourceType())
                                }

                                stuff.media.setFavourite(anchor, listenerNoEpisode, stuff.actionView.id)

                                stuff.packshot.setPackshot(anchor)

                                stuff.bindAvailability(anchor.mDow, anchor.isEntitled(), anchor.isComingSoon())

                                stuff.bindVodAction(anchor)

                                val downloadable = downloadSource as Downloadable?
                                if (downloadable != null) {
                                    stuff.downloadButton.setDownloadable(downloadable, anchor, true, listenerNoEpisode)
                                }

                                // Unlike the BRAND path, actions are skipped while the anchor is
                                // coming soon.
                                if (!anchor.isComingSoon()) {
                                    stuff.bindActions(downloadSource as VodItem?, item, anchor, vod, listenerNoEpisode)
                                }
                            }
                        }
                    }
                }
            }
            // For non-PROGRAM items, row 1 is a tab strip. It is hidden when there is no vodItem,
            // and built only while the strip has no tabs, so tabs from an earlier bind are kept.
            1 -> {
                if (sourceType != SourceType.PROGRAM) {
                    val presenter = presenterRef.get()
                    val current = currentItem
                    val currentItemType = current?.sourceType()
                    val anchor = vodItem
                    val selected = this.position

                    val stuff = holder.nested
                    if (stuff != null) {
                        if (anchor == null) {
                            stuff.root?.visibility = View.GONE

                            return
                        }
                        stuff.root?.visibility = View.VISIBLE

                        val list = stuff.list
                        if (list == null || list.items.size <= 0) {
                            stuff.position = selected

                            stuff.parcel = presenter

                            stuff.titles = ArrayList()

                            // BRAND gets one tab per series title, PROGRAM a single fixed label,
                            // and TITLE none, so a TITLE strip ends up hidden at the end of this
                            // block.
                            when (currentItemType) {
                                SourceType.BRAND -> {
                                    for (episode in (anchor as Brand).mSeries) {
                                        stuff.titles?.add(episode.mTitle)
                                    }
                                }
                                SourceType.PROGRAM -> {
                                    val titles = stuff.titles
                                    if (titles != null) {
                                        App.get()
                                        titles.add("Included Titles")
                                    }
                                }

                                SourceType.TITLE -> {
                                    stuff.root?.visibility = View.GONE
                                }

                                else -> { }
                            }

                            // A detached tab view is used only to measure titles: width spec 0 is
                            // unspecified, and height is capped at the first dimension.
                            val duck = LayoutInflater.from(App.get().context()).inflate(R.layout.view_all_tab, null)
                                .findViewById<TextView>(R.id.tab_title)
                            val padding = App.get().resources.getDimension(R.dimen.pony).toInt()
                            // Example: a widest title of 120 px and a second dimension of 16 px
                            // give a tab width of 120 + 32 = 152 px.
                            val sizeDouble = App.get().resources.getDimension(R.dimen.elephant).toInt()

                            val elephant = View.MeasureSpec.makeMeasureSpec(padding, View.MeasureSpec.AT_MOST)
                            var biggestWidth = 0

                            for (s in stuff.titles!!) {
                                duck.text = s
                                duck.measure(0, elephant)
                                biggestWidth = Math.max(duck.measuredWidth, biggestWidth)
                            }

                            // Widest title plus the padding on both sides
                            stuff.width = biggestWidth + (sizeDouble shl 1)
                            val titles = stuff.titles
                            if (titles != null) {
                                if (titles.size > 0) {
                                    for (s in titles) {
                                        val whale = stuff.titleView
                                        val mole: View = LayoutInflater.from(whale?.context).inflate(R.layout.view_all_tab, null)

                                        // Only portrait gives tabs the fixed measured width.
                                        // Inflating with no parent leaves layoutParams null, so
                                        // the first branch normally runs.
                                        if (!App.get().context().resources.getBoolean(R.bool.isLandscape)) {

                                            if (mole.layoutParams == null) {
                                                mole.layoutParams = ViewGroup.LayoutParams(stuff.width, ViewGroup.LayoutParams.MATCH_PARENT)


                                            } else {
                                                mole.layoutParams.width = stuff.width
                                            }
                                        }

                                        val tabList = stuff.list

                                        if (tabList != null) {
                                            // Each tab is appended after the existing ones, and
                                            // its listener is told to update once its title and
                                            // view are set.
                                            val item = tabList.newItem()
                                            val titleView = mole.findViewById<TextView>(R.id.tab_title)
                                            titleView?.text = s
                                            item.title = s

                                            item.view = mole
                                            item.listener?.update()

                                            tabList.addItem(item, tabList.items.size, false)
                                        }
                                    }

                                    val strip = stuff.list

                                    // The saved tab is reselected in a posted call, and only if a
                                    // tab exists at that index.
                                    if (strip?.findItem(stuff.position) != null) {
                                        strip.post { Holder.selectTab(stuff) }
                                    }
                                    return
                                }

                                // Reached when there are no titles to show.
                                stuff.root?.visibility = View.GONE
                            }
                        }
                    }

                } else {
                    // For PROGRAM, row 1 shows the item list when there is one. Otherwise, with a
                    // header count of 1, row 1 is the first episode: relativePos = 1 - 1 = 0.
                    if (!isEmpty) {
                        val list = items
                        val listener2 = holder.listener
                        val listenerNoEpisode = name

                        listener2?.onItemsChanged(list, listenerNoEpisode)

                    } else if (getHeaderCount() == 1 && seriesList.size > 0) {
                        val relativePos = position - getHeaderCount()
                        holder.bindSeries(vodItem!!, series!!, seriesList[relativePos], name, relativePos, this)
                    }

                }
            }
            // Row 2 binds nothing while isMultiple is set, and in provider mode it shows an error
            // panel instead of content.
            2 -> {
                if (!isMultiple) {
                    if (isMultipleValue) {

                        val provider = provider

                        // With no provider and no items, fixed playlist error strings are shown.
                        // Otherwise the provider is handed to the error view.
                        if (provider == null && isEmpty) {
                            val reader = holder.reader
                            if (reader != null) {
                                reader.client!!.setErrorText(R.string.errorPlaylistContentTitle,
                                        R.string.errorPlaylistContentDes)
                            }
                        } else {
                            val reader = holder.reader
                            if (reader != null) {
                                reader.client!!.setErrorResponse(provider)
                            }
                        }
                    } else if (series?.hasTrailer() == true) {

                        // The trailer card requires the current item to be an Item. Its icons,
                        // certificate and flashing-images badge all come from the series.
                        val teletext = currentItem as Item
                        val certificates = series
                        val listenerNoEpisode = name

                        if (certificates != null && certificates.hasTrailer()) {
                            val certContainer = holder.root.findViewById<CertificateView>(R.id.certificate)
                            val subscribeNow: View = holder.root.findViewById<IconView>(R.id.subtitles)
                            val subscription: View = holder.root.findViewById<IconView>(R.id.ad)
                            val subscribe = holder.root.findViewById<TextView>(R.id.download_description)


                            val isTablet = holder.root.findViewById<FlashingImagesView>(R.id.flashing_images)


                            subscribeNow.visibility = if (certificates.hasSubtitles()) View.VISIBLE else View.GONE
                            subscription.visibility = if (certificates.hasAudioDescription()) View.VISIBLE else View.GONE
                            certContainer!!.setCertificate(certificates.mCertificate)
                            isTablet.visibility = if (certificates.hasFlashingImages()) View.VISIBLE else View.GONE

                            // The series is tagged with the current item's id before the tracker
                            // and packshot callbacks capture it.
                            certificates.contentId = teletext.getId()


                            holder.listener3 = { ItemViewHolder.bindTrackerHolder(certificates, listenerNoEpisode, teletext) }

                            // Stored on the holder, and only attached to the trailer view in
                            // onViewAttachedToWindow.
                            holder.onItemSelected = { selected -> ItemViewHolder.onPackshotClicked(holder, this, certificates, selected) }

                            val maiaAdItem = holder.trailerView
                            maiaAdItem?.setTrailer(certificates)

                            // The synopsis is shown only in portrait.
                            if (App.get().context().resources.getBoolean(R.bool.isLandscape)) {
                                subscribe.visibility = View.GONE
                            } else {
                                subscribe.visibility = View.VISIBLE
                                subscribe.text = certificates.getSynopsis()
                            }

                            // The trailer of the item already playing is shown as ended
                            val launch = certificates.getId()
                            // title is cleared by setSeries, so the ended state applies only after
                            // title is later set to this series' id.
                            if (title == launch) {
                                val jantarMaiaAdItem = holder.trailerView
                                jantarMaiaAdItem?.onEnded()
                            } else {
                                val startAdItem = holder.trailerView
                                startAdItem?.onStart()
                            }
                        }


                    } else if (seriesList.size > 0) {
                        // Without a trailer, row 2 is the first episode: header count 2 gives
                        // relativePos 0.
                        val relativePos = position - getHeaderCount()
                        val anchor = vodItem!!
                        val vod = series!!
                        val listenerNoEpisode = name

                        holder.bindSeries(anchor, vod, seriesList[relativePos], listenerNoEpisode, relativePos, this)
                    }
                }
            }
            // The item-list row, located by itemCountForType.
            itemCountForType() -> {
                val list = items
                val listener2 = holder.listener
                val listenerNoEpisode = name
                listener2?.onItemsChanged(list, listenerNoEpisode)

            }
            else -> {
                // Example: with a trailer the header count is 3, so position 5 binds
                // seriesList[2].
                if (seriesList.size > 0) {
                    val relativePos = position - getHeaderCount()
                    val anchor = vodItem!!
                    val vod = series!!
                    val listenerNoEpisode = name
                    holder.bindSeries(anchor, vod, seriesList[relativePos], listenerNoEpisode, relativePos, this)
                }
            }
        }
    }

    /**
     * The packshot listener is installed only while the row is attached, and removed again on
     * detach.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val holder = holder as ItemViewHolder
        super.onViewAttachedToWindow(holder)
        holder.trailerView?.setOnPackshotClickListener(holder.onItemSelected)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val holder = holder as ItemViewHolder
        super.onViewDetachedFromWindow(holder)
        holder.trailerView?.setOnPackshotClickListener(null)
    }

    /**
     * The source type and a brand's anchored series change only when a vodItem is given. Otherwise
     * the previous values stay, and a non-null vodItem requires a non-null item.
     */
    fun bindItem(item: ContentItem?, vodItem: VodItem?, position: Int) {
        this.currentItem = item
        this.vodItem = vodItem
        this.position = position

        if (vodItem != null) {
            this.sourceType = item!!.sourceType()
            if (sourceType == SourceType.BRAND) {
                series = (vodItem as Brand).mAnchoredSeries
            }
        }


    }

    /**
     * Resets isMultiple and title. Without a provider the episodes are listed, which requires a
     * non-null series. With one the adapter switches to provider mode with no episode rows.
     */
    fun setSeries(series: Series?, provider: Provider?, position: Int) {

        this.series = series
        isMultiple = false
        seriesList.clear()
        title = null

        if (provider == null) {
            isMultipleValue = false
            this.provider = null
            seriesList.addAll(series!!.episodes())
        } else {
            isMultipleValue = true
            this.provider = provider
        }

        if (this.position != position) {
            this.position = position
        }

    }

    /**
     * An empty list is treated like null, so no item-list row or item binding happens.
     */
    fun setItems(items: List<Item>?) {
        if (items == null || items.isEmpty()) {
            this.items = null
            isEmpty = true
        } else {
            isEmpty = false
            this.items = items
        }
    }

    // Number of rows shown above the series episodes
    fun getHeaderCount(): Int {
        // Example: a trailer or either multiple flag gives 3 header rows; otherwise 2, except a
        // PROGRAM with no items, which gives 1.
        if (!isMultiple && !isMultipleValue) {
            val trailerSeries = series
            if (trailerSeries == null || !trailerSeries.hasTrailer()) {
                return if (sourceType != SourceType.PROGRAM || !isEmpty) 2 else 1
            }
        }
        return 3
    }


}
