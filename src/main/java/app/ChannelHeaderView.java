/*
 * Row header for one channel in the programme guide grid. It shows the channel's logo, or its
 * title when no logo loads, plus its number, and starts playback when tapped. setLayoutParams
 * places it by row index using EpgLayoutManager's shared sizes, and onMeasure ties the logo's
 * width to its measured height.
 */
package app;

import com.bt.tve.otg.R;
import o.EpgLayoutManager;
import o.TvChannel;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.widgets.BTDraweeView;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class ChannelHeaderView extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "EPGChannelView";
    public TvChannel channel;
    TextView title;
    public BTDraweeView logo;
    private TextView channelNumberView;

    public ChannelHeaderView(Context context) {
        super(context);
        // The layout is inflated without a parent and then added as the only child, so this
        // FrameLayout wraps it.
        View view = LayoutInflater.from(context).inflate(R.layout.epg_channel_view, null, false);
        this.title = view.findViewById(R.id.channel_title);
        this.logo = view.findViewById(R.id.channel_logo);
        this.channelNumberView = view.findViewById(R.id.channel_number);
        this.logo.setOnImageLoadedListener(new LogoLoadListener(this));
        addView(view);
        setOnClickListener(this);
    }

    /**
     * Width is the grid's left offset minus one row gap, and height is one row. With rowHeight 100
     * and rowGap 4, index 3 gets a top margin of 3 × 104 = 312.
     */
    public final void setLayoutParams(int index) {
        FrameLayout.LayoutParams vlp =
                new FrameLayout.LayoutParams(EpgLayoutManager.leftOffset - EpgLayoutManager.rowGap,
                        EpgLayoutManager.rowHeight);
        vlp.topMargin = index * (EpgLayoutManager.rowHeight + EpgLayoutManager.rowGap);
        setLayoutParams(vlp);
    }

    public final void setChannel(TvChannel tvChannel) {
        this.channel = tvChannel;
        String channelIconUrl = tvChannel.getLogo().url;
        // Show the channel name when there is no logo to load
        if (channelIconUrl == null || channelIconUrl.equals("") || !this.logo.loadImage(channelIconUrl)) {
            // The title is set only on this fallback path; when the logo loads, the title text is
            // left untouched.
            this.title.setText(tvChannel.getTitle());
        }
        this.channelNumberView.setText(String.valueOf(tvChannel.channelNumber));
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring first gives the logo a height to derive its width from; a measured height of
        // 90 gives a width of 160 (90 × 1.7777778, truncated).
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keep the logo at a 16:9 aspect ratio
        this.logo.getLayoutParams().width = (int) (((float) this.logo.getMeasuredHeight()) * 1.7777778f);
    }

    @Override
    public final void onClick(View view) {
        ViewInstrumentation.onClick(view);
        // With no channel, or a channel that is not watchable, the tap only logs, and only when
        // logging is enabled.
        if (this.channel != null) {
            if (this.channel.isWatchable) {
                // A watchable channel is added to the recent channels before playback is launched
                // from the guide.
                RecentChannels.add(this.channel.getContentId());
                PlaybackLauncher.launch(PlayAction.EPG_PLAY_CHANNEL, this.channel, PlaySource.EPG,
                        null);
            } else if (Log.enabled()) {
                Log.v(TAG, new StringBuilder("Channel not watchable:").append(this.channel).toString());
            }
        } else if (Log.enabled()) {
            Log.w(TAG, "No channel set yet");
        }
    }
}
