package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.PlayerActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.util.GsonParser;
import com.bt.tve.otg.widgets.BTIconView;
import com.bt.tve.otg.widgets.ChannelPackshotView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import o.Channel;
import player.PlayerMenuButton;

/**
 * The live player's overlay: a channel played as PlaybackLauncher.playChannel
 * plays it, past its hidden-string guard, shows the programme on now from the guide, and its info
 * the programmes on now and next, closed by Back, and its record button, refused without a box (the state and button back),
 * records the programme on now on the paired box; a drag up on
 * the picture opens the channel carousel at the playing channel's genre, and a tap on another
 * channel there plays that channel; picture-in-picture hides the overlay. An off-air channel's card records its next programme.
 * On the phone the carousel stands clear of the live footer and the progress row, Record and play/pause take a finger's
 * tap, and a tap on the picture above the carousel takes the controls and the live footer away.
 */
@Config(qualifiers = "land")
public class LiveOverlayTest extends NativeBackendTestBase {

    @Before
    public void setUp() {
        assertEquals(0, initDevice("Tab 10"));
        PlaybackTest.setUpDevice(app);
    }

    /** A channel as PlaybackLauncher.playChannel requests it, past its hidden-string guard, in the player screen. */
    private PlayerFragment play(String id, String title) {
        Channel requested = GsonParser.fromJson("{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"channelNumber\":"
                + id.charAt(2) + ",\"isSubscribed\":true,\"isWatchable\":true,\"serviceID\":\"s" + id + "\"}", Channel.class);
        PlaybackRequests.submit(new InstrumentedOutputStream(requested));
        return PlaybackTest.host(shadowOf((Application) app).getNextStartedActivity());
    }

    private PlayerFragment playChannelOne() throws Exception {
        PlayerFragment fragment = play("101", "Channel One");
        PlaybackTest.awaitAuthorisation(fragment);
        return fragment;
    }

    /** A channel that is off air hands its info (its next programme, from the guide) to the overlay, which shows the overlays after 3 s. */
    @Test
    public void anOffAirChannelShowsItsNextProgramme() throws Exception {
        PlayerFragment fragment = play("104", "Events Four");
        View nextEvent = fragment.getView().findViewById(R.id.overlay_next_event);
        for (int i = 0; i < 200 && nextEvent.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, nextEvent.getVisibility());
        assertEquals("Events Four", ((TextView) fragment.getView().findViewById(R.id.player_overlay_label)).getText().toString());
        assertEquals("Off air", ((TextView) nextEvent.findViewById(R.id.next_event_title)).getText().toString());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.player_loading).getVisibility());
        View footer = fragment.getView().findViewById(R.id.player_footer);
        footer.setVisibility(View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(View.VISIBLE, footer.getVisibility());

        // a tap on the card's Record, once confirmed, has the paired box record the next programme, which shows it requested
        assertEquals(0, Jni.bttv_yv_cloud_pair("yv-4821", "127.0.0.1", 8080, "", new StringBuilder()));
        Programme next = ((NextEventRecordingView) nextEvent).recordingInfo;
        View record = nextEvent.findViewById(R.id.next_event_record);
        int[] at = new int[2];
        record.getLocationOnScreen(at);
        float x = at[0] + record.getWidth() / 2f, y = at[1] + record.getHeight() / 2f;
        // a finger's tap on the screen there
        tap(fragment.requireActivity().getWindow().getDecorView(), x, y);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 200 && !recordings().contains(next.mProgrammeId); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(recordings(), recordings().contains("\"programId\":\"" + next.mProgrammeId + "\""));
        assertEquals("Recording requested", ((TextView) nextEvent.findViewById(R.id.next_event_status_text)).getText().toString());
        assertEquals(View.GONE, record.getVisibility());
    }

    @Test
    public void theOverlayShowsTheProgrammeOnNowAndItsCarouselSwitchesChannel() throws Exception {
        // the main screen sets cast up, so the player opens on the cast intro
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        PlayerFragment fragment = playChannelOne();
        Channel channel = (Channel) fragment.getAsset();
        View overlay = fragment.getView();
        TextView label = overlay.findViewById(R.id.player_overlay_label);
        // the guide's programme on now, and the picture: the overlay takes taps once it plays
        ExoPlayer engine = fragment.getPlayer().session.player.holder.exoPlayer;
        for (int i = 0; i < 500 && (channel.current == null || !engine.isPlaying()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(channel.current);
        assertTrue(channel.current.isOnNow());
        assertEquals(channel.current.mTitle, label.getText().toString());
        assertEquals(channel.current.mDescription, ((TextView) overlay.findViewById(R.id.epg_title)).getText().toString());
        assertEquals("1", ((TextView) overlay.findViewById(R.id.overlay_channel_number)).getText().toString());

        // a tap on the picture ends the intro and shows the controls with the player menu, whose Info shows the
        // programmes on now and next
        View.OnTouchListener touch = shadowOf(fragment.view).getOnTouchListener();
        long t = SystemClock.uptimeMillis();
        touch.onTouch(fragment.view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        touch.onTouch(fragment.view, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 300, 300, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        PlayerMenuButton menu = overlay.findViewById(R.id.player_menu_button);
        assertTrue(menu.isShown());
        menu.getMenu().performIdentifierAction(R.id.player_menu_info, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View info = fragment.getActivity().findViewById(R.id.player_info_overlay);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals(channel.current.mTitle, ((TextView) info.findViewById(R.id.live_info_now_title)).getText().toString());
        assertEquals(channel.next.mTitle, ((TextView) info.findViewById(R.id.packshot_menu_next_title)).getText().toString());
        // Back closes the info, not the player
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, info.getVisibility());
        assertFalse(fragment.requireActivity().isFinishing());

        // the record button asks first; unpaired, the box refuses (Y101): the status goes back and the button returns
        View record = overlay.findViewById(R.id.overlay_record);
        Recording.Status before = channel.current.mRecordingStatus;
        record.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        int waited = 0;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (record.getVisibility() != View.VISIBLE && ++waited < 200);
        assertEquals(View.GONE, overlay.findViewById(R.id.overlay_recordImageWrapper).getVisibility());
        assertEquals(before, channel.current.mRecordingStatus);
        // then the paired box records the programme on now
        assertEquals(0, Jni.bttv_yv_cloud_pair("yv-4821", "127.0.0.1", 8080, "", new StringBuilder()));
        assertEquals(View.VISIBLE, record.getVisibility());
        record.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 200 && !recordings().contains(channel.current.mProgrammeId); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(recordings(), recordings().contains("\"programId\":\"" + channel.current.mProgrammeId + "\""));
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.overlay_recordImageWrapper).getVisibility());
        assertEquals(Recording.Status.REQUESTED_SINGLE, channel.current.mRecordingStatus);

        // a drag up on the picture opens the carousel at the sports genre, which holds the channel
        t = SystemClock.uptimeMillis();
        touch.onTouch(fragment.view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 900, 0));
        touch.onTouch(fragment.view, MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 300, 800, 0));
        touch.onTouch(fragment.view, MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 300, 700, 0));
        touch.onTouch(fragment.view, MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 300, 700, 0));
        RecyclerView channels = overlay.findViewById(R.id.carousel_channel_list);
        for (int i = 0; i < 200 && (channels.getAdapter() == null || channels.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.carousel_overlay).getVisibility());
        assertEquals("Sport", ((TextView) overlay.findViewById(R.id.carousel_title)).getText().toString());
        channels.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        channels.layout(0, 0, 1920, 600);
        ChannelPackshotView sportTwo = (ChannelPackshotView) channels.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Sport Two", sportTwo.getChannel().getTitle());

        // its tap plays Sport Two in the same player, under its programme on now
        sportTwo.performClick();
        Channel playing = (Channel) fragment.getAsset();
        assertEquals(2, playing.channelNumber);
        PlaybackTest.awaitAuthorisation(fragment);
        assertEquals(backend.url() + "/media/102/manifest.mpd", fragment.getPlayer().session.config.mContentUrl);
        for (int i = 0; i < 200 && playing.current == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(playing.current.mTitle, label.getText().toString());
        assertEquals("2", ((TextView) overlay.findViewById(R.id.overlay_channel_number)).getText().toString());

        View footer = overlay.findViewById(R.id.player_footer);
        PlayerActivity activity = (PlayerActivity) fragment.getActivity();
        footer.setVisibility(View.VISIBLE);
        activity.onPictureInPictureModeChanged(true, activity.getResources().getConfiguration());
        assertEquals(View.GONE, footer.getVisibility());
    }

    /**
     * On the phone as the launcher has it (upright, turned to landscape as the player screen asks) the channel carousel
     * comes up with the live controls, above the progress row and clear of the live footer (hidden until then), and
     * play/pause stands clear of both footers: a finger's tap on Record asks to record the programme, one on play/pause
     * pauses; a tap on the picture above the carousel takes the controls and the live footer away (the channel plays on),
     * the next brings them back, and a tap on a channel in the carousel switches to it.
     */
    @Test
    @Config(qualifiers = "port")
    public void onThePhoneTheCarouselStandsClearOfTheControls() throws Exception {
        PlayerFragment fragment = playChannelOne();
        ExoPlayer engine = fragment.getPlayer().session.player.holder.exoPlayer;
        for (int i = 0; i < 500 && !engine.isPlaying(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View overlay = fragment.getView();
        View screen = fragment.requireActivity().getWindow().getDecorView();
        View carousel = overlay.findViewById(R.id.carousel_overlay), liveFooter = overlay.findViewById(R.id.overlay_live_footer);
        RecyclerView channels = overlay.findViewById(R.id.carousel_channel_list);
        assertFalse(liveFooter.isShown());
        tap(screen, screen.getWidth() / 2f, screen.getHeight() / 2f);
        awaitCarousel(carousel, channels);
        Rect below = onScreen(carousel), footer = onScreen(liveFooter),
                record = onScreen(overlay.findViewById(R.id.overlay_record)),
                progress = onScreen(overlay.findViewById(R.id.player_footer)),
                playPause = onScreen(overlay.findViewById(R.id.overlay_horizontal_play_pause));
        assertTrue(liveFooter.isShown() && overlay.findViewById(R.id.player_footer).isShown());
        assertFalse(Rect.intersects(footer, below));
        assertFalse(Rect.intersects(record, below));
        assertFalse(Rect.intersects(progress, below));
        assertFalse(Rect.intersects(playPause, footer));
        assertFalse(Rect.intersects(playPause, progress));
        tap(screen, record.exactCenterX(), record.exactCenterY());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm != null && confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        tap(screen, playPause.exactCenterX(), playPause.exactCenterY());
        assertFalse(engine.getPlayWhenReady());

        // the picture shows between the header and the carousel, left of the controls
        View header = overlay.findViewById(R.id.player_header_overlay);
        float x = screen.getWidth() / 8f, above = below.top - 10;
        assertTrue(above > onScreen(header).bottom);
        tap(screen, x, above);
        assertFalse(overlay.findViewById(R.id.player_footer).isShown());
        assertFalse(overlay.findViewById(R.id.overlay_horizontal_play_pause).isShown());
        assertFalse(liveFooter.isShown());
        assertFalse(carousel.isShown());
        assertEquals(1, ((Channel) fragment.getAsset()).channelNumber);

        tap(screen, x, above);
        awaitCarousel(carousel, channels);
        assertTrue(liveFooter.isShown());
        Rect sportTwo = onScreen(channels.findViewHolderForAdapterPosition(1).itemView);
        tap(screen, sportTwo.exactCenterX(), sportTwo.exactCenterY());
        assertEquals(2, ((Channel) fragment.getAsset()).channelNumber);
    }

    /** Where the view stands on the screen. */
    private static Rect onScreen(View view) {
        Rect at = new Rect();
        view.getGlobalVisibleRect(at);
        return at;
    }

    /** Waits until the carousel has slid up with its channels. */
    private static void awaitCarousel(View carousel, RecyclerView channels) throws InterruptedException {
        for (int i = 0; i < 200 && (!channels.isShown() || channels.getChildCount() < 2 || carousel.getTranslationY() != 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** A finger's tap on the screen at x, y; a single tap once the double tap's time has passed. */
    private static void tap(View screen, float x, float y) {
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** On a tablet the channels button opens the carousel as a popup, whose rows (ChannelOverlayTabItemView) show their badge and switch channel. */
    @Test
    @Config(qualifiers = "sw600dp-land")
    public void onATabletTheChannelsButtonOpensTheCarouselPopup() throws Exception {
        PlayerFragment fragment = playChannelOne();
        fragment.getView().findViewById(R.id.player_play_overlay_button).performClick();
        for (int i = 0; i < 100 && (PopupWindowHelper.instance == null || PopupWindowHelper.instance.overlay == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        RecyclerView rows = PopupWindowHelper.instance.overlay.recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 800, 800);
        assertEquals(2, rows.getAdapter().getItemCount());
        // the channel to switch to shows its play badge, the one playing none
        TextView badge = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemBadge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(BTIconView.Icon.PLAY, ((BTIconView) badge).getIcon());
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemBadge).getVisibility());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, ((Channel) fragment.getAsset()).channelNumber);
    }
}
