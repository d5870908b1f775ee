/*
 * Reads the EPG event stored in the tapped view's tag, maps it to a channel through the layout
 * manager, and launches that channel's playback under an analytics event.
 */
package o;

import android.view.View;

import app.PlaybackLauncher;

import com.bt.tve.otg.R;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

/** A programme on now on a watchable channel: a tap plays its channel live. */
final class PlayClickListener implements View.OnClickListener {
    private final EpgLayoutManager metadata;

    PlayClickListener(EpgLayoutManager metadata) {
        this.metadata = metadata;
    }

    @Override
    public final void onClick(View view) {
        ViewInstrumentation.onClick(view);
        TvChannel channel = this.metadata.channelFor((EpgEvent) view.getTag(R.id.tag_play_now));
        // If no channel is found for the event, the tap is ignored.
        if (channel != null) {
            PlaybackLauncher.launch(AnalyticsEvent.EPG_PLAY_PROGRAMME, channel, HTTPTask.EPG, null);
        }
    }
}
