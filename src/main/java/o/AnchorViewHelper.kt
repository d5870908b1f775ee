/*
 * Binds the metadata of one anchored catalogue item (a collection, programme or brand) into a
 * detail header view, and wires its trailer, play and download-aware launch actions. The
 * constructor looks up each child view once, sizes the poster and call-to-action button from the
 * screen size, and hides the optional rows. The bind methods then show rows as data arrives,
 * mostly through setTextOrHide. bindSession builds the play runnables and hands them to an
 * ActionHelper, whose call-to-action button is also clicked when the packshot is tapped. When a
 * finished download exists, the play runnable goes through bindLaunch, which registers with the
 * downloads view model and can fall back to launchAction.
 */
package o

import com.bt.tve.otg.TVEApplication

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bt.tv.common.reporting.Log
import com.bt.tve.otg.R
import com.bt.tve.otg.login.LoginRepository
import com.bt.tve.otg.util.ImageLoader
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.bt.tve.otg.BaseActivity
import com.bt.tve.otg.widgets.BTDraweeView
import com.bt.tve.otg.widgets.BTIconView
import com.bt.tve.otg.widgets.DownloadControlView
import com.bt.tve.otg.widgets.PackshotView
import app.ActionHelper
import app.PlaybackLauncher
import app.PromoLabelView
import app.Request
import core.Carousel
import model.ContentItem

/**
 * Takes the already inflated header view. The constructor reads every child from it, and which of
 * the phone-only or tablet-only ids it reads depends on R.bool.isPhone.
 */
class AnchorViewHelper(itemView: View) : View.OnClickListener {

    /**
     * Holds the same runnable handed to actionHelper as its play action. That runnable checks for
     * a finished download before starting playback.
     */
    private var playAction: Runnable? = null

    /**
     * Direct-play runnable that bindLaunch posts when download registration reports false. It is
     * read with !!, so it must be assigned in the same bindSession branch that builds the play
     * runnable calling bindLaunch.
     */
    private var launchAction: Runnable? = null

    @Suppress("WeakerAccess")
    val packshotView: PackshotView

    @Suppress("WeakerAccess")
    val titleView: TextView

    @Suppress("WeakerAccess")
    val certificateView: BTIconView

    @Suppress("WeakerAccess")
    val subtitlesView: BTIconView

    @Suppress("WeakerAccess")
    val adView: BTIconView

    @Suppress("WeakerAccess")
    val flashingImagesView: ImageView

    private val synopsisView: TextView

    private val comingSoonView: TextView

    @Suppress("WeakerAccess")
    val creditsContainer: View

    private val creditsCastView: TextView

    @Suppress("WeakerAccess")
    val crewContainer: View

    private val crewView: TextView

    private val rewindView: LinearLayout

    @Suppress("WeakerAccess")
    val statusView: ErrorView

    @Suppress("WeakerAccess")
    val analyticsView: DownloadControlView

    private val posterView: BTDraweeView

    private val ctaButton: CallToActionButton

    /**
     * Shows the year for programmes or the title for brands. On phones its height is also the
     * one-line reference against which setTextOrHide measures the expiry text.
     */
    private val pauseView: TextView

    /**
     * Shows genres for programmes and brands. A null genre string is passed as an empty string, so
     * setTextOrHide hides the row.
     */
    private val heightProbeView: TextView

    /**
     * Shows the formatted runtime for programmes and the strapline for collections and brands.
     */
    private val fastForwardView: TextView

    private val expiryView: TextView

    /**
     * Found only when R.bool.isPhone is true, otherwise null. It takes over expiry text that wraps
     * past one line.
     */
    private val customActionView: TextView?

    private val labelView: PromoLabelView?

    @Suppress("WeakerAccess")
    val dataView: DataView

    @Suppress("WeakerAccess")
    val ratingTextView: TextView

    @Suppress("WeakerAccess")
    val ratingView: TextView

    @Suppress("WeakerAccess")
    val dolbyView: ImageView

    @Suppress("WeakerAccess")
    val actionHelper: ActionHelper

    init {
        packshotView = itemView.findViewById(R.id.anchor_packshot)
        titleView = itemView.findViewById(R.id.asset_details_title)
        certificateView = itemView.findViewById(R.id.certificate)
        subtitlesView = itemView.findViewById(R.id.subtitles)
        adView = itemView.findViewById(R.id.ad)
        flashingImagesView = itemView.findViewById(R.id.flashing_images)
        synopsisView = itemView.findViewById(R.id.anchor_synopsis)
        comingSoonView = itemView.findViewById(R.id.synopsis_coming_soon)
        creditsContainer = itemView.findViewById(R.id.anchor_cast)
        creditsCastView = itemView.findViewById(R.id.anchor_cast_names)
        crewContainer = itemView.findViewById(R.id.anchor_crew)
        crewView = itemView.findViewById(R.id.anchor_crew_names)
        rewindView = itemView.findViewById(R.id.anchor_trailer)
        statusView = itemView.findViewById(R.id.anchor_error)
        analyticsView = itemView.findViewById(R.id.anchor_download)
        posterView = itemView.findViewById(R.id.anchor_poster)
        ctaButton = itemView.findViewById(R.id.call_to_action_btn)
        // The flag named isTablet holds the R.bool.isPhone resource, and the sizing branches below
        // test it under that name.
        val isTablet = TVEApplication.getInstance().currentContext.getResources().getBoolean(R.bool.isPhone)
        var width = TVEApplication.getInstance().screenWidth
        var height = TVEApplication.getInstance().screenHeight
        // Example with a 1080×1920 screen and the flag true: width is not greater than height, so
        // height becomes 1080 and the poster is square. With width greater than height, the full
        // screen height is kept and a warning is logged.
        if (isTablet && width > height) {
            Log.w(TAG, "Activity in wrong orientation.")
        } else {
            height = width
        } // end if
        // -2 is LayoutParams.WRAP_CONTENT, so when the flag is false the poster height follows its
        // content and the computed height is discarded.
        if (!isTablet) {
            height = -2
        } // end if
        // -1 is MATCH_PARENT, so the poster always spans its parent's width and only its height
        // varies.
        posterView.setLayoutParams(FrameLayout.LayoutParams(-1, height))
        if (TVEApplication.getInstance().currentContext.getResources().getBoolean(R.bool.isPhone)) {
            // A DeviceLayout is constructed before DeviceLayout.current() is read here.
            DeviceLayout()
            // The width flag picks the button width. NONE and any unlisted value give
            // MATCH_PARENT, FULL keeps the screen width in pixels, and HALF halves it, for example
            // 1080 to 540. The height always wraps its content.
            when (DeviceLayout.current().widthFlag) {
                SetupFile.NONE -> width = -1
                SetupFile.FULL -> {
                    // keeps the full screen width
                }
                SetupFile.HALF -> width = width / 2
                else -> width = -1
            }
            val layoutParams = LinearLayout.LayoutParams(width, -2)
            layoutParams.gravity = Gravity.CENTER
            ctaButton.setLayoutParams(layoutParams)
        }
        pauseView = itemView.findViewById(R.id.anchor_year)
        heightProbeView = itemView.findViewById(R.id.anchor_genres)
        fastForwardView = itemView.findViewById(R.id.anchor_duration)
        expiryView = itemView.findViewById(R.id.anchor_expiry)
        // the tablet layout has an extra expiry line, the phone layout a label view
        customActionView = if (TVEApplication.getInstance().currentContext.getResources().getBoolean(R.bool.isPhone))
            itemView.findViewById<TextView>(R.id.anchor_expiry_long) else null
        labelView = if (!TVEApplication.getInstance().currentContext.getResources().getBoolean(R.bool.isPhone))
            itemView.findViewById<PromoLabelView>(R.id.anchor_promo_label) else null
        dataView = itemView.findViewById(R.id.anchor_data)
        ratingTextView = itemView.findViewById(R.id.anchor_rating)
        ratingView = itemView.findViewById(R.id.anchor_rating_description)
        dolbyView = itemView.findViewById(R.id.anchor_audio)
        actionHelper = ActionHelper()
        // The action helper searches this root for the call-to-action button that onClick later
        // clicks.
        actionHelper.rootView = itemView
        // These rows start hidden because several bind methods only ever make them visible.
        // bindCredits is one example: a row hidden here stays hidden until data for it is bound.
        certificateView.setVisibility(View.GONE)
        subtitlesView.setVisibility(View.GONE)
        adView.setVisibility(View.GONE)
        flashingImagesView.setVisibility(View.GONE)
        dolbyView.setVisibility(View.GONE)
        synopsisView.setVisibility(View.GONE)
        ratingTextView.setVisibility(View.GONE)
        ratingView.setVisibility(View.GONE)
        creditsContainer.setVisibility(View.GONE)
        crewContainer.setVisibility(View.GONE)
        // reset forward/rewind
        bindAction(null, null, null)
        // Taps on the packshot go to onClick, which forwards them to the call-to-action button.
        packshotView.setOnPackshotClickListener(this)
    }

    /**
     * Show cast/crew metadata if there is metadata available.
     *
     * @param callbacks metadata, it might be null.
     */
    @Suppress("WeakerAccess")
    fun bindCredits(callbacks: VodPlayable?) {
        // The credit rows are only ever shown here, never hidden again. Rebinding with empty
        // credits leaves rows from an earlier bind visible.
        val cast: CharSequence? = callbacks?.mCredits?.mCast
        if (cast != null && cast.length != 0) {
            creditsContainer.setVisibility(View.VISIBLE)
            creditsCastView.setText(callbacks?.mCredits?.mCast)
        }
        val crew: CharSequence? = callbacks?.mCredits?.mCrew
        if (crew != null && crew.length != 0) {
            crewContainer.setVisibility(View.VISIBLE)
            crewView.setText(callbacks?.mCredits?.mCrew)
        }
    }

    /**
     * Bind the data view, only shown when logged in.
     *
     * @param callbacks metadata, might be null.
     * @param contentType content type of the metadata, might be null.
     */
    @Suppress("WeakerAccess")
    fun bindData(callbacks: VodPlayable?, contentType: ProductType?) {
        // The data row needs both a logged-in user and non-null metadata. Otherwise it is hidden,
        // and contentType is ignored.
        if (LoginRepository.isLoggedIn() && callbacks != null) {
            dataView.setVisibility(View.VISIBLE)
            dataView.setData(callbacks, contentType)
            return
        }
        dataView.setVisibility(View.GONE)
    }

    /**
     * Bind the metadata of a collection, program or brand.
     *
     * @param certificates metadata instance.
     */
    @Suppress("WeakerAccess")
    fun bindMetadata(certificates: ContentItem) {
        // The cast in each branch depends on the tracking type matching the class: COLLECTION must
        // be CollectionDetails, PROGRAM VodPlayable, BRAND Carousel. A mismatch throws
        // ClassCastException.
        when (certificates.getTracking()) {
            // For a collection, the anchored item's description and BBFC text are used only when
            // the user is entitled to that item. Otherwise the collection's own description is
            // shown and the rating description is hidden.
            ProductType.COLLECTION -> {
                val brandMetadata = certificates as CollectionDetails
                val mAnchoredItem = brandMetadata.mAnchoredItem
                val mCertificate = brandMetadata.mCertificate
                certificateView.setCertificate(mCertificate)
                val hasPrepare = brandMetadata.containsFlashingImages()
                flashingImagesView.setVisibility(if (hasPrepare) View.VISIBLE else View.GONE)
                bindTrailer(brandMetadata.getAudioType())
                setTextOrHide(fastForwardView, brandMetadata.getStrapline())
                bindSynopsis(if (mAnchoredItem != null && mAnchoredItem.isEntitled) mAnchoredItem.description else brandMetadata.description)
                // Only a coming-soon anchored item triggers bindPrepare. The collection's own
                // isComingSoon is then checked again inside it.
                if (mAnchoredItem != null && mAnchoredItem.isComingSoon) {
                    bindPrepare(certificates)
                }
                setTextOrHide(ratingTextView, brandMetadata.certificate)
                setTextOrHide(ratingView, if (mAnchoredItem != null && mAnchoredItem.isEntitled) mAnchoredItem.mBBFCDescription else null)
                val posterImage = ImageLoader.load(ImageLoader.ImageType.CATALOGUE,
                        if (brandMetadata.mImages != null) Metadata.Images.resolve(brandMetadata.mImages) else null, null, false)
                posterView.setImage(posterImage)
            }
            ProductType.PROGRAM -> {
                val programMetadata = certificates as VodPlayable
                setTextOrHide(pauseView, programMetadata.mYear)
                // A runtime of 0 seconds hides the duration row. Any other value is formatted in
                // the descriptive duration style.
                setTextOrHide(
                        fastForwardView, if (programMetadata.mRuntimeSec == 0) null else DateUtil.formatDuration(programMetadata.mRuntimeSec,
                        DateUtil.DurationFormat.DESCRIPTIVE))
                setTextOrHide(
                        heightProbeView, if (programMetadata.mGenres == null) "" else programMetadata.mGenres)
                val posterImage = ImageLoader.load(ImageLoader.ImageType.CATALOGUE,
                        if (certificates.mImages != null) Metadata.Images.resolve(certificates.mImages) else null, null, false)
                posterView.setImage(posterImage)
                val hasPrepare = programMetadata.containsFlashingImages()
                flashingImagesView.setVisibility(if (hasPrepare) View.VISIBLE else View.GONE)
                bindTrailer(programMetadata.getAudioType())
                setTextOrHide(ratingTextView, programMetadata.certificate)
                setTextOrHide(ratingView, programMetadata.mBBFCDescription)
                // Unlike collections, programmes and brands always go through bindPrepare, which
                // then decides from their own coming-soon flag.
                bindPrepare(certificates)
            }
            ProductType.BRAND -> {
                val itemMetadata = certificates as Carousel
                val mCertificate = itemMetadata.mCertificate
                certificateView.setCertificate(mCertificate)
                val hasPrepare = itemMetadata.containsFlashingImages()
                flashingImagesView.setVisibility(if (hasPrepare) View.VISIBLE else View.GONE)
                bindTrailer(itemMetadata.getAudioType())
                // For brands the year row carries the title, and bindSynopsis reads the anchor
                // item's description, so mAnchorItem is dereferenced without a null check.
                setTextOrHide(pauseView, itemMetadata.getTitle())
                setTextOrHide(fastForwardView, itemMetadata.getStrapline())
                setTextOrHide(heightProbeView, if (itemMetadata.mGenres == null) "" else itemMetadata.mGenres)
                bindSynopsis(itemMetadata.mAnchorItem.mDescription)
                bindPrepare(certificates)
                val posterImage = ImageLoader.load(ImageLoader.ImageType.CATALOGUE,
                        if (itemMetadata.mImages != null) Metadata.Images.resolve(itemMetadata.mImages) else null, null, false)
                posterView.setImage(posterImage)
                setTextOrHide(ratingTextView, itemMetadata.certificate)
            }
            else -> {
            }
        }
        // set the expiry text
        setTextOrHide(expiryView, (certificates as VodPlayable).mExpiry)
    }

    /**
     * Bind the rewind action. Both arguments may be null.
     *
     * @param source source asset for the jump, usually null.
     * @param target target asset of the jump, might be null.
     * @param anchor anchor information, could be null.
     */
    @Suppress("WeakerAccess")
    fun bindAction(source: ContentItem?, target: ContentItem?, anchor: String?) {
        // The trailer row is shown only for a non-null target that reports a trailer. Every other
        // case, including the constructor's all-null call, hides it.
        if (target != null && target.hasTrailer()) {
            rewindView.setVisibility(View.VISIBLE)
            rewindView.setOnClickListener { v ->
                ViewInstrumentation.onClick(v)
                // The target is cast to VodPlayable on each click, so a target with a trailer is
                // expected to be a VodPlayable.
                val callbacks = target as VodPlayable
                // previous is set before reporting and starting, so the started item sees its
                // source; a null source, or one with no type, leaves the target's own.
                callbacks.mTracking = source?.getTracking() ?: callbacks.getTracking()
                // The tracking name sent in the report is the one just assigned above, so it
                // matches what the trailer launch sees.
                SessionReporter.report(callbacks.getId(), anchor, callbacks.getId(), null, null, callbacks.getTracking().name, true)
                PlaybackLauncher.playTrailer(callbacks, anchor)
            }
            return
        }
        rewindView.setVisibility(View.GONE)
    }

    /**
     * Show the coming soon text above the call to action.
     * @see #bindMetadata(Metadata)
     */
    @Suppress("WeakerAccess")
    fun bindPrepare(certificates: ContentItem) {
        // Only shows the parent of the coming-soon text. It never hides it, so an item that is not
        // coming soon leaves the earlier visibility unchanged.
        if (certificates.isComingSoon) {
            comingSoonView.setText(certificates.getComingSoonText())
            (comingSoonView.getParent() as View).setVisibility(View.VISIBLE)
        }
    }

    override fun onClick(view: View) {
        ViewInstrumentation.onClick(view);
        val id = view.getId()
        // Both accepted ids lead to the same action: a click on the action helper's call-to-action
        // button. A null button makes the tap do nothing.
        if (id == 2131362844 || id == R.id.anchor_packshot) {
            val packshotTestTag = actionHelper.callToActionButton
            packshotTestTag?.performClick()
        } else Log.e(TAG, "No action configured for view:" + view)
    }

    /**
     * Bind synopsis, with a fallback text when there is none.
     */
    @Suppress("WeakerAccess")
    fun bindSynopsis(s: String?) {
        var synopsis = s
        // Only null falls back to the fixed text. An empty string reaches setTextOrHide and hides
        // the synopsis row instead.
        if (synopsis == null) {
            TVEApplication.getInstance()
            synopsis = "Synopsis not available"
        }
        setTextOrHide(synopsisView, synopsis)
    }

    /**
     * Control visibility by text length.
     *
     * @param ctaL text view.
     * @param charSequence text.
     * @return true if text has been shown.
     */
    @Suppress("WeakerAccess")
    fun setTextOrHide(ctaL: TextView, charSequence: String?): Boolean {
        // Null and empty text both hide the view and return false. Any other text shows it and
        // returns true, even when the phone expiry case below then hides it again.
        if (charSequence == null || charSequence.length == 0) {
            ctaL.setVisibility(View.GONE)
            return false
        } else {
            ctaL.setVisibility(View.VISIBLE)
            ctaL.setText(charSequence)
            if (TVEApplication.getInstance().currentContext.getResources().getBoolean(R.bool.isPhone)) {
                // On phones, expiry text is compared with the height of the one-line year row.
                // getHeight reports the last layout, so before the first layout both heights are
                // 0, the text stays here and the long view is hidden.
                if (ctaL.getId() == expiryView.getId()) {
                    // Example: an expiry row measured at 96 px against a 48 px year row counts as
                    // wrapped. The text then moves to the long expiry view.
                    if (ctaL.getHeight() > pauseView.getHeight()) { // more than one line.
                        ctaL.setVisibility(View.GONE)
                        customActionView?.setVisibility(View.VISIBLE)
                        customActionView?.setText(charSequence)
                    } else {
                        customActionView?.setVisibility(View.GONE)
                    }
                }
            }
            return true
        }
    }

    /**
     * Bind the banner of the packshot and the label view.
     *
     * @param dealoftheweek deal of the week offer
     * @param trailer is it a trailer
     * @param comingSoon coming soon
     */
    @Suppress("WeakerAccess")
    fun bindBanner(dealoftheweek: Boolean, trailer: Boolean, comingSoon: Boolean) {
        packshotView.setBannerView(dealoftheweek, trailer, comingSoon)
        if (labelView != null) {
            // && binds tighter than ||, so the label shows for a deal that is not a trailer, or
            // for anything coming soon. With deal and trailer true and comingSoon false, it is
            // hidden.
            labelView.setVisibility(if (dealoftheweek && !trailer || comingSoon) View.VISIBLE else View.GONE)
            if (comingSoon) {
                labelView.setComingSoonLabel()
            }
            // When both flags are true, the coming-soon label is set first and the deal label
            // after it.
            if (dealoftheweek) {
                labelView.setDealoftheWeekLabel()
            }
        }
    } // end   bindBanner

    /**
     * Show supported audio configurations (5.1 & Atmos).
     *
     * @param audioLabel "atmos" or "5.1" show the badge, empty hides it.
     */
    @Suppress("WeakerAccess")
    fun bindTrailer(audioLabel: String?) {
        // Only "5.1" and "atmos" set an icon. Any other non-empty value leaves the badge as it
        // was, which is hidden unless an earlier call showed it.
        if (audioLabel == null || audioLabel.length == 0) {
            dolbyView.setVisibility(View.GONE)
        } else if (audioLabel == "5.1") {
            dolbyView.setImageResource(2131231114)
            dolbyView.setContentDescription("This title is available with Dolby Digital 5.1 audio")
            dolbyView.setVisibility(View.VISIBLE)
        } else if (audioLabel == "atmos") {
            dolbyView.setImageResource(2131231115)
            dolbyView.setContentDescription("This title is available with Dolby Atmos audio")
            dolbyView.setVisibility(View.VISIBLE)
        }
    }

    @Suppress("WeakerAccess")
    fun setPoster(certificates: ContentItem) {
        // Loads the poster with the same catalogue image request that bindMetadata uses, without
        // binding any other metadata.
        val posterImage = ImageLoader.load(ImageLoader.ImageType.CATALOGUE,
                if (certificates.mImages != null) Metadata.Images.resolve(certificates.mImages) else null, null, false)
        posterView.setImage(posterImage)
    }

    /**
     * Bind the launch actions of the call to action and the packshot.
     *
     * @param certificatesAssetToLaunch asset to launch.
     * @param certificatesAnchorItem anchor item, its content type selects the launch.
     * @param certificates metadata of the item.
     * @param anchor item metadata used for the asset launch.
     * @param context launch source.
     */
    @Suppress("WeakerAccess")
    fun bindSession(certificatesAssetToLaunch: ContentItem?, certificatesAnchorItem: ContentItem?, certificates: ContentItem?, anchor: Carousel?, context: String) {
        // The product starts as the asset to launch. The anchor's tracking type below may then
        // replace it, while a BRAND anchor or an unmatched type keeps it.
        actionHelper.setProduct(certificatesAssetToLaunch, HTTPTask.ANCHOR_CTA, context, certificates)
        var anchoredItem: Carousel.Item? = null
        // A null anchor item also lands in the empty else branch. In that case playAction,
        // launchAction and the helper's play runnable keep whatever an earlier call set.
        when (certificatesAnchorItem?.getTracking()) {
            ProductType.COLLECTION -> {
                // An anchored item exists only when the asset to launch is a Carousel.Item. Any
                // other asset type leaves it null.
                if (certificatesAssetToLaunch is Carousel.Item) {
                    anchoredItem = certificatesAssetToLaunch
                }
                // anchorProgramGuid casts a non-Carousel.Item anchor to DiscoveryFeedItem. Only a
                // null guid with no anchored item falls back to the collection itself as the
                // product.
                if (anchorProgramGuid(certificatesAnchorItem) == null) {
                    if (anchoredItem == null) {
                        actionHelper.setProduct(certificates, HTTPTask.ANCHOR_CTA, context)
                    } else {
                        actionHelper.setProduct(anchoredItem, HTTPTask.ANCHOR_CTA, context, certificates)
                    }
                } else {
                    actionHelper.setProduct(anchoredItem, HTTPTask.ANCHOR_CTA, context, certificates)
                }
                // With no anchored item, play means request access to the whole collection after
                // any needed login prompt. The early return leaves playAction and launchAction
                // unchanged.
                if (anchoredItem == null) {
                    actionHelper.setPlayRunnable(Runnable {
                        if (!LoginRepository.promptLoginIfNeeded(null)) {
                            // promptLoginIfNeeded returning true means a login prompt took over,
                            // so access is requested only when it returns false.
                            Request.requestAccess(certificates, actionHelper.productContext, context, -1, null)
                        }
                    })
                    return
                }
                val anchored: Carousel.Item = anchoredItem
                // Plays the anchored item directly, passing the collection metadata cast to
                // Carousel as the carousel argument.
                launchAction = Runnable {
                    PlaybackLauncher.playVod(anchored, certificates as Carousel?, certificates, certificatesAnchorItem, context, HTTPTask.ANCHOR_ASSET)
                }
                val runnable = Runnable {
                    // A finished download takes the registration path only when VOD is not
                    // disabled. If VOD is disabled, or nothing is downloaded, this falls through
                    // to streaming.
                    if (AssetLauncher.getDisabledError(AssetLauncher.ContentType.VOD) == null) {
                        if (analyticsView.isDownloaded) {
                            bindLaunch(anchored, certificates, context)
                            return@Runnable
                        }
                    }
                    PlaybackLauncher.playVod(anchored, certificates as Carousel?, certificates, certificatesAnchorItem, context, HTTPTask.ANCHOR_ASSET)
                }
                playAction = runnable
                actionHelper.setPlayRunnable(runnable)
            }
            ProductType.PROGRAM -> {
                // For programmes, certificates must be a VodPlayable, and it replaces whatever
                // product was set first.
                val programMetadata = certificates as VodPlayable
                actionHelper.setProduct(programMetadata, HTTPTask.ANCHOR_CTA, context)
                launchAction = Runnable {
                    PlaybackLauncher.playProgramme(programMetadata, HTTPTask.ANCHOR_CTA, context)
                }
                val runnable = Runnable {
                    if (AssetLauncher.getDisabledError(AssetLauncher.ContentType.VOD) == null) {
                        if (analyticsView.isDownloaded) {
                            bindLaunch(programMetadata, programMetadata, context)
                            return@Runnable
                        }
                    }
                    PlaybackLauncher.playProgramme(programMetadata, HTTPTask.ANCHOR_CTA, context)
                }
                playAction = runnable
                actionHelper.setPlayRunnable(runnable)
            }
            ProductType.BRAND -> {
                // A brand anchor gets launch actions only when the asset is a Carousel.Item.
                // Otherwise the helper keeps its previous play runnable.
                if (certificatesAssetToLaunch is Carousel.Item) {
                    val anchored: Carousel.Item = certificatesAssetToLaunch
                    launchAction = Runnable {
                        PlaybackLauncher.playVod(anchored, anchor, certificates, certificatesAnchorItem, context, HTTPTask.ANCHOR_ASSET)
                    }
                    val runnable = Runnable {
                        if (AssetLauncher.getDisabledError(AssetLauncher.ContentType.VOD) == null) {
                            if (analyticsView.isDownloaded) {
                                bindLaunch(anchored, certificates, context)
                                return@Runnable
                            }
                        }
                        PlaybackLauncher.playVod(anchored, anchor, certificates, certificatesAnchorItem, context, HTTPTask.ANCHOR_ASSET)
                    }
                    playAction = runnable
                    actionHelper.setPlayRunnable(runnable)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Registers the launch with the controller of the analytics view. When the registration
     * reports false, the asset is launched directly.
     *
     * @param callbacks   main metadata
     * @param playFromUri metadata to launch, might be null.
     * @param context  launch source.
     */
    private fun bindLaunch(callbacks: VodPlayable, playFromUri: ContentItem?, context: String) {
        // When no view model is found for the download view, nothing is registered and nothing is
        // launched.
        val remoteControllerCompat = DownloadsViewModel.Companion.from(analyticsView)
        if (remoteControllerCompat != null) {
            // A null content id throws here.
            val id = callbacks.getContentId()!!
            val rating = callbacks.getRating()
            val caption = callbacks.getTitle()
            val registration = remoteControllerCompat.register(id, playFromUri, false, true,
                    rating, caption, callbacks.isAdAvailable, callbacks.getDescription(), context)
            val activityContext = analyticsView.getContext()
            // The observer is tied to the view's context, which must be a BaseActivity or the cast
            // throws. Each false emission posts one launch.
            registration.observe(activityContext as BaseActivity) { bool ->
                if (!bool) {
                    // The launch is posted to the view's message queue rather than run inside the
                    // observer callback.
                    analyticsView.post(launchAction!!)
                }
            }
        }
    }

    companion object {

        private val TAG = "AnchorViewHelper"

        /**
         * Anchored items always give null. Any other non-null item must be a DiscoveryFeedItem or
         * the cast throws.
         */
        private fun anchorProgramGuid(certificates: ContentItem?): String? {
            // Example: a Carousel.Item gives null, and so does a null argument, through the safe
            // call. A DiscoveryFeedItem gives its anchor's program guid, or null when the anchor
            // is missing.
            val programGuid: String?
            if (certificates is Carousel.Item) {
                programGuid = null
            } else {
                programGuid = (certificates as DiscoveryFeedItem?)?.mAnchor?.mProgramGuid
            }
            return programGuid
        }
    }
}
