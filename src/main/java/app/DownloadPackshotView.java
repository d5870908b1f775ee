/*
 * Shows one row for either a saved download or a catalogue item: title, strapline, status or
 * expiry text, badges, description, a download button and an edit-mode checkbox.
 * setDownloadPackshot binds a DownloadItem and builds its status message from the network monitor,
 * the download settings and the download queue; setPackshot binds a ContentItem instead. Both keep
 * trackedId, the id whose watch progress this view follows in AssetProgressRegistry. The old id is
 * unregistered before the new one is registered, and attach, detach and start/stop observing
 * re-register it, so onProgressChanged only moves the progress bar for the bound id. On phones the
 * description is shown or hidden; on larger screens its two-line limit is lifted or reapplied.
 */
package app;

import com.bt.tve.otg.R;
import o.DateUtil;
import o.DownloadClickListener;
import o.DownloadController;
import o.DownloadRowListener;
import o.DownloadSettings;
import o.VodInfo;
import o.VodPlayable;

import com.bt.tve.otg.model.ImageSource;

import kotlin.jvm.internal.Intrinsics;

import o.DownloadStatus;
import o.Downloadable;
import o.StateFuture;

import com.bt.tve.otg.widgets.BTIconView;

import model.BrandItem;
import model.ContentItem;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DownloadPackshotView extends PackshotView {
    protected BTIconView adBadge;
    protected DownloadButton downloadButton;
    protected BTIconView groupIcon;
    protected View actionArea;
    protected BTIconView subtitlesBadge;
    protected CheckBox selectionCheckBox;
    public String downloadContext;
    private RelativeLayout detailsContainer;
    private TextView languagesText;
    private TextView expiryText;
    protected TextView downloadedInfoText;
    private TextView statusText;
    protected TextView descriptionText;
    private View expandButton;
    /**
     * Set once a progress callback for the tracked id has been applied; binding a new item does
     * not reset it.
     */
    public boolean progressUpdated = false;
    protected boolean editMode;
    protected boolean isItemSelected = false;
    private boolean isGroup;
    /**
     * Id registered with AssetProgressRegistry for this view; null means nothing is registered,
     * and every add or remove call checks for null first.
     */
    private String trackedId;
    protected DownloadRowListener downloadListener;
    public DownloadItem download;
    private BrandItem groupDetails;
    private BTIconView certificateView;
    private BTIconView flashingImagesBadge;
    /**
     * Playback position from the last progress callback, forced to 0 when the item is 100%
     * watched.
     */
    public int progressPosition = 0;
    /**
     * Set on the packshot image only for a single item whose status is DOWNLOADED.
     */
    private final View.OnClickListener downloadedPlayListener = new DownloadClickListener(this);
    // Expands or collapses the description and languages
    private final View.OnClickListener descriptionToggleListener = view -> {
        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
        // 8 is View.GONE and 0 is View.VISIBLE, so this reads the state before the toggle.
        int visibility = this.descriptionText.getVisibility();
        // The highlight is cleared only when the description is visible and not ellipsized,
        // meaning this click collapses it. On phones isDescriptionExpandable is always true, so a
        // phone click always highlights this download.
        this.downloadListener.setHighlightedItem(visibility != 8 && !isDescriptionExpandable() ? null : this.download.downloadId);
        // Phones toggle whether the text is shown at all; other devices toggle the line limit.
        if (ContextProvider.getInstance().getContext().getResources().getBoolean(R.bool.isPhone)) {
            if (visibility == 0) {
                this.descriptionText.setVisibility(View.GONE);
                this.languagesText.setVisibility(View.GONE);
                return;
            }
            showDescriptionIfNotEmpty();
            return;
        }
        // Ellipsized text gets its limit lifted; otherwise the two-line limit is put back.
        if (isDescriptionExpandable()) {
            removeDescriptionLineLimit();
            return;
        }
        limitDescriptionLines();
    };

    public void setRecordedPackshot(Recording recording, boolean group, boolean editing, DownloadRowListener listener) {
    }

    public void setTrailer(Trailer trailer) {
    }

    public DownloadPackshotView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout, and only when shouldInitLayout returns true; the
     * one-argument constructor leaves that to the caller.
     */
    public DownloadPackshotView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (shouldInitLayout()) {
            super.initLayout(context);
        }
    }

    @Override
    protected void bindViews(View view, TypedArray typedArray) {
        // Base views are bound first. The certificate and flashing-images badges start hidden
        // until a single download sets them.
        super.bindViews(view, typedArray);
        this.descriptionText = (TextView) view.findViewById(R.id.download_description);
        this.languagesText = (TextView) view.findViewById(R.id.download_languages);
        this.expiryText = (TextView) view.findViewById(R.id.download_expiry);
        this.detailsContainer = (RelativeLayout) view.findViewById(R.id.download_details);
        this.downloadButton = (DownloadButton) view.findViewById(R.id.download_button);
        this.groupIcon = (BTIconView) view.findViewById(R.id.download_group_icon);
        this.downloadedInfoText = (TextView) view.findViewById(R.id.download_info);
        this.statusText = (TextView) view.findViewById(R.id.download_status);
        this.actionArea = view.findViewById(R.id.download_action_area);
        this.selectionCheckBox = (CheckBox) view.findViewById(R.id.download_select);
        this.expandButton = view.findViewById(R.id.download_expand);
        this.certificateView = (BTIconView) view.findViewById(com.bt.tve.otg.R.id.certificate);
        this.subtitlesBadge = (BTIconView) view.findViewById(com.bt.tve.otg.R.id.subtitles);
        this.adBadge = (BTIconView) view.findViewById(com.bt.tve.otg.R.id.ad);
        this.flashingImagesBadge = (BTIconView) view.findViewById(com.bt.tve.otg.R.id.flashing_images);
        this.certificateView.setVisibility(View.GONE);
        this.flashingImagesBadge.setVisibility(View.GONE);
    }

    @Override
    public void setOnPackshotClickListener(View.OnClickListener onClickListener) {
        // One listener on all five areas, so a click on the image, the details, the texts or the
        // title all lead to the same action.
        this.packshotContainer.setOnClickListener(onClickListener);
        this.detailsContainer.setOnClickListener(onClickListener);
        this.descriptionText.setOnClickListener(onClickListener);
        this.languagesText.setOnClickListener(onClickListener);
        this.titleText.setOnClickListener(onClickListener);
    }

    /**
     * Rebinds the row to a download or a group of downloads. The steps run in order: unregister
     * the old progress id, fill the texts and status, wire the single-item or group controls,
     * register the new id, then set edit-mode visibility.
     */
    public void setDownloadPackshot(DownloadItem downloadItem, boolean group, boolean editing, DownloadRowListener listener, String origin) {
        // This must happen before trackedId is overwritten, or the registry would keep this view
        // listed under the old id.
        String previousId = this.trackedId;
        if (previousId != null) {
            AssetProgressRegistry.removeListener(previousId, this);
        }
        setEntitled(true);
        this.download = downloadItem;
        this.isGroup = group;
        this.editMode = editing;
        this.downloadListener = listener;
        // Selection comes from the listener, so a reused row shows the current choice instead of
        // the last item's.
        this.isItemSelected = listener.isSelected(downloadItem);
        this.selectionCheckBox.setChecked(this.isItemSelected);
        this.straplineText.setVisibility(View.VISIBLE);
        PackshotImageView packshotImageView = this.packshotImage;
        DownloadItem current = this.download;
        String url = new StringBuilder("file://").append(current.packshotPath).toString();
        String title = current.title;
        packshotImageView.setImage(ImageSource.create(ImageSource.Source.DIRECT, url, title, true));
        // Groups show the raw title; single items use the adapter's display title.
        this.titleText.setText(this.isGroup ? this.download.getTitle() : ((Downloadable) new DownloadItem.DownloadableAdapter(this.download)).getDisplayTitle());
        TextView textView = this.straplineText;
        String strapline;
        // A group shows its own strapline; a single item shows its runtime in descriptive duration
        // form.
        if (this.isGroup) {
            strapline = this.download.strapline;
        } else {
            strapline = DateUtil.formatDuration(this.download.runtimeSec, DateUtil.DurationFormat.DESCRIPTIVE);
            Intrinsics.checkNotNullExpressionValue(strapline, "");
        }
        textView.setText(strapline);
        // Size text appears only when it is non-empty and the status is DOWNLOADED; every other
        // case hides it.
        String downloadedInfo = this.download.getFormattedSize();
        if (!downloadedInfo.isEmpty()) {
            DownloadStatus downloaded = DownloadStatus.DOWNLOADED;
            DownloadStatus currentStatus = DownloadStatus.fromValue(this.download.status);
            Intrinsics.checkNotNullExpressionValue(currentStatus, "");
            if (downloaded.equals(currentStatus)) {
                this.downloadedInfoText.setVisibility(View.VISIBLE);
                this.downloadedInfoText.setText(downloadedInfo);
            } else {
                this.downloadedInfoText.setVisibility(View.GONE);
            }
        } else {
            this.downloadedInfoText.setVisibility(View.GONE);
        }
        DownloadStatus status = DownloadStatus.fromValue(this.download.status);
        Intrinsics.checkNotNullExpressionValue(status, "");
        DownloadItem item = this.download;
        DownloadStatus itemStatus = DownloadStatus.fromValue(item.status);
        Intrinsics.checkNotNullExpressionValue(itemStatus, "");
        // A running download may be held back by the network conditions or a paused queue
        String statusMessage;
        // No connection gives "Waiting for network". If mobile data is not allowed and the network
        // type is other than 0, 2 or 3, or the network is metered, the wait text depends on
        // metering. For example, type 1 unmetered gives "Waiting for WiFi", and type 0 metered
        // gives "Waiting for unmetered internet". Otherwise an offline queue gives "Paused", else
        // the item's own state.
        if (itemStatus == DownloadStatus.DOWNLOADING) {
            StateFuture monitor = StateFuture.instance;
            if (!monitor.isConnected()) {
                statusMessage = "Waiting for network";
            } else {
                DownloadSettings settings = DownloadSettings.INSTANCE;
                if (!DownloadSettings.isMobileDataAllowed()) {
                    int connectionType = monitor.getNetworkType();
                    if (connectionType != 0 && connectionType != 2 && connectionType != 3 || monitor.isMetered()) {
                        statusMessage = monitor.isMetered() ? "Waiting for unmetered internet"
                                : "Waiting for WiFi";
                    } else {
                        DownloadController queue = DownloadController.INSTANCE;
                        statusMessage = DownloadController.isOffline() ? "Paused" : item.state;
                    }
                } else {
                    DownloadController queue = DownloadController.INSTANCE;
                    statusMessage = DownloadController.isOffline() ? "Paused" : item.state;
                }
            }
        } else {
            // Any status other than DOWNLOADING shows the stored state text unchanged.
            statusMessage = item.state;
        }
        switch (status) {
            // Expired and failed downloads show the status message in the highlight colour.
            case EXPIRED:
            case FAILED:
                TextView textView2 = this.expiryText;
                if (TextUtils.isEmpty("")) {
                    textView2.setVisibility(View.GONE);
                    this.statusText.setVisibility(View.VISIBLE);
                    this.statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.hd_menu_selected));
                    this.statusText.setText(statusMessage);
                    break;
                } else {
                    textView2.setVisibility(View.VISIBLE);
                    textView2.setText("");
                    this.statusText.setVisibility(View.VISIBLE);
                    this.statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.hd_menu_selected));
                    this.statusText.setText(statusMessage);
                    break;
                }
            // Active states show the computed message; the expiry text is left as it was.
            case DOWNLOADING:
            case PAUSED:
            case QUEUED:
                this.statusText.setVisibility(View.VISIBLE);
                this.statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.hd_menu_selected));
                this.statusText.setText(statusMessage);
                break;
            // A finished download hides the status and shows its expiry label only when it is
            // non-null and non-empty.
            case DOWNLOADED:
                this.statusText.setVisibility(View.GONE);
                TextView textView3 = this.expiryText;
                String expiryLabel = this.download.expiryLabelInternal;
                if (expiryLabel == null) {
                    expiryLabel = "";
                }
                if (TextUtils.isEmpty(expiryLabel)) {
                    textView3.setVisibility(View.GONE);
                    break;
                } else {
                    textView3.setVisibility(View.VISIBLE);
                    textView3.setText(expiryLabel);
                    break;
                }
            // Any other status hides only the status text.
            default:
                this.statusText.setVisibility(View.GONE);
                break;
        }
        // A downloaded single item always shows the play icon; groups and unfinished items depend
        // on isPlayable.
        if (status == DownloadStatus.DOWNLOADED && !this.isGroup) {
            setPlayIconVisibility(0);
        } else {
            setPlayIconVisibility(isPlayable() ? View.VISIBLE : View.GONE);
        }
        // A single item follows progress by its downloadId. A click on its image plays it once
        // downloaded, and toggles the description before that.
        if (!this.isGroup) {
            this.trackedId = this.download.downloadId;
            setProgress(this.download.percentageWatched);
            this.downloadContext = origin;
            this.downloadButton.setDownloadable((Downloadable) new DownloadItem.DownloadableAdapter(this.download), null, origin);
            this.downloadButton.setDeleteListener(this.downloadListener);
            DownloadStatus downloaded = DownloadStatus.DOWNLOADED;
            DownloadItem downloadedItem = this.download;
            DownloadStatus downloadedItemStatus = DownloadStatus.fromValue(downloadedItem.status);
            Intrinsics.checkNotNullExpressionValue(downloadedItemStatus, "");
            if (downloaded.equals(downloadedItemStatus)) {
                this.packshotImage.setOnClickListener(this.downloadedPlayListener);
            } else {
                this.packshotImage.setOnClickListener(this.descriptionToggleListener);
            }
            setDescription(this.download.description, this.download.languages);
            this.expandButton.setOnClickListener(this.descriptionToggleListener);
            this.certificateView.setCertificate(this.download.certificate);
            this.subtitlesBadge.setVisibility(this.download.subtitlesAvailable ? View.VISIBLE : View.GONE);
            this.adBadge.setVisibility(this.download.adAvailable ? View.VISIBLE : View.GONE);
            this.flashingImagesBadge.setVisibility(this.download.containsFlashingImages ? View.VISIBLE : View.GONE);
        } else {
            // A group clears every per-item control, so a reused row keeps nothing from an item
            // bound before.
            this.trackedId = null;
            this.expandButton.setOnClickListener(null);
            this.packshotImage.setOnClickListener(null);
            this.subtitlesBadge.setVisibility(View.GONE);
            this.adBadge.setVisibility(View.GONE);
            this.flashingImagesBadge.setVisibility(View.GONE);
            this.certificateView.setVisibility(View.GONE);
            this.downloadButton.setDeleteListener(null);
            setProgress(0);
            setPlayIconVisibility(8);
        }
        // Registration uses the id chosen above: the downloadId for an item, none for a group.
        String newId = this.trackedId;
        if (newId != null) {
            AssetProgressRegistry.addListener(newId, this);
        }
        // In edit mode only the checkbox shows. Outside it, a group shows its icon and a single
        // item shows the download button. The action area appears in edit mode or for a group.
        this.groupIcon.setVisibility((!this.editMode && group) ? View.VISIBLE : View.GONE);
        this.downloadButton.setVisibility((this.editMode || group) ? View.GONE : View.VISIBLE);
        this.selectionCheckBox.setVisibility(this.editMode ? View.VISIBLE : View.GONE);
        this.actionArea.setVisibility((!this.editMode && !this.isGroup) ? View.GONE : View.VISIBLE);
        // In edit mode the item is toggled for selection, otherwise a group is opened
        this.actionArea.setOnClickListener((this.editMode || this.isGroup) ? view -> {
            com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
            if (this.editMode) {
                this.isItemSelected = !this.isItemSelected;
                this.selectionCheckBox.setChecked(this.isItemSelected);
                this.downloadListener.onItemSelected(this.download, this.isItemSelected);
                return;
            }
            if (this.isGroup) {
                this.downloadListener.setHighlightedItem((String) null);
                this.downloadListener.onItemClicked(this.download);
            }
        } : null);
    }

    /**
     * A null text hides its view, but an empty string stays visible here;
     * showDescriptionIfNotEmpty checks for emptiness later.
     */
    private void setDescription(String description, String languages) {
        this.descriptionText.setText(description);
        this.languagesText.setText(languages);
        this.descriptionText.setVisibility(description != null ? View.VISIBLE : View.GONE);
        this.languagesText.setVisibility(languages != null ? View.VISIBLE : View.GONE);
    }

    public void setGroupDetails(BrandItem groupDetails) {
        this.groupDetails = groupDetails;
    }

    @Override
    public void setPackshot(ContentItem packshotItem, String origin) {
        super.setPackshot(packshotItem, origin);
        if (packshotItem instanceof BrandItem) {
            BrandItem group = (BrandItem) packshotItem;
            setDescription(group.getDescription(), group.getLanguages());
            VodInfo playbackInfo = group.getVod();
            String previousId = this.trackedId;
            if (previousId != null) {
                AssetProgressRegistry.removeListener(previousId, this);
            }
            // A brand without VOD info leaves the view with no tracked id.
            this.trackedId = playbackInfo != null ? playbackInfo.mPlaybackGuid : null;
            String id = this.trackedId;
            if (id != null) {
                AssetProgressRegistry.addListener(id, this);
            }
        }
        if (packshotItem instanceof VodPlayable) {
            TextView textView = this.expiryText;
            String expiry = ((VodPlayable) packshotItem).mExpiry;
            if (TextUtils.isEmpty(expiry)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(expiry);
            }
        }
        if (packshotItem instanceof Downloadable) {
            this.downloadContext = origin;
            this.downloadButton.setDownloadable((Downloadable) packshotItem, this.groupDetails, origin);
        } else {
            // Items that cannot be downloaded hide the button instead of keeping the last binding.
            this.downloadButton.setVisibility(View.GONE);
        }
        if (packshotItem instanceof Trailer.TitleProvider) {
            setTitle(((Trailer.TitleProvider) packshotItem).getTitle());
        }
        // Download size and status apply only to saved downloads, so they are hidden here.
        this.downloadedInfoText.setVisibility(View.GONE);
        this.statusText.setVisibility(View.GONE);
        this.straplineText.setVisibility(View.VISIBLE);
        this.straplineText.setText(packshotItem.getStrapline());
    }

    @Override
    protected final boolean isSimpleLayout() {
        return false;
    }

    /**
     * On larger screens the limit is lifted only if the text is actually cut off; a short text is
     * left alone.
     */
    public final void expandDescription() {
        if (ContextProvider.getInstance().getContext().getResources().getBoolean(R.bool.isPhone)) {
            showDescriptionIfNotEmpty();
        } else if (isDescriptionExpandable()) {
            removeDescriptionLineLimit();
        }
    }

    /**
     * Phones hide the text; other devices return to the two-line ellipsized form.
     */
    public final void collapseDescription() {
        if (ContextProvider.getInstance().getContext().getResources().getBoolean(R.bool.isPhone)) {
            this.descriptionText.setVisibility(View.GONE);
            this.languagesText.setVisibility(View.GONE);
        } else {
            limitDescriptionLines();
        }
    }

    private void showDescriptionIfNotEmpty() {
        TextView textView = this.descriptionText;
        // Empty or null text stays hidden even when expanding, so no blank line appears.
        textView.setVisibility(TextUtils.isEmpty(textView.getText()) ? View.GONE : View.VISIBLE);
        TextView textView2 = this.languagesText;
        textView2.setVisibility(TextUtils.isEmpty(textView2.getText()) ? View.GONE : View.VISIBLE);
    }

    private void removeDescriptionLineLimit() {
        this.descriptionText.setEllipsize(null);
        // Integer.MAX_VALUE works as no line cap.
        this.descriptionText.setMaxLines(Integer.MAX_VALUE);
        this.languagesText.setEllipsize(null);
        this.languagesText.setMaxLines(Integer.MAX_VALUE);
    }

    private void limitDescriptionLines() {
        this.descriptionText.setEllipsize(TextUtils.TruncateAt.END);
        // Two lines with an ellipsis at the end form the collapsed state on larger screens.
        this.descriptionText.setMaxLines(2);
        this.languagesText.setEllipsize(TextUtils.TruncateAt.END);
        this.languagesText.setMaxLines(2);
    }

    // True when the description's last visible line is ellipsized
    public final boolean isDescriptionExpandable() {
        // Phones always count as expandable, because there the text is hidden rather than cut off.
        if (ContextProvider.getInstance().getContext().getResources().getBoolean(R.bool.isPhone)) {
            return true;
        }
        Layout layout = this.descriptionText.getLayout();
        // The layout is null until the text has been measured, so an unmeasured view reports not
        // expandable.
        if (layout == null) {
            return false;
        }
        int lineCount = layout.getLineCount();
        // Only the last line is checked. For example, with 2 lines, line index 1 must have
        // ellipsized characters.
        return lineCount > 0 && layout.getEllipsisCount(lineCount + (-1)) > 0;
    }

    @Override
    protected void onAttachedToWindow() {
        // Re-registers on attach, because detach removes the listener but keeps trackedId.
        super.onAttachedToWindow();
        String id = this.trackedId;
        if (id != null) {
            AssetProgressRegistry.addListener(id, this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        String id = this.trackedId;
        if (id != null) {
            AssetProgressRegistry.removeListener(id, this);
        }
    }

    @Override
    protected final void startObservingProgress() {
        String id = this.trackedId;
        if (id != null) {
            AssetProgressRegistry.addListener(id, this);
        }
    }

    @Override
    protected final void stopObservingProgress() {
        String id = this.trackedId;
        if (id != null) {
            AssetProgressRegistry.removeListener(id, this);
        }
    }

    @Override
    public final void onProgressChanged(String id, int percentageWatched, int position) {
        // Values of zero or below are ignored, so this path never clears the progress bar.
        if (percentageWatched <= 0) {
            return;
        }
        String current = this.trackedId;
        // Callbacks for any id other than the bound one are dropped, in case a reused view is
        // still listed under it.
        if (current == null || !current.equals(id)) {
            return;
        }
        this.progressUpdated = true;
        // A full watch restarts from the beginning. For example, 100% at position 5400 stores 0,
        // while 40% at 1200 stores 1200.
        this.progressPosition = percentageWatched == 100 ? 0 : position;
        // The value is also stored on the bound item, so a later rebind shows the same progress.
        if (this.currentItem instanceof VodPlayable) {
            ((VodPlayable) this.currentItem).mPercentageWatched = percentageWatched;
        }
        setProgress(percentageWatched);
    }

    /**
     * Subclasses return false to keep the two-argument constructor from inflating the layout.
     */
    protected boolean shouldInitLayout() {
        return true;
    }
}
