/*
 * Packshot tile for a download, with a styled boolean attribute read at construction that picks
 * one of two fixed modes. Queued tiles are not playable and embed a DownloadControlView, bound to
 * the item and calling back through PackshotListener. Other tiles are playable, gain a subtitle
 * line under the strapline, and show the item's watched percentage as progress. setPackshot fills
 * the tile from a DownloadItem2, and progress updates for the same id reload the item and fill the
 * tile again the same way. A click plays, reports the item or runs a DownloadInfoTask, depending
 * on the global playing flag and the mode.
 */
package com.bt.tve.otg.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bt.tve.otg.AppResources;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.events.logging.DownloadEventLogger;
import com.bt.tve.otg.model.DownloadItem2;
import com.bt.tve.otg.model.DownloadItemAdapter;
import com.bt.tve.otg.navigation.PackshotReporter;
import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.tasks.DownloadInfoTask;
import com.bt.tve.otg.tasks.DownloadInfoTask.DownloadInfoCallback;
import com.bt.tve.otg.requests.DownloadItemRequest;
import com.bt.tve.otg.requests.DownloadItemRequest.DownloadItemCallback;
import com.bt.tve.otg.util.FontUtils;
import com.bt.tve.otg.widgets.BTIconView.Icon;
import com.bt.tve.otg.widgets.DownloadControlView.PackshotListener;
import com.bt.tve.otg.widgets.PlayBtnPackshotView.PlayableState;

import o.TrackerEvent;

public class DownloadsPackshotView extends BasePackshotView
        implements View.OnClickListener, PackshotListener {
    private static final String TAG = DownloadsPackshotView.class.getSimpleName();
    private ActionListener actionListener;
    private DownloadControlView downloadControlView;
    /**
     * Read once from the first styled attribute; only the attribute constructor sets it, so
     * otherwise it is false.
     */
    private boolean queued;
    /**
     * Set by setPackshot and replaced by reloaded items; getContentId and onClick dereference it,
     * so they need it set.
     */
    private DownloadItem2 packshot;
    private TextView subtitleView;

    public DownloadsPackshotView(Context context) {
        super(context);
    }

    /**
     * Only this constructor sets up the mode, the listeners and the entitlement; the
     * single-argument constructor runs none of it.
     */
    public DownloadsPackshotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.DownloadsPackshotView);
            queued = a.getBoolean(0, false);
            a.recycle();
        }

        if (queued) {
            Log.d(TAG, "Queued item, initializing download control view");
            setPlayable(PlayableState.NOT_PLAYABLE);
            // The control view comes from the layout inflated by the superclass, and this tile
            // registers as its packshot listener.
            downloadControlView = findViewById(R.id.packshot_download_control);
            downloadControlView.setVisibility(VISIBLE);
            downloadControlView.setPackshotListener(this);
        } else {
            setPlayable(PlayableState.PLAYABLE);
            subtitleView = new TextView(context);
            subtitleView.setTypeface(FontUtils.getTypeface());
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TVEApplication.getPixelDimension(R.dimen.text_m));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, TVEApplication.getPixelDimension(R.dimen.content_subtitle_margin_t), 0, 0);
            // Anchors the subtitle below the strapline view inside the titles container.
            layoutParams.addRule(RelativeLayout.BELOW, R.id.strapline);
            subtitleView.setLayoutParams(layoutParams);
            subtitleView.setTextColor(ContextCompat.getColor(subtitleView.getContext(), R.color.primary_blue));

            ((ViewGroup) titlesContainer).addView(subtitleView);
        }
        menuButton.setIcon(Icon.INFO);
        menuButton.setOnClickListener(this);
        setOnClickListener(this);
        packshotImage.setOnClickListener(this);

        setEntitled(true);
    }

    /**
     * Wraps the packshot in a DownloadItemAdapter for the control, with null source values. It is
     * a no-op for non-queued tiles, which have no control view, and before setPackshot.
     */
    private void bindDownloadControl() {
        if (packshot == null || downloadControlView == null) {
            return;
        }

        downloadControlView.bind(new DownloadItemAdapter(packshot), null, null);
    }

    /**
     * Forwards the request as a content action for this tile's id, so setActionListener must have
     * been called first.
     */
    @Override
    public void onPackshotRequested() {
        actionListener.onContentAction(getContentId());
    }

    @Override
    public void onPackshotClick(View view) {
        // found to be called when selection mode is enabled
        onClick(view);
    }

    @Override
    public void onProgressUpdate(String contentId, int progress, final int total) {
        if (progress <= 0) {
            return;
        }
        if (packshot != null && packshot.mId.equals(contentId)) {
            DownloadItemRequest task = new DownloadItemRequest(contentId, new DownloadItemCallback() {
                @Override
                public void onItemLoaded(DownloadItem2 item) {
                    packshot = item;
                    packshotImage.setImage(packshot.getImageUrl());
                    titleView.setText(packshot.mTitle);
                    straplineView.setText(packshot.getStrapline(!queued));
                    int progress;
                    if(queued){
                        bindDownloadControl();
                        // Queued tiles show no watched progress, so the tile bar is set to 0.
                        progress = 0;
                    } else {
                        subtitleView.setText(packshot.getSubtitle());
                        progress = packshot.mPercentageWatched;

                    }
                    setProgress(progress);

                    refreshState();
                }
            });
            task.setExecutor(TrackerEvent.ExecutorType.DEFAULT);
        }
    }

    @Override
    public String getContentId() {
        return packshot.mId;
    }

    @Override
    public void onClick(View view) {
        if (BasePackshotView.nowPlaying) {
            playContent();
        } else {
            if (queued || view == menuButton) {
                DownloadItemRequest task = new DownloadItemRequest(packshot.mId, new DownloadItemCallback() {
                    @Override
                    public void onItemLoaded(DownloadItem2 item) {
                        PackshotReporter.report(item, "");
                    }
                });
                task.setExecutor(TrackerEvent.ExecutorType.DEFAULT);
            }else{
                DownloadInfoTask task = new DownloadInfoTask(getContentId(),
                        new DownloadInfoCallback() {

                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(String errorDescription) {
                                DownloadEventLogger.logError(errorDescription);
                            }
                        }, false, true);
                task.execute();
            }
        }
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Also copies the item id into assetId before refreshState. Queued tiles bind the control view
     * and show 0 progress; others show the subtitle and the watched percentage.
     */
    public void setPackshot(DownloadItem2 item) {
        packshot = item;
        packshotImage.setImage(packshot.getImageUrl());
        titleView.setText(packshot.mTitle);
        straplineView.setText(packshot.getStrapline(!queued));
        int progress;
        if(queued){
            bindDownloadControl();
            progress = 0;
        } else {
            subtitleView.setText(packshot.getSubtitle());
            progress = packshot.mPercentageWatched;

        }
        setProgress(progress);

        assetId = packshot.mId;
        refreshState();
    }

    public interface ActionListener {
        void onContentAction(String contentId);
    }

}
