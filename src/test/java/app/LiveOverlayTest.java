package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.PlayerActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.util.GsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import o.Channel;
import player.LivePlayerFragment;

/**
 * The live player's overlay (job 9, issue 32): a channel played as PlaybackLauncher.playChannel
 * plays it, past its hidden-string guard, shows the programme on now from the guide, with its record
 * button; picture-in-picture hides the overlay.
 */
@Config(qualifiers = "land")
public class LiveOverlayTest extends NativeBackendTestBase {

    @Before
    public void setUp() {
        assertEquals(0, initDevice("Tab 10"));
        PlaybackTest.setUpDevice(app);
    }

    @Test
    public void theOverlayShowsTheProgrammeOnNowOfThePlayingChannel() throws Exception {
        Channel requested = GsonParser.fromJson("{\"id\":\"101\",\"title\":\"Channel One\",\"channelNumber\":1,"
                + "\"isSubscribed\":true,\"isWatchable\":true,\"serviceID\":\"s101\"}", Channel.class);
        PlaybackRequests.submit(new InstrumentedOutputStream(requested));
        Intent intent = shadowOf((Application) app).getNextStartedActivity();
        Channel channel = LivePlayerFragment.getChannel(intent.getExtras());
        PlayerFragment fragment = PlaybackTest.host(intent);
        PlaybackTest.awaitAuthorisation(fragment);
        View overlay = fragment.getView();
        TextView label = overlay.findViewById(R.id.player_overlay_label);
        for (int i = 0; i < 200 && channel.current == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(channel.current);
        assertTrue(channel.current.isOnNow());
        assertEquals(channel.current.mTitle, label.getText().toString());
        assertEquals(channel.current.mDescription, ((TextView) overlay.findViewById(R.id.epg_title)).getText().toString());
        assertEquals("1", ((TextView) overlay.findViewById(R.id.overlay_channel_number)).getText().toString());
        View footer = overlay.findViewById(R.id.player_footer);
        PlayerActivity activity = (PlayerActivity) fragment.getActivity();
        footer.setVisibility(View.VISIBLE);
        activity.onPictureInPictureModeChanged(true, activity.getResources().getConfiguration());
        assertEquals(View.GONE, footer.getVisibility());
    }
}
