/*
 * Shows a synopsis overlay for one asset passed in the fragment arguments under "PARAM_ASSET",
 * either a downloaded item or a catalogue item. A downloaded item is turned straight into a
 * SynopsisData from its local fields. A catalogue item gets a product type, and the matching
 * brand, collection or program task is created while a loading view shows. The task callbacks
 * clear loadTask and pass the loaded item to showAsset, which maps it into a SynopsisData and
 * hands it to bind to fill the views. bind stores the data as the root view's tag, so a later
 * onResume rebinds from it without a new request, and showError covers missing arguments and
 * failed loads.
 */
package app;

import com.bt.tve.otg.R;
import o.DateUtil;

import core.Carousel;

import com.bt.tve.otg.model.ImageSource;

import androidx.fragment.app.FragmentActivity;

import o.DownloadStatus;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import o.BaseOverlayDialog;
import o.BrandAsyncTask;
import o.CollectionAsyncTask;
import o.CollectionDetails;
import o.ConnectivityProvider;
import o.ErrorDialogs;
import o.PanelController;
import o.ProcessLaunchProvider;
import o.ProductType;
import o.TrackerEvent;
import o.TrackerState;
import o.VodPlayable;

import model.BrandItem;
import model.ContentItem;

import com.bt.tve.otg.widgets.BTDraweeView;
import com.bt.tve.otg.widgets.BTIconView;

import java.util.List;

/**
 * The fragment implements the three loader callback interfaces itself, so each task created in
 * onResume reports back to it.
 */
public class AssetSynopsisOverlayDialog extends BaseOverlayDialog implements BrandAsyncTask.Callback, CollectionAsyncTask.Callback, TrackerState.Listener {
    private static final String TAG = "AssetSynopsisOverlayDialog";
    /**
     * Package-visible, unlike the other view fields.
     */
    BTDraweeView headerView;
    private ProductType assetType;
    private View rootView;
    private View loadingView;
    private TextView secondaryTitleText;
    private TextView descriptionText;
    private TextView languagesText;
    private TextView bbfcText;
    private TextView castText;
    private TextView detailsText;
    private TextView availabilityText;
    private TextView crewText;
    private TextView comingSoonText;
    private TextView expiryText;
    private TextView downloadedText;
    private TextView titleText;
    private PromoLabelView promoLabel;
    private BTIconView adIndicator;
    private BTIconView subtitlesIndicator;
    private BTIconView certificateView;
    private BTIconView flashingImagesView;
    /**
     * Holds the task created in onResume until one of its callbacks clears it; onDestroyView
     * cancels whatever is still held.
     */
    private TrackerEvent loadTask;
    private DownloadItem downloadedAsset;
    private ContentItem asset;
    private String assetContext;
    private PopupWindowHelper.OverlayListener callbacks;
    private PanelController.Actions actions;
    private Runnable pendingAction;

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must stay
     * even though it sets nothing.
     */
    public AssetSynopsisOverlayDialog() {
    }

    /**
     * Keeps the given collaborators in fields; onResume and showAsset read the asset from the
     * fragment arguments rather than from these fields.
     */
    public AssetSynopsisOverlayDialog(final DownloadItem downloadedAsset, final ContentItem asset, final String assetContext, final PopupWindowHelper.OverlayListener callbacks, final PanelController.Actions actions, final Runnable runnable) {
        this.downloadedAsset = null;
        this.asset = asset;
        this.assetContext = assetContext;
        this.callbacks = callbacks;
        this.actions = actions;
        this.pendingAction = runnable;
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        this.rootView = layoutInflater.inflate(R.layout.asset_synopsis_overlay, viewGroup, false);
        this.loadingView = this.rootView.findViewById(R.id.reset_pin_progress);
        this.headerView = (BTDraweeView) this.rootView.findViewById(R.id.synopsis_header);
        this.titleText = (TextView) this.rootView.findViewById(R.id.synopsis_title);
        this.secondaryTitleText = (TextView) this.rootView.findViewById(R.id.cast_upnext_title);
        this.certificateView = (BTIconView) this.rootView.findViewById(R.id.synopsis_certificate);
        this.subtitlesIndicator = (BTIconView) this.rootView.findViewById(R.id.synopsis_subtitles);
        this.detailsText = (TextView) this.rootView.findViewById(R.id.synopsis_details);
        this.descriptionText = (TextView) this.rootView.findViewById(R.id.synopsis_description);
        this.castText = (TextView) this.rootView.findViewById(R.id.synopsis_cast);
        this.crewText = (TextView) this.rootView.findViewById(R.id.synopsis_crew);
        this.comingSoonText = (TextView) this.rootView.findViewById(R.id.synopsis_coming_soon);
        this.availabilityText = (TextView) this.rootView.findViewById(R.id.synopsis_availability);
        this.downloadedText = (TextView) this.rootView.findViewById(R.id.synopsis_downloaded);
        this.expiryText = (TextView) this.rootView.findViewById(R.id.synopsis_expiry);
        this.promoLabel = (PromoLabelView) this.rootView.findViewById(R.id.synopsis_promo);
        this.adIndicator = (BTIconView) this.rootView.findViewById(com.bt.tve.otg.R.id.ad);
        this.flashingImagesView = (BTIconView) this.rootView.findViewById(com.bt.tve.otg.R.id.flashing_images);
        this.languagesText = (TextView) this.rootView.findViewById(R.id.synopsis_languages);
        this.bbfcText = (TextView) this.rootView.findViewById(R.id.synopsis_bbfc);
        // The close button is the only control wired here, and it dismisses through
        // DismissClickListener.
        this.rootView.findViewById(R.id.reset_pin_close).setOnClickListener(new DismissClickListener(this));
        final Dialog dialog = this.getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // A ColorDrawable with colour 0 is fully transparent, so only the inflated layout's
            // own background is drawn around the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null tag means nothing has been bound yet. After bind runs, the tag holds the last
        // SynopsisData, and resuming just redraws it.
        if (this.rootView.getTag() == null) {
            final Bundle arguments = this.getArguments();
            Parcelable parcelable = null;
            if (arguments != null && arguments.containsKey("PARAM_ASSET")) {
                parcelable = arguments.getParcelable("PARAM_ASSET");
            }
            // With no asset argument, the inline error view is shown instead of a dialog, because
            // showError receives null.
            if (parcelable == null) {
                this.showError((ConnectivityProvider) null);
                return;
            }
            // Downloaded items are always shown as programmes, whatever they were in the
            // catalogue.
            if (parcelable instanceof DownloadItem) {
                this.assetType = ProductType.PROGRAM;
            }
            else {
                final ContentItem asset = (ContentItem) parcelable;
                ProductType type = asset.getTracking();
                // Without an explicit type, derive it from the kind of catalogue asset
                if (type == null && asset instanceof ContentItem) {
                    if (asset instanceof BrandItem) {
                        type = ProductType.BRAND;
                    }
                    else if (!(asset instanceof CollectionDetails)) {
                        if (asset instanceof VodPlayable) {
                            type = ProductType.PROGRAM;
                        }
                        else if (asset instanceof Carousel.Item) {
                            // A season number marks an episode that belongs to a series. For
                            // example, mSeasonNumber 3 gives BRAND, while 0 or a negative number
                            // gives COLLECTION.
                            if (((Carousel.Item) asset).mSeasonNumber > 0) {
                                type = ProductType.BRAND;
                            }
                            else {
                                type = ProductType.COLLECTION;
                            }
                        }
                    }
                    else {
                        type = ProductType.COLLECTION;
                    }
                }
                this.assetType = type;
                // An item that is none of BrandItem, CollectionDetails, VodPlayable or
                // Carousel.Item, and has no tracking type, leaves type null and ends in the inline
                // error.
                if (type == null) {
                    this.showError((ConnectivityProvider) null);
                    return;
                }
            }
            if (parcelable instanceof ContentItem) {
                final ContentItem asset = (ContentItem) parcelable;
                // getArguments() cannot be null here, because the asset itself was read from the
                // same arguments above.
                final String string = this.getArguments().getString("PARAM_CONTEXT");
                final ProductType tracking = asset.getTracking();
                // assetType already equals the tracking type whenever that is set, so the switch
                // picks the loader by the same value stored in the field.
                switch (tracking != null ? tracking : this.assetType) {
                    case BRAND: {
                        (this.loadTask = new BrandAsyncTask(this, asset.getId(), null, string)).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
                        break;
                    }
                    case COLLECTION: {
                        (this.loadTask = new CollectionAsyncTask(this, asset.getId(), string, null, null)).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
                        break;
                    }
                    case PROGRAM: {
                        (this.loadTask = new TrackerState(this, asset.getId())).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
                        break;
                    }
                    default:
                        break;
                }
                // The loading view stays visible until bind or showError hides it.
                this.loadingView.setVisibility(View.VISIBLE);
            }
            else {
                final SynopsisData data = new SynopsisData();
                data.assetType = this.assetType;
                final DownloadItem downloadedAsset = (DownloadItem) parcelable;
                String s;
                if (downloadedAsset != null) {
                    data.title = downloadedAsset.getTitle();
                    data.secondaryTitle = downloadedAsset.strapline;
                    data.certificate = downloadedAsset.certificate;
                    data.subtitlesAvailable = downloadedAsset.subtitlesAvailable;
                    final String imagePath = new StringBuilder("file://").append(downloadedAsset.backgroundPackshotPath).toString();
                    final String title = downloadedAsset.getTitle();
                    // s starts empty, so a downloaded item with no stored expiry label gets an
                    // empty expiry label rather than null.
                    s = "";
                    data.image = ImageSource.create(ImageSource.Source.DIRECT, imagePath, title, true);
                    data.cast = downloadedAsset.cast;
                    data.crew = downloadedAsset.crew;
                    data.description = downloadedAsset.description;
                    data.year = downloadedAsset.year;
                    data.runtimeSec = downloadedAsset.runtimeSec;
                    data.genres = downloadedAsset.genres;
                    data.assetType = ProductType.PROGRAM;
                    data.adAvailable = downloadedAsset.adAvailable;
                    data.containsFlashingImages = downloadedAsset.containsFlashingImages;
                    data.languages = downloadedAsset.languages;
                    data.bbfcDescription = downloadedAsset.bbfcDescription;
                    final DownloadStatus status = DownloadStatus.fromValue(downloadedAsset.status);
                    // Size and expiry are filled only once the download has finished. Items still
                    // in progress leave both labels null, and bind then skips the download
                    // section.
                    if (status.equals(DownloadStatus.DOWNLOADED)) {
                        data.downloadedLabel = downloadedAsset.getFormattedSize();
                        final String expiryLabelInternal = downloadedAsset.expiryLabelInternal;
                        if (expiryLabelInternal != null) {
                            s = expiryLabelInternal;
                        }
                        data.expiryLabel = s;
                    }
                }
                this.bind(data);
            }
        }
        else {
            // Rebinds from the stored tag. This repeats the view updates and posts the layout
            // runnable again, but starts no new network load.
            this.bind((SynopsisData) this.rootView.getTag());
        }
    }

    @Override
    public void onDestroyView() {
        if (this.loadTask != null) {
            // Cancelling with interruption stops a load that outlives the view, and clearing the
            // field stops a second cancel.
            this.loadTask.cancel(true);
            this.loadTask = null;
        }
        super.onDestroyView();
    }

    private void showAsset(final ContentItem asset) {
        // A null result shows the inline error. Execution still continues, so bind below then
        // receives a SynopsisData with only assetType set.
        if (asset == null) {
            this.showError((ConnectivityProvider) null);
        }
        // Only assets whose VOD part has a download id look up local download state. They observe
        // it through the host activity's downloads with this fragment as the lifecycle owner.
        if (asset != null && asset.getVod() != null && asset.getVod().mDownloadId != null) {
            final String mDownloadId = asset.getVod().mDownloadId;
            final FragmentActivity activity = this.getActivity();
            if (activity instanceof DownloadHostActivity) {
                ((DownloadHostActivity) activity).downloads.getDownload(mDownloadId).observe(this, new DownloadInfoObserver(this));
            }
            else {
                // Any other host activity gets a warning log, and the synopsis is still shown
                // without download info.
                com.bt.tv.common.reporting.Log.w(TAG, new StringBuilder("Failed to load download info - invalid activity: ").append(activity).toString());
            }
        }
        final SynopsisData data = new SynopsisData();
        data.assetType = this.assetType;
        if (asset != null) {
            data.title = asset.getTitle();
            data.certificate = asset.getCertificate();
            data.subtitlesAvailable = asset.isSubtitlesAvailable();
            final ContentItem.Images mImages = asset.mImages;
            // Catalogue images go through ContentItem.Images.select. An asset with no images
            // passes a null path to ImageSource.create.
            data.image = ImageSource.create(ImageSource.Source.CATALOGUE, mImages != null ? ContentItem.Images.select(mImages) : null, null, false);
            data.description = asset.getDescription();
            data.strapline = asset.getStrapline();
            final boolean isEpisode = asset instanceof Carousel.Item;
            data.isEpisode = isEpisode;
            final boolean isSeries = asset instanceof Carousel;
            data.isSeries = isSeries;
            data.entitled = asset.isEntitled();
            // The deal-of-the-week flag is used in bind together with entitled to decide whether
            // the promo label shows.
            data.dealOfTheWeek = asset.mDow;
            data.adAvailable = asset.isAdAvailable();
            data.containsFlashingImages = asset.containsFlashingImages();
            data.languages = asset.getLanguages();
            data.comingSoonText = asset.getComingSoonText();
            // mSynopsis ends up as the genres text and stays empty unless a VodPlayable supplies
            // genres.
            String mSynopsis = "";
            if (isEpisode) {
                final Carousel.Item episode = (Carousel.Item) asset;
                switch (data.assetType) {
                    case BRAND: {
                        // Builds an "S<season> E<episode> - <title>" prefix. Season 2, episode 5
                        // and title "Pilot" give "S2 E5 - Pilot". Season 0 with episode 5 gives
                        // "E5 - Pilot", and neither number gives just "Pilot".
                        String s = "";
                        if (episode.mSeasonNumber > 0) {
                            s = new StringBuilder("S").append(episode.mSeasonNumber).toString();
                        }
                        String s2 = s;
                        if (episode.getEpisodeNumber() > 0) {
                            String string = s;
                            if (s.length() > 0) {
                                string = new StringBuilder().append(s).append(" ").toString();
                            }
                            s2 = new StringBuilder().append(string).append("E").append(episode.getEpisodeNumber()).toString();
                        }
                        String s3 = s2;
                        if (s2.length() > 0) {
                            s3 = new StringBuilder().append(s2).append(" - ").toString();
                        }
                        final String string2 = new StringBuilder().append(s3).append(episode.getTitle()).toString();
                        // For episodes the series title becomes the main title, and the episode
                        // label moves to the secondary line.
                        data.title = episode.mSeriesTitle;
                        data.secondaryTitle = string2;
                        break;
                    }
                    case COLLECTION: {
                        data.title = episode.mSeriesTitle;
                        // Collection episodes get no season or episode prefix; their own title is
                        // the secondary line.
                        data.secondaryTitle = asset.getTitle();
                        break;
                    }
                    default:
                        break;
                }
            }
            else if (isSeries && data.assetType == ProductType.BRAND) {
                // A series has no series title of its own here, so it borrows the first episode's,
                // and its own title becomes the secondary line. An empty or null episode list
                // leaves the plain title in place.
                final List<Carousel.Item> episodes = ((Carousel) asset).getItems();
                if (episodes != null && episodes.size() > 0) {
                    data.title = episodes.get(0).mSeriesTitle;
                    data.secondaryTitle = asset.getTitle();
                }
            }
            // Availability comes from whichever subtype carries mAvailability for this product
            // type. Any pairing not listed leaves it null, which hides the availability section in
            // bind.
            switch (data.assetType) {
                case BRAND: {
                    if (isEpisode) {
                        data.availability = ((Carousel.Item) asset).mAvailability;
                    }
                    break;
                }
                case COLLECTION: {
                    if (isSeries) {
                        data.availability = ((Carousel) asset).mAvailability;
                        break;
                    }
                    if (isEpisode) {
                        data.availability = ((Carousel.Item) asset).mAvailability;
                    }
                    break;
                }
                case PROGRAM: {
                    if (asset instanceof VodPlayable) {
                        data.availability = ((VodPlayable) asset).mAvailability;
                    }
                    break;
                }
                default:
                    break;
            }
            if (asset instanceof VodPlayable) {
                final VodPlayable detailedAsset = (VodPlayable) asset;
                data.runtimeSec = detailedAsset.mRuntimeSec;
                data.year = detailedAsset.mYear;
                final ContentItem.Credits mCredits = detailedAsset.mCredits;
                // Missing credits leave cast and crew null, so their sections stay hidden.
                data.cast = mCredits != null ? mCredits.mCast : null;
                final ContentItem.Credits mCredits1 = detailedAsset.mCredits;
                data.crew = mCredits1 != null ? mCredits1.mCrew : null;
                final String mGenres = detailedAsset.mGenres;
                if (mGenres != null) {
                    mSynopsis = mGenres;
                }
                data.genres = mSynopsis;
                data.bbfcDescription = detailedAsset.mBBFCDescription;
            }
            if (asset instanceof BrandItem) {
                final BrandItem brand = (BrandItem) asset;
                // For a brand, the certificate, flashing-images flag and languages come from its
                // anchored series and overwrite the values read from the brand above.
                data.certificate = brand.mAnchoredSeries.mCertificate;
                data.containsFlashingImages = brand.mAnchoredSeries.containsFlashingImages();
                data.languages = brand.mAnchoredSeries.getLanguages();
            }
        }
        this.bind(data);
    }

    private void bind(final SynopsisData data) {
        if (data == null) {
            this.showError((ConnectivityProvider) null);
            return;
        }
        // The tag is set before any view work, so onResume can rebind the same data after the
        // dialog is paused.
        this.rootView.setTag(data);
        this.loadingView.setVisibility(View.GONE);
        this.titleText.setText(data.title);
        this.descriptionText.setText(data.description);
        // Languages and the BBFC text are only ever hidden here, never made visible. When shown,
        // they rely on the layout's default visibility.
        if (data.languages != null) {
            this.languagesText.setText(data.languages);
        }
        else {
            this.languagesText.setVisibility(View.GONE);
        }
        if (data.bbfcDescription != null) {
            this.bbfcText.setText(data.bbfcDescription);
        }
        else {
            this.bbfcText.setVisibility(View.GONE);
        }
        // The promo label shows for a deal the user is not entitled to, or for any coming-soon
        // item. For example, an entitled deal with no coming-soon text hides it.
        this.promoLabel.setVisibility((data.dealOfTheWeek && !data.entitled || data.comingSoonText != null) ? View.VISIBLE : View.GONE);
        if (data.dealOfTheWeek) {
            this.promoLabel.setDealoftheWeekLabel();
        }
        // The coming-soon call comes after the deal call, so when both apply it is the last label
        // set.
        if (data.comingSoonText != null) {
            this.promoLabel.setComingSoonLabel();
        }
        // The secondary title is only ever made visible here. An empty or null value leaves the
        // layout's default state.
        if (data.secondaryTitle != null && data.secondaryTitle.length() > 0) {
            this.secondaryTitleText.setText(data.secondaryTitle);
            this.secondaryTitleText.setVisibility(View.VISIBLE);
        }
        int i = 8;
        this.adIndicator.setVisibility(data.adAvailable ? View.VISIBLE : View.GONE);
        if (data.certificate != null && !data.certificate.isEmpty()) {
            this.certificateView.setCertificate(data.certificate);
        }
        else {
            this.certificateView.setVisibility(View.GONE);
        }
        this.subtitlesIndicator.setVisibility(data.subtitlesAvailable ? View.VISIBLE : View.GONE);
        // i is 8, the value of View.GONE, and 0 is View.VISIBLE, so this matches the visibility
        // toggles above.
        this.flashingImagesView.setVisibility(data.containsFlashingImages ? 0 : i);
        // Builds a single details line whose parts are separated by four spaces. Each helper adds
        // the separator only when something precedes it and its own part is not empty.
        final StringBuilder stringBuilder = new StringBuilder();
        switch (data.assetType) {
            case BRAND: {
                // Episodes list year, runtime and genres. A non-episode brand shows its strapline,
                // plus genres if it is a series.
                if (data.isEpisode) {
                    appendYear(data, stringBuilder);
                    appendRuntime(data, stringBuilder);
                    String s3;
                    if ((s3 = data.genres) == null) {
                        s3 = "";
                    }
                    if (stringBuilder.length() > 0 && !TextUtils.isEmpty(s3)) {
                        stringBuilder.append("    ");
                    }
                    stringBuilder.append(s3);
                    break;
                }
                appendStrapline(data, stringBuilder);
                if (data.isSeries) {
                    String s4;
                    if ((s4 = data.genres) == null) {
                        s4 = "";
                    }
                    if (stringBuilder.length() > 0 && !TextUtils.isEmpty(s4)) {
                        stringBuilder.append("    ");
                    }
                    stringBuilder.append(s4);
                }
                break;
            }
            case COLLECTION: {
                // Collection episodes follow the same year, runtime and genres order as brand
                // episodes; anything else shows only the strapline.
                if (data.isEpisode) {
                    appendYear(data, stringBuilder);
                    appendRuntime(data, stringBuilder);
                    String s2;
                    if ((s2 = data.genres) == null) {
                        s2 = "";
                    }
                    if (stringBuilder.length() > 0 && !TextUtils.isEmpty(s2)) {
                        stringBuilder.append("    ");
                    }
                    stringBuilder.append(s2);
                    break;
                }
                appendStrapline(data, stringBuilder);
                break;
            }
            case PROGRAM: {
                // For example, year "2019", a non-zero runtime, strapline "Drama" and genres
                // "drama" give year, runtime and "Drama". The genres are dropped because they
                // match the strapline ignoring case.
                appendYear(data, stringBuilder);
                appendRuntime(data, stringBuilder);
                final String strapline = data.strapline;
                String s;
                if ((s = data.genres) == null) {
                    s = "";
                }
                if (!TextUtils.isEmpty(strapline)) {
                    if (!TextUtils.isEmpty(strapline)) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append("    ");
                        }
                        stringBuilder.append(strapline);
                    }
                    // Genres are only added when they differ from the strapline
                    if (!strapline.equalsIgnoreCase(s) && !TextUtils.isEmpty(s)) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append("    ");
                        }
                        stringBuilder.append(s);
                    }
                    break;
                }
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s)) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append("    ");
                    }
                    stringBuilder.append(s);
                }
                break;
            }
            default:
                break;
        }
        // Removes a newline only when the first newline in the text is also its last character, so
        // a lone trailing line break does not add an empty line.
        if (stringBuilder.length() > 0 && stringBuilder.indexOf("\n") == stringBuilder.length() - 1) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        this.detailsText.setText(stringBuilder.toString());
        if (data != null) {
            final String cast = data.cast;
            // The cast and crew sections are shown only when there is text. They are never hidden
            // here, which relies on the layout default.
            if (cast != null && cast.length() > 0) {
                this.rootView.findViewById(R.id.synopsis_cast_section).setVisibility(View.VISIBLE);
                this.castText.setText(cast);
            }
            final String crew = data.crew;
            if (crew != null && crew.length() > 0) {
                this.rootView.findViewById(R.id.synopsis_crew_section).setVisibility(View.VISIBLE);
                this.crewText.setText(crew);
            }
        }
        if (data != null) {
            final String availability = data.availability;
            // Availability is suppressed for coming-soon items, which show their coming-soon text
            // instead.
            if (availability != null && availability.length() > 0 && data.comingSoonText == null) {
                this.rootView.findViewById(R.id.synopsis_availability_section).setVisibility(View.VISIBLE);
                this.availabilityText.setText(availability);
            }
        }
        if (data.comingSoonText != null) {
            this.rootView.findViewById(R.id.synopsis_coming_soon_section).setVisibility(View.VISIBLE);
            this.comingSoonText.setText(data.comingSoonText);
        }
        // The post runs PostLayoutRunnable later on the UI thread with the same data, after this
        // method has set every view.
        this.rootView.post(new PostLayoutRunnable(this, data));
        // Download info shows when either label has text. Only downloaded items from onResume fill
        // these labels in this class.
        if (!TextUtils.isEmpty(data.expiryLabel) || !TextUtils.isEmpty(data.downloadedLabel)) {
            this.showDownloadInfo(data.expiryLabel, data.downloadedLabel);
        }
    }

    /**
     * Package-visible so code outside this class can show download state. The second argument is
     * the size label, so "1.2 GB" reads "1.2 GB - Downloaded to this device".
     */
    final void showDownloadInfo(final String text, final String label) {
        this.rootView.findViewById(R.id.synopsis_download_section).setVisibility(View.VISIBLE);
        this.expiryText.setText(text);
        final TextView downloadedText = this.downloadedText;
        downloadedText.getContext();
        downloadedText.setText(String.format("%s - Downloaded to this device", label));
    }

    /**
     * A null error hides the content and shows the inline error view. A real error hides the
     * content and shows a shared error dialog, and closing that dialog or taking any action
     * dismisses this overlay too.
     */
    private void showError(final ConnectivityProvider error) {
        this.loadingView.setVisibility(View.GONE);
        this.rootView.findViewById(R.id.synopsis_content).setVisibility(View.GONE);
        if (error != null) {
            final AssetSynopsisOverlayDialog dialog = this;
            ErrorDialogs.show(error, new ProcessLaunchProvider() {
                @Override
                public final void onClose(final ConnectivityProvider loadError) {
                    dialog.dismissOverlay();
                }

                @Override
                public final boolean onAction(final ConnectivityProvider loadError, final ConnectivityProvider.ActionType action) {
                    dialog.dismissOverlay();
                    // The overlay is dismissed for every action. The return value is true only for
                    // ActionType.NONE.
                    return action.equals(ConnectivityProvider.ActionType.NONE);
                }
            }, false);
        }
        else {
            this.rootView.findViewById(R.id.synopsis_error).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBrandLoaded(final BrandItem brand) {
        // Each result callback clears loadTask first, so onDestroyView does not cancel a task that
        // has already finished.
        this.loadTask = null;
        this.showAsset(brand);
    }

    @Override
    public final void onCollectionLoaded(final CollectionDetails series) {
        this.loadTask = null;
        this.showAsset(series);
    }

    @Override
    public final void onProgramLoaded(final VodPlayable program) {
        this.loadTask = null;
        this.showAsset(program);
    }

    @Override
    public final void onBrandError(final ConnectivityProvider error) {
        // Each error callback also clears loadTask before showing the error dialog.
        this.loadTask = null;
        this.showError(error);
    }

    @Override
    public final void onCollectionError(final ConnectivityProvider error) {
        this.loadTask = null;
        this.showError(error);
    }

    @Override
    public final void onProgramError(final ConnectivityProvider error) {
        this.loadTask = null;
        this.showError(error);
    }

    private static void appendRuntime(final SynopsisData data, final StringBuilder sb) {
        final int runtimeSec = data.runtimeSec;
        String runtime;
        // A runtime of zero counts as unknown and adds nothing. Any other value is formatted by
        // DateUtil in its extended descriptive form.
        if (runtimeSec != 0) {
            runtime = DateUtil.formatDuration(runtimeSec, DateUtil.DurationFormat.EXTENDED_DESCRIPTIVE, false, false);
        }
        else {
            runtime = null;
        }
        String s;
        if ((s = runtime) == null) {
            s = "";
        }
        if (!TextUtils.isEmpty(s)) {
            if (sb.length() > 0) {
                sb.append("    ");
            }
            sb.append(s);
        }
    }

    private static void appendStrapline(final SynopsisData data, final StringBuilder sb) {
        // A null or empty strapline adds neither text nor a separator.
        final String strapline = data.strapline;
        if (!TextUtils.isEmpty(strapline)) {
            if (sb.length() > 0) {
                sb.append("    ");
            }
            sb.append(strapline);
        }
    }

    private static void appendYear(final SynopsisData data, final StringBuilder sb) {
        // The year is kept as text and added as is. An empty or null year is skipped along with
        // its separator.
        final String year = data.year;
        if (!TextUtils.isEmpty(year)) {
            if (sb.length() > 0) {
                sb.append("    ");
            }
            sb.append(year);
        }
    }
}
