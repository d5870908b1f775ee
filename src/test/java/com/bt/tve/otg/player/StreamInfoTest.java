package com.bt.tve.otg.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.view.MotionEvent;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import app.PlaybackTest;
import app.PlayerFragment;
import com.bt.tv.common.reporting.Log;
import java.lang.reflect.Field;
import java.time.Duration;
import model.BrandItem;
import o.LoggingManager;
import o.MediaLogging;
import o.PreferenceStore;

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

    /**
     * Job 23 as the user goes: with logging on (a logging code, then the app's start) and the player's debug panel
     * allowed, a long press on an episode that plays opens the panel on the player's state and audio; a pause keeps the audio,
     * a skip back on the paused player reads Paused once it stands ready, and so does the panel opened again.
     */
    @Test
    @Config(qualifiers = "land")
    public void aLongPressDuringPlaybackShowsThePlayersStateAndAudio() throws Exception {
        assertEquals(0, initDevice("Tab 10"));
        PlaybackTest.setUpDevice(app);
        PreferenceStore.init(app);
        LoggingManager.init(app);
        MediaLogging.validate("cap6");
        logsOn = Log.class.getDeclaredField("LOGS_ON");
        logsOn.setAccessible(true);
        logsBefore = logsOn.get(null);
        logsOn.set(null, null);
        Log.initialise();
        PreferenceStore.INSTANCE.putBoolean("STANDARD_PLAYER_DEBUG_ACTIVE", true, true);
        // the phone's AAC decoder (a copy of its input, as long as a frame's samples)
        MediaFormat aac = new MediaFormat();
        aac.setString(MediaFormat.KEY_MIME, MimeTypes.AUDIO_AAC);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("aac.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(aac)
                        .setIsEncoder(false).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0]).build()).build());
        ShadowMediaCodec.addDecoder("aac.decoder", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(new byte[4096])));
        MediaCodecUtil.clearDecoderInfoCache();

        BrandItem page = PlaybackTest.brandPage("brand-1");
        PlayerFragment fragment = PlaybackTest.host(PlaybackTest.play(page.mAnchoredSeries.getItems().get(1), page.mAnchoredSeries, page));
        ExoPlayer engine = PlaybackTest.awaitAuthorisation(fragment).session.player.holder.exoPlayer;
        // the clock moves 50 ms a step until it plays
        for (int i = 0; i < 200 && !engine.isPlaying(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        View screen = fragment.requireActivity().getWindow().getDecorView();
        longPress(screen);
        TextView values = fragment.getView().findViewById(R.id.stream_info_values);
        String[] rows = values.getText().toString().split("\n");
        assertEquals("Playing", rows[1]);
        assertEquals("audio/mp4a-latm (1)", rows[7]);
        fragment.getView().findViewById(R.id.overlay_horizontal_play_pause).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Paused", values.getText().toString().split("\n")[1]);
        assertEquals("audio/mp4a-latm (1)", values.getText().toString().split("\n")[7]);
        // a skip back on the paused player: it buffers there, and stands ready, paused
        fragment.getView().findViewById(R.id.overlay_horizontal_rewind).performClick();
        for (int i = 0; i < 200 && (engine.getPlaybackState() != ExoPlayer.STATE_READY || values.getText().toString().contains("Buffering")); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("Paused", values.getText().toString().split("\n")[1]);
        // closed and opened again on the paused player, it reads the player's state as it stands
        longPress(screen);
        longPress(screen);
        assertTrue(values.isShown());
        assertEquals("Paused", values.getText().toString().split("\n")[1]);
    }

    private static void longPress(View screen) {
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 300, 300, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Field logsOn;
    private Object logsBefore;

    /** The logs as they were, and no decoder known to the engine beyond the test */
    @After
    public void loggingAndDecodersAsBefore() throws Exception {
        if (logsOn != null) {
            LoggingManager.clearLogLevel();
            logsOn.set(null, logsBefore);
        }
        MediaCodecUtil.clearDecoderInfoCache();
    }
}
