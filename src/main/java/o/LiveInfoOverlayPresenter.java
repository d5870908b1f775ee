/*
 * Overlay presenter that shows a channel's current and next programme. show subscribes to the
 * channel and calls prepareViews. It then shows the empty view if neither programme exists, or
 * fills the logo and both programme blocks. Channel updates re-run show only while the root view
 * is on screen. hide unsubscribes before the base class hides the overlay.
 */
package o;

import com.bt.tve.otg.R;
import kotlin.jvm.internal.Intrinsics;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import java.util.Set;

import com.bt.tve.otg.widgets.BTDraweeView;
import player.InfoOverlay;

public final class LiveInfoOverlayPresenter extends OverlayPresenter implements Channel.Listener {
    /**
     * Null until show first runs, and hide checks for that before unsubscribing.
     */
    private Channel liveInfo;
    private View contentView;
    private View emptyView;
    private BTDraweeView channelImage;
    private TextView currentTimeText;
    private TextView currentTitleText;
    private TextView currentDescriptionText;
    private TextView nextTimeText;
    private TextView nextTitleText;
    private TextView nextDescriptionText;

    public LiveInfoOverlayPresenter(View view, InfoOverlay.Listener callback, InfoOverlay overlays) {
        super(view, callback, overlays);
    }

    @Override
    public final void show(Object arguments) {
        this.liveInfo = (Channel) arguments;
        // Runs on every show call, including the re-runs that onChannelUpdated triggers.
        this.liveInfo.addListener(this);
        prepareViews();
        // Each programme is fetched again for every use rather than held in a local, and each call
        // passes its own call-site string. For example, with no current programme but a next one,
        // the content view is shown, the current fields are emptied and the next fields are
        // filled.
        if (this.liveInfo.getCurrentProgramme("PlayerLiveInfoOverlay - show - 1") == null && this.liveInfo.getNextProgramme("PlayerLiveInfoOverlay - show - 2") == null) {
            // With neither programme present, only the empty view is visible, and the logo and
            // text fields keep their earlier contents.
            this.contentView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        this.emptyView.setVisibility(View.GONE);
        this.contentView.setVisibility(View.VISIBLE);
        this.channelImage.setImage(this.liveInfo.getLogo());
        if (this.liveInfo.getCurrentProgramme("PlayerLiveInfoOverlay - show - 3") != null) {
            this.currentTimeText.setText(this.liveInfo.getCurrentProgramme("PlayerLiveInfoOverlay - show - 4").getTimeRange());
            this.currentTitleText.setText(this.liveInfo.getCurrentProgramme("PlayerLiveInfoOverlay - show - 5").mTitle);
            this.currentDescriptionText.setText(this.liveInfo.getCurrentProgramme("PlayerLiveInfoOverlay - show - 6").mDescription);
        } else {
            // The fields are cleared because the views persist across show calls; without this,
            // text from an earlier channel or programme would remain.
            this.currentTimeText.setText("");
            this.currentTitleText.setText("");
            this.currentDescriptionText.setText("");
        }
        // If only one program exists, the other block's fields are cleared.
        if (this.liveInfo.getNextProgramme("PlayerLiveInfoOverlay -show - 7") != null) {
            this.nextTimeText.setText(this.liveInfo.getNextProgramme("PlayerLiveInfoOverlay - show - 8").getTimeRange());
            this.nextTitleText.setText(this.liveInfo.getNextProgramme("PlayerLiveInfoOverlay - show - 9").mTitle);
            this.nextDescriptionText.setText(this.liveInfo.getNextProgramme("PlayerLiveInfoOverlay - show - 10").mDescription);
        } else {
            this.nextTimeText.setText("");
            this.nextTitleText.setText("");
            this.nextDescriptionText.setText("");
        }
    }

    @Override
    protected final void hide(boolean animate) {
        // A local copy keeps the null check and the removal working on the same reference.
        Channel info = this.liveInfo;
        if (info != null) {
            Intrinsics.checkNotNullParameter(this, "");
            Set<Channel.Listener> set = info.listeners;
            // The listeners set may be null, and then removal is skipped.
            if (set != null) {
                set.remove(this);
            }
        }
        super.hide(animate);
    }

    @Override
    public final void onChannelUpdated(Channel info) {
        // isShown is false when the root view or any ancestor is not visible, so updates for a
        // hidden overlay are dropped.
        if (this.rootView.isShown()) {
            show(info);
        }
    }

    @Override
    final void bindViews(View view) {
        this.contentView = view.findViewById(R.id.live_info_content);
        this.emptyView = view.findViewById(R.id.genre_header_divider);
        this.channelImage = (BTDraweeView) view.findViewById(R.id.live_info_channel_image);
        this.currentTimeText = (TextView) view.findViewById(R.id.live_info_now_time);
        this.currentTitleText = (TextView) view.findViewById(R.id.live_info_now_title);
        this.currentDescriptionText = (TextView) view.findViewById(R.id.live_info_now_description);
        this.nextTimeText = (TextView) view.findViewById(R.id.live_info_next_time);
        this.nextTitleText = (TextView) view.findViewById(R.id.packshot_menu_next_title);
        this.nextDescriptionText = (TextView) view.findViewById(R.id.live_info_next_description);
        // Both descriptions scroll inside their own TextViews, so long text stays reachable.
        this.currentDescriptionText.setMovementMethod(ScrollingMovementMethod.getInstance());
        this.nextDescriptionText.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
