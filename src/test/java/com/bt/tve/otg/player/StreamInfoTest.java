package com.bt.tve.otg.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.exoplayer.drm.DrmSession;

import org.junit.Test;

import java.util.LinkedHashMap;

import app.PlayerSessionReporter;
import o.PlaybackContext;
import o.PlaybackInfo;
import o.PlayerController;
import o.StreamInfo;

/** The VOD player's debug panel: bound to the controller's session, it shows the session's concurrency
 * and each statistics sample that the session collects from the player (its state, HDCP level, bandwidth, audio),
 * which its stats monitor hands on. */
public class StreamInfoTest extends NativeBackendTestBase {

    @Test
    public void theDebugPanelShowsTheSessionsConcurrencyAndEachCollectedSample() throws Exception {
        View screen = LayoutInflater.from(app).inflate(R.layout.fragment_vod_player, null);
        StreamInfo info = screen.findViewById(R.id.player_debug_info);
        PlaybackInfo config = new PlaybackInfo();
        config.session = new PlaybackContext(null, true, PlaybackContext.ContentType.TRAILER, null);
        config.mConcurrencyInterval = 30;
        PlayerController controller = new PlayerController(screen, new FrameLayout(app), null);
        controller.session = new PlayerSessionReporter(config, null, null, null);
        // as the long press shows it
        info.infoContainer.setVisibility(View.VISIBLE);
        info.setVisible(true);
        info.setPlayerController(controller);
        TextView values = screen.findViewById(R.id.stream_info_values);
        assertEquals("Active\nLoading\nN/A\nN/A\nCalculating...\nN/A\nN/A\n", values.getText().toString());
        // the session collects from media ready on
        controller.session.stats.statHistory = new LinkedHashMap<>();
        controller.session.stats.onBandwidthEstimate(null, 0, 0, 2500000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Active\nLoading\nN/A\nN/A\n2500 kbps\nN/A\nN/A\n", values.getText().toString());
        // the player's state, the HDCP level once a licence is in use, and the audio format follow the player
        controller.session.stats.onIsPlayingChanged(null, true);
        controller.session.stats.onDrmSessionAcquired(null, DrmSession.STATE_OPENED);
        controller.session.stats.onAudioInputFormatChanged(null, new Format.Builder()
                .setSampleMimeType(MimeTypes.AUDIO_AAC).setChannelCount(2).build(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Active\nPlaying\nN/A\nUnknown\n2500 kbps\nN/A\nN/A\naudio/mp4a-latm (2)",
                values.getText().toString());
        controller.session.stats.onIsPlayingChanged(null, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Paused", values.getText().toString().split("\n")[1]);
    }
}
