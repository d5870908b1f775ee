package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.PlayerActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.login.LoginRepository;
import com.bt.tve.otg.util.GsonParser;
import com.bt.tve.otg.widgets.ChannelPackshotView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.EmptyStateView;
import app.InstrumentedHttpURLConnectionImpl;
import app.Programme;
import app.WatchLiveFragment;

/**
 * Watch live, the TV Guide tab's channels page past its hidden-string check: it loads its
 * genres itself (the sports genres: bttv_get_genres with isRequestSportsGenre set), then a row per
 * genre, each filled with that genre's channels from the backend stand-in, whose tap plays the channel; a channel's
 * packshot has its tap menu (app/PackshotOnTapMenuHelper).
 */
public class WatchLiveListTest extends NativeBackendTestBase {

    @Test
    public void eachSportsGenreListsItsChannels() throws Exception {
        initDevice("Tab 10");
        RecyclerView list = GuideGridTest.openWatchLive((Application) app).findViewById(R.id.channel_list);
        GuideGridTest.waitFor(() -> list.getAdapter() != null && ((TitleListAdapter) list.getAdapter()).items.size() >= 2);
        TitleListAdapter adapter = (TitleListAdapter) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (Object item : adapter.items) {
            rows.add(item instanceof Channel ? ((Channel) item).getTitle() : "# " + item);
        }
        assertEquals(Arrays.asList("# Sport", "Channel One", "Sport Two"), rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(TitleListAdapter.ViewType.CHANNEL.value, adapter.getItemViewType(1));
        TitleListAdapter.GenreViewHolder sport = (TitleListAdapter.GenreViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Sport", sport.title.getText().toString());
        assertEquals(View.VISIBLE, sport.title.getVisibility());

        // signed in and past PlaybackLauncher.playChannel's hidden-string guard, a channel's tap plays it, each time
        LoginRepository.updateLoginType(LoginRepository.LoginType.LOGGED_IN, "test");
        InstrumentedHttpURLConnectionImpl.methodCache.put(-1387966381, HomeMenuTest.class.getMethod("untampered"));
        try {
            for (int tap = 0; tap < 2; tap++) {
                list.findViewHolderForAdapterPosition(1).itemView.performClick();
                Intent[] player = new Intent[1];
                GuideGridTest.waitFor(() -> (player[0] = shadowOf((Application) app).getNextStartedActivity()) != null);
                assertEquals(PlayerActivity.class.getName(), player[0].getComponent().getClassName());
            }
        } finally {
            InstrumentedHttpURLConnectionImpl.methodCache.clear();
            LoginRepository.updateLoginType(LoginRepository.LoginType.NOT_LOGGED_IN, "test");
        }
    }

    /**
     * A channel's tap menu (on a phone, a bottom sheet): the programme on now gives its record rows, the
     * next programme its row; a confirmed record row sends the programme on now to the paired box and
     * closes the menu, and View synopsis opens the channel's programme overlay.
     */
    @Test
    public void aChannelsMenuRecordsTheProgrammeOnNowAndShowsWhatIsNext() throws Exception {
        initDevice("Pixel 8");
        RecyclerView list = GuideGridTest.openWatchLive((Application) app).findViewById(R.id.channel_list);
        GuideGridTest.waitFor(() -> list.getAdapter() != null && ((TitleListAdapter) list.getAdapter()).items.size() >= 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        ChannelPackshotView channel = (ChannelPackshotView) list.findViewHolderForAdapterPosition(1).itemView;
        View menuButton = channel.findViewById(R.id.btn_menu);
        GuideGridTest.waitFor(menuButton::isEnabled);
        menuButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView next = sheet.findViewById(R.id.packshot_menu_next_title);
        GuideGridTest.waitFor(() -> sheet.findViewById(R.id.packshot_menu_record_episode) != null && next.length() > 0);
        StringBuilder listings = new StringBuilder();
        assertEquals(0, Jni.bt_get_epg_nownext(channel.getChannel().channelNumber, listings));
        Programme[] nowNext = GsonParser.fromJson(listings.toString(), Programme.ChannelListings.class).getProgrammes();
        assertEquals(nowNext[1].mTitle, next.getText().toString());

        assertEquals(0, Jni.bttv_yv_cloud_pair("yv-4821", "127.0.0.1", 8080, "", new StringBuilder()));
        GuideGridTest.record(sheet.findViewById(R.id.packshot_menu_record_episode));
        GuideGridTest.waitFor(() -> recordings().contains(nowNext[0].mProgrammeId));
        assertTrue(recordings(), recordings().contains("\"programId\":\"" + nowNext[0].mProgrammeId + "\""));
        assertFalse(sheet.isShowing());

        // reopened, the menu has the programme on now at once, and gives its record row once
        menuButton.performClick();
        View reopened = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> record = new ArrayList<>();
        reopened.findViewsWithText(record, "Record episode", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, record.size());
        ArrayList<View> synopsis = new ArrayList<>();
        reopened.findViewsWithText(synopsis, "View synopsis", View.FIND_VIEWS_WITH_TEXT);
        ((View) synopsis.get(0).getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((FragmentActivity) list.getContext()).getSupportFragmentManager()
                .findFragmentByTag(EpgOverlayDialogFragment.class.getName()));
    }

    /**
     * Opened with the network gone, the page shows its error; once the network monitor (StateFuture)
     * hears the network back, its subscribers, among them the page (app/ChannelRegistry), load the channels.
     */
    @Test
    public void theChannelsLoadWhenTheNetworkComesBack() throws Exception {
        initDevice("Tab 10");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivity.getActiveNetwork();
        View page = GuideGridTest.openWatchLive((Application) app, () -> network(connectivity, network, false));
        EmptyStateView error = page.findViewById(R.id.empty_view);
        GuideGridTest.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
        // started, as the fragment manager starts the page once past its check
        GuideGridTest.pages.findFragmentByTag(WatchLiveFragment.class.getName()).onStart();

        network(connectivity, network, true);
        RecyclerView list = page.findViewById(R.id.channel_list);
        GuideGridTest.waitFor(() -> ((TitleListAdapter) list.getAdapter()).items.size() >= 2);
        assertEquals(3, ((TitleListAdapter) list.getAdapter()).items.size());
        assertEquals(View.GONE, error.getVisibility());
    }

    /** The device's network goes or comes back, as the connectivity manager tells its callbacks */
    private static void network(ConnectivityManager connectivity, Network network, boolean up) {
        shadowOf(connectivity).setDefaultNetworkActive(up);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (up) callback.onAvailable(network); else callback.onLost(network);
        }
    }
}
