package com.bt.tve.otg.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaItemStatus;
import androidx.mediarouter.media.MediaRouter;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.LoginActivity;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;
import com.bt.tve.otg.login.LoginRepository;
import com.bt.tve.otg.util.GsonParser;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.function.BooleanSupplier;

import app.CastPreparer;
import app.UpNextFragment;
import app.InstrumentedOutputStream;
import app.PlaybackLauncher;
import app.PlayerFragment;
import app.VodPlayerFragment;
import app.PlaybackTest;
import core.Carousel;
import model.BrandItem;
import o.Channel;
import o.HTTPTask;
import o.PlaybackContext;
import o.PlaybackRequest;
import o.ProductType;

/**
 * Chromecast: the cast button finds the receiver and connects, and the signed-in user's
 * session id reaches the receiver; an episode and a channel are cast to it, the mini controller opens
 * the expanded controller on the item's title, a cast of an unknown id fails, and stopping casting
 * ends the backend's session.
 */
public class CastManagerTest extends NativeBackendTestBase {

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        }
        assertTrue(what, done.getAsBoolean());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText())) && view.isShown()) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** What the backend's open session for the receiver plays, or null without one. */
    @SuppressWarnings("unchecked")
    private String receiverSession() {
        try {
            java.lang.reflect.Field field = backend.getClass().getDeclaredField("sessions");
            java.lang.reflect.Field catalogue = backend.getClass().getDeclaredField("catalogue");
            field.setAccessible(true);
            catalogue.setAccessible(true);
            // the server answers each request holding its catalogue, and may change the sessions meanwhile
            synchronized (catalogue.get(backend)) {
                for (JsonObject session : ((Map<String, JsonObject>) field.get(backend)).values()) {
                    if (session.get("device").getAsString().equals("cast:receiver-1")) {
                        return session.get("contentId").getAsString();
                    }
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the cast steps that CastManager runs one after another have all ended. */
    private static boolean stepsDone() {
        try {
            java.lang.reflect.Field field = CastManager.class.getDeclaredField("lastStep");
            field.setAccessible(true);
            return ((kotlinx.coroutines.Job) field.get(null)).isCompleted();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Carousel.Item episode(String id) {
        Carousel series = GsonParser.fromJson("{\"id\":\"brand-1-s1\",\"items\":[{\"id\":\"" + id + "\",\"title\":\"Arrival\","
                + "\"runtime\":3600,\"vod\":{\"playbackGuid\":\"" + id + "\"}}]}", Carousel.class);
        Carousel.Item episode = series.findItem(id);
        episode.setTracking(ProductType.BRAND);
        episode.mBrandId = "brand-1";
        episode.mSeriesId = series.getId();
        return episode;
    }

    /** An episode of its brand's page played past playEpisode's hidden-string guard: interceptPlayback casts it. */
    private static void castFromPage(String episodeId) throws Exception {
        BrandItem page = PlaybackTest.brandPage("brand-1");
        PlaybackLauncher.launchEpisode(page.mAnchoredSeries.findItem(episodeId), page.mAnchoredSeries, page, "home", HTTPTask.COLLECTION, 0);
    }

    /** PlaybackLauncher.castIfConnected's cast of an episode that the catalogue lacks. */
    private static void castEpisode(String id) {
        Carousel.Item episode = episode(id);
        InstrumentedOutputStream request = new InstrumentedOutputStream(episode, null, episode, PlaybackContext.ContentType.FEATURE);
        CastManager.INSTANCE.castStream(request, episode.getTitle());
    }

    /** The receiver's state as it answers the sender: its position, and the user that it plays for in its extras. */
    private MediaItemStatus receiverStatus() {
        MediaItemStatus[] status = {new MediaItemStatus.Builder(0).setExtras(new Bundle()).build()};
        MediaRouter.getInstance(app).getSelectedRoute().sendControlRequest(new Intent(MediaControlIntent.ACTION_GET_STATUS)
                .addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK), new MediaRouter.ControlRequestCallback() {
            @Override
            public void onResult(Bundle data) {
                status[0] = MediaItemStatus.fromBundle(data.getBundle(MediaControlIntent.EXTRA_ITEM_STATUS));
            }
        });
        return status[0];
    }

    /** The main screen after the user signs in, its cast button tapped and the receiver picked. */
    private MediaRouteButton connect(MainActivity[] screen) throws Exception {
        return pickReceiver(screen[0] = signIn());
    }

    /** The main screen after the user signs in. */
    private MainActivity signIn() throws Exception {
        initDevice("Tab 10");
        Jni.bt_get_app_config(new StringBuilder());
        LoginRepository.updateLoginProgress(LoginRepository.LoginProgress.IN_PROGRESS, "startLogin");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username)).setText("viewer@example.com");
        ((EditText) login.findViewById(R.id.login_password)).setText("watch-tv-1");
        login.findViewById(R.id.login_button).performClick();
        waitFor("signed in", LoginRepository::isLoggedIn);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The main screen's cast button tapped and the receiver picked. */
    private MediaRouteButton pickReceiver(MainActivity main) throws Exception {
        assertTrue("cast is set up", CastManager.isCastAvailable());
        waitFor("the cast button shows", () -> main.optionsMenu.findItem(R.id.media_route_menu_item).getActionView().isShown());
        MediaRouteButton button = (MediaRouteButton) main.optionsMenu.findItem(R.id.media_route_menu_item).getActionView();
        assertTrue(button.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        ListView routes = chooser.findViewById(androidx.mediarouter.R.id.mr_chooser_list);
        waitFor("the receiver is found", () -> routes.getAdapter() != null && routes.getAdapter().getCount() > 0);
        routes.performItemClick(routes.getAdapter().getView(0, null, routes), 0, 0);
        waitFor("connected", () -> CastManager.getCastSession(true) != null);
        return button;
    }

    @Test
    public void theCastButtonConnectsTheReceiverThatPlaysWhatIsCastUntilCastingStops() throws Exception {
        MainActivity[] screen = new MainActivity[1];
        MediaRouteButton button = connect(screen);
        MainActivity main = screen[0];
        // the authenticate command, sent once the connect step completes, has given the receiver the user and the
        // sign-in's video session id
        waitFor("the receiver has the user", () -> receiverStatus().getExtras().getString("username") != null);
        assertEquals("viewer@example.com", receiverStatus().getExtras().getString("username"));
        assertEquals(LoginRepository.getVideoSessionId(), receiverStatus().getExtras().getString("vsid"));
        assertNotNull(LoginRepository.getVideoSessionId());

        castFromPage("brand-1-s1-e1");
        waitFor("the episode is cast", () -> CastManager.getInstance().getCurrentItem() != null);
        assertEquals("brand-1-s1-e1", receiverSession());
        waitFor("the mini controller shows the title", () -> shows(main.getWindow().getDecorView(), "Harbour Lights: Arrival"));
        assertEquals(backend.url() + "/media/brand-1-s1-e1/manifest.mpd",
                CastManager.getCastSession(true).getRemoteMediaClient().getMediaInfo().getContentId());
        // the mini controller's tap opens the expanded controller, titled with the item
        main.findViewById(R.id.cast_mini_controller).performClick();
        BTExpandedControllerActivity expanded = Robolectric.buildActivity(BTExpandedControllerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Harbour Lights: Arrival", String.valueOf(((Toolbar) expanded.findViewById(R.id.toolbar)).getTitle()));

        // PlaybackLauncher.playChannel's cast, past its guard
        Channel channel = GsonParser.fromJson("{\"id\":\"101\",\"title\":\"Channel One\",\"serviceID\":\"s101\",\"isSubscribed\":true}", Channel.class);
        CastPreparer.prepare(channel, "");
        CastManager.INSTANCE.castChannel(null, null, channel, false, PlaybackContext.ContentType.FEATURE, channel.getStreamInfo(), null);
        waitFor("the channel is cast", () -> "s101".equals(receiverSession()) && CastManager.getInstance().getCurrentItem() != null
                && "Channel One".equals(CastManager.getInstance().getCurrentItem().getTitle()));
        waitFor("the mini controller names the channel", () -> shows(main.getWindow().getDecorView(), "Channel One"));
        // the expanded controller's pause pauses the receiver
        expanded.findViewById(R.id.button_play_pause_toggle).performClick();
        assertEquals(MediaItemStatus.PLAYBACK_STATE_PAUSED, receiverStatus().getPlaybackState());

        // a cast that fails plays on what the receiver had (CastManager.onPlay)
        castEpisode("brand-9-s1-e1");
        waitFor("the unknown episode fails", () -> CastManager.getInstance().getCurrentItem() == null);
        assertNull(receiverSession());
        assertEquals(MediaItemStatus.PLAYBACK_STATE_PLAYING, receiverStatus().getPlaybackState());

        castFromPage("brand-1-s1-e2");
        waitFor("the next episode is cast", () -> "brand-1-s1-e2".equals(receiverSession()));
        // the route's controller dialog: stop casting
        assertTrue(button.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor("the session has ended", () -> CastManager.getCastSession(false) == null && receiverSession() == null
                && CastManager.getInstance().getCurrentItem() == null && stepsDone());
        // the native core has forgotten the receiver
        StringBuilder out = new StringBuilder();
        assertEquals(-1, Jni.bt_cast_linear_caf("s101", "", out));
        assertTrue(out.toString(), out.toString().contains("O015"));
    }

    /**
     * A receiver picked while an episode watched part-way plays on the device: the player closes and
     * hands the episode over, and the receiver plays it on from where the device's seek bar stands, in ms.
     */
    @Test
    @Config(qualifiers = "land")
    public void aReceiverPickedDuringPlaybackPlaysTheEpisodeOnFromItsPosition() throws Exception {
        MainActivity main = signIn();
        PlaybackTest.setUpDevice(app);
        BrandItem page = PlaybackTest.brandPage("brand-1");
        Carousel.Item episode = page.mAnchoredSeries.findItem("brand-1-s1-e1");
        // continue watching's launch, from 3 s in, and the user's pause there; the seek bar dragged back to 2.2 s
        PlaybackLauncher.launchVod(episode, page.mAnchoredSeries, episode, episode, "home", HTTPTask.COLLECTION, new PlaybackRequest.StartOptions(3));
        PlayerFragment player = PlaybackTest.host(shadowOf((android.app.Application) app).getNextStartedActivity());
        PlaybackTest.awaitAuthorisation(player);
        ((VodPlayerFragment) player).pause();
        SeekBar seekBar = player.getView().findViewById(R.id.player_progress);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        seekBar.setProgress(2200);
        drag.onStopTrackingTouch(seekBar);
        handOver(main, player, "brand-1-s1-e1");
        assertPlaysFrom(2200);
    }

    /**
     * A receiver picked while the up-next card shows on the device, a few seconds into an episode: the
     * player hands the next episode over, and the receiver plays it from its start.
     */
    @Test
    @Config(qualifiers = "land")
    public void aReceiverPickedWhileTheUpNextCardShowsPlaysTheNextEpisode() throws Exception {
        MainActivity main = signIn();
        PlaybackTest.setUpDevice(app);
        BrandItem page = PlaybackTest.brandPage("brand-1");
        VodPlayerFragment player = (VodPlayerFragment) PlaybackTest.host(
                PlaybackTest.play(page.mAnchoredSeries.getItems().get(0), page.mAnchoredSeries, page));
        View card = player.getView().findViewById(R.id.up_next_overlay);
        // the episode plays on until the card offers the next one
        for (int i = 0; i < 100 && !card.isShown(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue(card.isShown());
        handOver(main, player, "brand-1-s1-e2");
        assertEquals("Harbour Lights: The Storm", CastManager.getInstance().getCurrentItem().getTitle());
        assertPlaysFrom(0);
    }

    /**
     * The receiver plays from position, in ms: the load may come within one of waitFor's clock steps, whose rest the
     * receiver has played on.
     */
    private void assertPlaysFrom(long position) {
        long at = receiverStatus().getContentPosition();
        assertTrue(String.valueOf(at), at >= position && at < position + 400);
    }

    /** The user picks the receiver while the player plays: the closing player screen goes, as its host ends it, and the receiver plays guid. */
    private void handOver(MainActivity main, PlayerFragment player, String guid) throws Exception {
        pickReceiver(main);
        assertTrue(player.getActivity().isFinishing());
        player.onDestroy();
        for (int i = 0; i < 200 && !(guid.equals(receiverSession()) && CastManager.getInstance().getCurrentItem() != null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The cast up next: a cast episode whose series goes on is offered its next episode
     * over the app as the receiver plays it to its end; the overlay, past BaseFragment.onCreate's
     * hidden-string check, shows it, and its "play now" casts it. Once the overlay has gone, casting
     * stops and starts again as before: the backend's session ends, and the new cast authenticates.
     */
    @Test
    public void theNextEpisodeIsOfferedAtTheCastEpisodesEndAndPlaysNow() throws Exception {
        MainActivity[] screen = new MainActivity[1];
        MediaRouteButton button = connect(screen);
        castFromPage("brand-1-s1-e1");
        waitFor("the episode is cast", () -> "brand-1-s1-e1".equals(receiverSession()));
        // the hour of the episode goes by on the receiver
        Intent overlay = null;
        for (int minute = 0; minute < 120 && overlay == null; minute++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1));
            overlay = shadowOf((android.app.Application) app).getNextStartedActivity();
        }
        assertEquals(CastUpNextOverlayActivity.class.getName(), overlay.getComponent().getClassName());
        ActivityController<CastUpNextOverlayActivity> host = Robolectric.buildActivity(CastUpNextOverlayActivity.class, overlay);
        assertThrows(ArrayIndexOutOfBoundsException.class, host::setup);
        UpNextFragment fragment = (UpNextFragment) host.get().getSupportFragmentManager()
                .findFragmentByTag(UpNextFragment.class.getName());
        View card = fragment.onCreateView(LayoutInflater.from(host.get()), new FrameLayout(host.get()), null);
        assertEquals("Harbour Lights", ((TextView) card.findViewById(R.id.cast_upnext_title)).getText().toString());
        assertEquals("Harbour Lights: The Storm", ((TextView) card.findViewById(R.id.cast_upnext_packshot).findViewById(R.id.title)).getText().toString());

        card.findViewById(R.id.cast_upnext_play_now).performClick();
        waitFor("the next episode is cast", () -> "brand-1-s1-e2".equals(receiverSession()));
        assertTrue(host.get().isFinishing());
        // the finished overlay is destroyed: its onDestroy releases CastManager, then its fragment, stopped in the
        // hidden-string check before it was created, fails the library's teardown
        assertThrows(IllegalStateException.class, host::destroy);
        // the route's controller dialog: stop casting, then a new cast
        assertTrue(button.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor("the session has ended", () -> CastManager.getCastSession(false) == null && receiverSession() == null && stepsDone());
        pickReceiver(screen[0]);
        waitFor("the new cast authenticates", () -> receiverStatus().getExtras().getString("username") != null);
    }
}
