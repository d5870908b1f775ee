package com.bt.tve.otg.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.data.Content;
import com.bt.tv.common.reporting.Log;

import app.ProgressTracker;
import model.ContentItem;

/**
 * Handles adding the Progress bar to View.
 *
 */
public class ProgressPackshotView extends PackshotView implements ProgressTracker.ProgressListener {
    protected String assetId;

    protected ProgressBar progressBar;
    /**
     * Static, so it is resolved once, when the class loads; TVEApplication must already be able to
     * supply dimensions by then.
     */
    private static final int progressBarHeight = TVEApplication.getPixelDimension(R.dimen.progress_h);

    /**
     * Package-private so PlayBtnPackshotView can insert its button.
     */
    LinearLayout progressContainer;

    private int watchedSeconds = 0;
    public boolean hasProgress = false;
    private ContentItem content;
    private String origin;

    public ProgressPackshotView(final Context context) {
        super(context);
    }

    public ProgressPackshotView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        progressContainer = new LinearLayout(context);
        FrameLayout.LayoutParams linlayPrnt =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        linlayPrnt.gravity = Gravity.BOTTOM;
        progressContainer.setLayoutParams(linlayPrnt);
        progressContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams p;

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, progressBarHeight);
        progressBar.setLayoutParams(p);
        progressBar.setPadding(0, 0, 0, 0);
        progressBar.setProgressDrawable(
                ContextCompat.getDrawable(context, R.drawable.progress_bar));

        // A maximum of 100 lets percentages be used directly as progress.
        progressBar.setMax(100);
        progressContainer.addView(progressBar);
        addToContainer(progressContainer);
        // Called from the constructor, so a subclass's alwaysShowProgress override runs before
        // that subclass's fields are initialised.
        setProgress(0);
    }

    private void registerProgressListener() {
        if (assetId != null) {
            ProgressTracker.addListener(assetId, this);
        }
    }

    @Override
    public void onProgressUpdate(final String assetIdVal, final int percentage, final int sec) {
        // Zero or negative progress is ignored, so hasProgress stays false.
        if (percentage <= 0) {
            // Don't update if no progress on asset. This allows sub classes to detect we
            // have no progress and show something else e.g. "watch from beginning"
            return;
        }
        if (assetId != null && assetId.equals(assetIdVal)) {
            // It's changed so update the UI
            hasProgress = true;
            // At 100 percent, the watched time reported by getWatchedTime is 0.
            watchedSeconds = percentage == 100 ? 0 : sec;
            setProgress(percentage);
        }
    }

    /** @return whether the progress bar stays visible at zero progress */
    protected boolean alwaysShowProgress() {
        return false;
    }

    public int getWatchedTime() {
        // Seconds to milliseconds, so 90 s gives 90000.
        return watchedSeconds * 1000;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerProgressListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (assetId != null) {
            ProgressTracker.removeListener(assetId, this);
        }
    }

    @Override
    public void setNowPlaying(final boolean nowPlaying) {
        // Hidden before the superclass updates the CTA. Ending now-playing shows the bar only if
        // setProgress would show it.
        progressBar.setVisibility(nowPlaying
                || (progressBar.getProgress() == 0 && !alwaysShowProgress()) ? GONE : VISIBLE);
        super.setNowPlaying(nowPlaying);
    }

    @Override
    public void setPackshot(final Content itemData) {
        super.setPackshot(itemData);
        final Object item = itemData;
        if (item instanceof ContentItem) {
            final ContentItem asset = (ContentItem) item;
            if (asset.getVod() != null) {
                if (assetId != null) {
                    ProgressTracker.removeListener(assetId, this);
                }
                assetId = asset.getVodId(false);
            }
            registerProgressListener();
        } else {
            Log.e(ProgressPackshotView.class.getSimpleName(),
                    "Failed to add listener for the asset " + itemData);
        }
    }

    /**
     * Shows a catalogue item, its title and picture, where origin (for example "upnext") names the
     * card for the analytics.
     */
    public void setPackshot(final o.VodPlayable item, final String origin) {
        this.content = item;
        this.origin = origin;
        setTitle(item.getTitle());
        setImage(item.getArtwork());
    }

    /** The item that setPackshot(item, origin) shows; null otherwise */
    public ContentItem getContent() {
        return content;
    }

    public void setProgressBarVisibility(final int visibility) {
        progressBar.setVisibility(visibility);
    }

    @Override
    public String getAnalyticsName() {
        return origin != null ? origin : super.getAnalyticsName();
    }

    /**
     * Sets the progress of the progress bar
     *
     * @param progressPercentage between 1 to 100 for displaying a progress bar or
     *                           0 to hide a progress bar
     */
    public void setProgress(final int progressPercentage) {
        // 0 hides the bar unless a subclass keeps it visible.
        if (progressPercentage == 0 && !alwaysShowProgress()) {
            progressBar.setVisibility(GONE);
            return;
        }
        progressBar.setVisibility(VISIBLE);
        progressBar.setProgress(progressPercentage);
    }
}
