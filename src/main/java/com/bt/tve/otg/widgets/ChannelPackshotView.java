/*
 * Shows a channel tile with the channel logo centred over the current programme's image, plus a
 * title, a time range and a progress bar. After setChannel, refreshState reads the current
 * programme and reposts itself on a Handler, every 10 seconds or sooner when the programme ends
 * within 10 seconds; channel listener callbacks also call it. Attaching to a window re-registers
 * the listener and restarts the timer, and detaching removes both. A click records an analytics
 * action if one is set, posts an optional runnable and opens the channel.
 */
package com.bt.tve.otg.widgets;

import android.view.View.OnAttachStateChangeListener;
import android.view.View.OnClickListener;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bt.tve.otg.login.LoginManager;
import o.Channel;
import com.bt.tve.otg.model.ChannelMetadata;
import com.bt.tve.otg.model.ImageSource;
import app.Programme;
import com.bt.tve.otg.navigation.actions.ChannelNavigator;
import com.bt.tve.otg.reporting.Analytics;
import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.util.ImagePostprocessor;
import com.facebook.drawee.drawable.ScalingUtils;

public class ChannelPackshotView
        extends ProgressPackshotView
        implements OnAttachStateChangeListener, OnClickListener, Channel.Listener {

    private static final String TAG2 = ChannelPackshotView.class.getSimpleName();

    private Channel channel;
    private Programme currentProgramme;
    private Analytics.AnalyticsAction omnitureEvent = null;
    private Runnable genericRunnable;
    /**
     * Bound to the looper of the thread that builds the view, so refreshes and the generic
     * runnable run on that thread.
     */
    private final Handler handler = new Handler();
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public final void run() {
            refreshState();
        }
    };

    private BTDraweeView logoView;

    /**
     * Creates no logo view and no listeners; onMeasure allows for a null logoView.
     */
    public ChannelPackshotView(Context context) {
        super(context);
    }

    public ChannelPackshotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.logoView = new BTDraweeView(context);
        // Starts at 1 by 1 px until onMeasure sizes it to half the packshot.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(1, 1);
        flp.gravity = Gravity.CENTER;
        this.logoView.setLayoutParams(flp);
        this.logoView.setAdjustViewBounds(true);
        this.logoView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
        this.addOverlayView(this.logoView);

        this.packshotImage.setPostprocessor(new ImagePostprocessor(getContext()));

        this.addOnAttachStateChangeListener(this);
        // Calls super because this class's override ignores listeners.
        super.setOnPackshotClickListener(this);
        // Stays disabled until refreshState loads a first programme.
        this.menuButton.setEnabled(false);
    }

    /**
     * Replaces any pending refresh; 4 seconds left gives a 4000 ms delay.
     */
    private void scheduleRefresh() {
        handler.removeCallbacks(refreshRunnable);
        int delay = 10000;
        if ((currentProgramme != null) && (currentProgramme.getSecondsToEnd() < 10)) {
            delay = currentProgramme.getSecondsToEnd() * 1000;
        }
        handler.postDelayed(refreshRunnable, delay);
    }

    private void unregisterChannelListener() {
        if (channel != null) {
            channel.removeListener(this);
        }
    }

    /**
     * The same programme only moves the progress bar, animated on API 24 and up, while a new one
     * fills the title, time range, image and menu button. Placeholders hide the bar, and no
     * programme shows the spinner and clears the content. Once a channel is found, each call
     * schedules the next refresh.
     */
    public final void refreshState() {
        if (channel == null) {
            Log.w(TAG2, "No channel to load data from");
            return;
        }

        Programme newProgramme = channel.getCurrentProgramme(TAG2);

        if (newProgramme != null) {

            if (newProgramme.equals(currentProgramme)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    progressBar.setProgress(newProgramme.getProgressPercent(), true);
                } else {
                    progressBar.setProgress(newProgramme.getProgressPercent());
                }
            } else {
                this.currentProgramme = newProgramme;
                this.loadingSpinner.setVisibility(View.GONE);
                this.menuButton.setEnabled(true);
                this.menuButton.setContentDescription(this.currentProgramme.mTitle);
                this.titleView.setVisibility(View.VISIBLE);
                this.straplineView.setVisibility(View.VISIBLE);

                this.titleView.setText(this.currentProgramme.mTitle);
                this.straplineView.setText(this.currentProgramme.getTimeRange());
                this.packshotImage.setImage(this.currentProgramme.getImage());

                if (!newProgramme.mIsPlaceholder) {
                    progressBar.setProgress(newProgramme.getProgressPercent());
                }
            }

            progressBar.setVisibility(newProgramme.mIsPlaceholder ? View.GONE : View.VISIBLE);
        } else {
            loadingSpinner.setVisibility(View.VISIBLE);
            titleView.setText("");
            straplineView.setText("");
            progressBar.setVisibility(View.GONE);
            packshotImage.clearImage();
        }

        scheduleRefresh();
    }

    @Override
    public final void onChannelUpdated(Channel channel) {
        refreshState();
    }

    @Override
    protected final boolean isChannelPackshot() {
        return true;
    }

    public Channel getChannel() {
        return channel;
    }

    @Override
    public void onClick(View view) {

        // The runnable is posted, not run, so it executes after this click returns and after
        // navigation starts.
        if (omnitureEvent != null) {
            Analytics.trackAction(omnitureEvent);
        }

        if (genericRunnable != null) {
            handler.post(genericRunnable);
        }

        if (channel != null) {
            ChannelNavigator.openChannel(channel);
        } else {
            Log.w(TAG2, "No channel set yet");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (logoView == null || logoView.getParent() == null)
            return; // Nothing to do

        int width = packshotImage.getMeasuredWidth();
        int height = packshotImage.getMeasuredHeight();

        if (width <= 0 || height <= 0)
            return; // Not measured yet

        // The logo takes half of the packshot in each dimension
        int mw = width / 2;
        int mh = height / 2;

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) logoView.getLayoutParams();
        int oldW = lp.width;
        int oldH = lp.height;

        // Requests layout only when the size changes, so repeated measuring does not loop.
        if (oldW != mw || oldH != mh) {
            lp.width = mw;
            lp.height = mh;
            logoView.requestLayout();
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (channel != null) {
            channel.addListener(this);
        }
        // Without a channel, the refresh that runs logs a warning and does not reschedule.
        scheduleRefresh();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        unregisterChannelListener();
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * Shows the images from metadata, hides progress and marks the tile entitled, without changing
     * the channel or starting refreshes.
     */
    public void setChannel(ChannelMetadata cmd) {
        logoView.setImage(ImageSource.create(ImageSource.Source.CHANNEL, cmd.mLogo, cmd.mChannelName));

        logoView.setTag("Logo-" + cmd.mTitle);

        packshotImage.setTag(cmd.mTitle);
        packshotImage.setImage(ImageSource.create(ImageSource.Source.CHANNEL, cmd.mPackshot, cmd.mTitle, true));
        progressBar.setVisibility(View.GONE);
        setEntitled(true);
    }


    /**
     * Sets the channel that this packshot represents.
     */
    public void setChannel(Channel c) {

        // Drops the old channel's listener first so that it stops calling this view.
        unregisterChannelListener();

        this.channel = c;

        // Cleared so that refreshState treats the new channel's programme as new and fills every
        // field.
        currentProgramme = null;
        if (this.channel != null) {
            this.channel.addListener(this);
        }

        // c must not be null here, because its logo, title and subscription are read.
        this.logoView.setImage(this.channel.getLogo());
        this.logoView.setTag("Logo-" + this.channel.mTitle);
        this.packshotImage.setTag(this.channel.mTitle);
        setEntitled(this.channel.isSubscribed && LoginManager.isLoggedIn());
        refreshState();
    }

    /**
     * Calling setOnPackshotClickListener does nothing. Instead you should use
     * setChannelOverlayPackshotClickListener()
     */
    @Override
    public void setOnPackshotClickListener(OnClickListener l) {
        Log.d(TAG2, "Ignoring request to override packshot click listener");
    }

    /**
     * This is the only way to replace the tile's click handler, which otherwise runs onClick here.
     */
    public void setChannelOverlayPackshotClickListener(OnClickListener l) {
        super.setOnPackshotClickListener(l);
    }

    public void setGenericRunnable(Runnable runnable) {
        this.genericRunnable = runnable;
    }

    public void setOmnitureEvent(Analytics.AnalyticsAction omnitureEvent) {
        this.omnitureEvent = omnitureEvent;
    }
}
