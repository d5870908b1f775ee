/*
 * Shows an anchor item's title, a watch-progress bar and a time label, and keeps the bar and label
 * current through AssetProgressRegistry. setData chooses a tracking id, title visibility and
 * starting progress from the product type, dropping any earlier registration first. Attaching
 * registers the view under that id and detaching removes it, so progress updates arrive only while
 * the view is in a window. onProgressChanged ignores updates for other ids and rewrites the bar
 * and the remaining-time label from the stored item's runtime.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bt.tv.common.reporting.Log;

import app.AssetProgressRegistry;

import core.Carousel;
import core.Carousel.AnchorItem;

public final class AnchorEpisodeView extends FrameLayout implements AssetProgressRegistry.AssetListener {
    private final String TAG;
    /**
     * Id this view is registered under with AssetProgressRegistry; null until setData chooses one
     * from a BRAND, COLLECTION or PROGRAM item.
     */
    private String trackingId;
    private TextView timeView;
    private ProgressBar progressBar;
    private AnchorItem data;
    private TextView titleView;

    // The mask flags which arguments fall back to their defaults.
    private AnchorEpisodeView(Context context, AttributeSet attributeSet, int mask, byte b) {
        // Bit 2 of the mask drops the attributes: the one-argument constructor passes 6, so attrs
        // become null, while the two-argument one passes 4 and keeps them; defStyleAttr is always
        // 0 on this path.
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    /**
     * Remaining time is the item's runtime minus the reported position, for example 3600 - 1200 =
     * 2400 seconds, formatted and followed by " left"; a percentage of 100 shows an empty bar, as
     * setData does.
     */
    @Override public final void onProgressChanged(String id, int percentage, int positionSec) {
        String current = trackingId;
        if (current != null && current.equals(id)) {
            ProgressBar bRef = progressBar;
            int remainingSec = 0;
            bRef.setProgress(percentage == 100 ? 0 : percentage);
            AnchorItem databox = data;
            if (databox != null) {
                remainingSec = databox.mRuntimeSec - positionSec;
            }
            // With no item, or a position at or past the runtime, the difference is not positive
            // and the previous label text stays.
            if (remainingSec > 0) {
                timeView.setText(new StringBuilder().append(DateUtil.formatDuration(remainingSec, DateUtil.DurationFormat.DESCRIPTIVE)).append(" left").toString());
            }
        }
    }

    @Override protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Mirrors onAttachedToWindow, so a detached view stops receiving progress callbacks for
        // its tracking id.
        if (trackingId != null) {
            AssetProgressRegistry.removeListener(trackingId, this);
        }
    }

    @Override protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (trackingId != null) {
            AssetProgressRegistry.addListener(trackingId, this);
        }
    }

    public AnchorEpisodeView(Context context) {
        this(context, null, 6, (byte) 0);
    }

    public AnchorEpisodeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, (byte) 0);
    }

    public AnchorEpisodeView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TAG = "AnchorEpisodeView";
        // Inflated with no parent and not attached, then added as this frame's only child at the
        // end of the constructor.
        View view = LayoutInflater.from(context).inflate(com.bt.tve.otg.R.layout.bttve2_anchor_episode, null, false);
        View findViewById = view.findViewById(com.bt.tve.otg.R.id.anchor_episode_title);
        titleView = (TextView)findViewById;
        findViewById = view.findViewById(com.bt.tve.otg.R.id.anchor_episode_time);
        timeView = (TextView)findViewById;
        findViewById = view.findViewById(com.bt.tve.otg.R.id.anchor_episode_progress);
        progressBar = (ProgressBar)findViewById;
        this.addView(view);
    }


    /**
     * Removing the old registration first stops a reused view from also receiving updates for the
     * item it showed before; the type is also written into the item's mTracking.
     */
    public final void setData( AnchorItem databox,  ProductType type) {
        if (this.trackingId != null) {
            AssetProgressRegistry.removeListener(this.trackingId, this);
        }
        this.data = databox;
        if (databox != null) {
            databox.mTracking = type;
        }

        int progress;
        // With a null type (and in the default branch) the tracking id and title are left as they
        // were, and progress is taken as 0.
        if (type == null) {
            Log.d(this.TAG, "invalid or null product type");
            progress = 0;
        }
        else {
            switch (type) {
                case BRAND:
                    // BRAND shows the title of the item's brand.
                    Carousel.Item brand = this.data;
                    this.titleView.setVisibility(View.VISIBLE);
                    this.titleView.setText(brand != null ? brand.getBrandTitle() : null);
                    progress = this.data != null ? this.data.mPercentageWatched : 0;
                    this.trackingId = this.data != null ? this.data.mBrandId : null;
                    break;
                case COLLECTION:
                    this.titleView.setVisibility(View.VISIBLE);
                    this.titleView.setText(this.data != null ? this.data.getTitle() : null);
                    progress = this.data != null ? this.data.mPercentageWatched : 0;
                    this.trackingId = this.data != null ? this.data.collectionId : null;
                    break;
                // Programs hide the title; only brands and collections show one.
                case PROGRAM:
                    this.titleView.setVisibility(View.GONE);
                    progress = this.data != null ? this.data.mPercentageWatched : 0;
                    this.trackingId = this.data != null ? this.data.getId() : null;
                    break;
                default:
                    progress = 0;
                    break;
            }
        }
        // A fully watched item shows an empty bar.
        progressBar.setProgress(progress != 100 ? progress : 0);
        // Only while attached; otherwise onAttachedToWindow adds the listener once the view enters
        // a window.
        if (this.trackingId != null && isAttachedToWindow()) {
            AssetProgressRegistry.addListener(this.trackingId, this);
        }
        String timeText = null;
        // Partly watched items (1 to 99) show the item's own remaining-time text; 0, 100 or
        // anything outside that range shows the full runtime, for example 5400 seconds formatted
        // descriptively, or nothing when the runtime is 0.
        if (progress > 0 && progress < 100) {
            if (this.data != null) {
                timeText = this.data.getRemainingTimeText();
            }
        } else {
            AnchorItem dataob = this.data;
            if (dataob != null) {
                if (dataob.mRuntimeSec != 0) {
                    timeText = DateUtil.formatDuration(dataob.mRuntimeSec, DateUtil.DurationFormat.DESCRIPTIVE);
                }
            }
        }
        // A null text clears the label, so no stale time from an earlier item remains.
        this.timeView.setText(timeText);
    }
}
