package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.LaunchScreen;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;
import com.bt.tve.otg.login.LoginRepository;
import com.bt.tve.otg.util.ContextInitializer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.HomeFragment;
import app.InstrumentedHttpURLConnectionImpl;
import app.PackshotCard;

/**
 * The home's menu through MainActivity: the home page's components that the app config
 * gives, drawn by MenuAdapter: its carousels, the channel carousel and the app banner, whose tap
 * offers its app in the install dialog.
 */
public class HomeMenuTest extends NativeBackendTestBase {

    /** The start-up's steps before the main screen: the device, the application's context and the app config that the native core keeps */
    @Before
    public void startUp() {
        LaunchScreen.setUpDevice(app);
        ContextInitializer.init(app);
        initDevice("Pixel 8");
        Jni.bt_get_app_config(new StringBuilder());
    }

    static void waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, height);
    }

    /**
     * The home of the main screen, laid out as frames lay it out (the menu asks for a carousel's feed
     * when its row is bound) until each carousel's feed has answered.
     */
    public static HomeFragment home(MainActivity main) {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        waitFor(() -> {
            if (!(home.rails.getAdapter() instanceof MenuAdapter)) {
                return false;
            }
            layOut(home.rails, 1920);
            MenuAdapter menu = (MenuAdapter) home.rails.getAdapter();
            int feeds = 0;
            for (MenuItem item : menu.items) {
                feeds += item instanceof CarouselItem ? 1 : 0;
            }
            return menu.pendingRequests.size() == 0
                    && menu.feedsByPosition.size() + menu.channelFeeds.size() + menu.failedPositions.size() == feeds;
        });
        layOut(home.rails, 1920);
        return home;
    }

    /** The entries of the home's carousel at this position, laid out */
    public static RecyclerView packshots(HomeFragment home, int position) {
        RecyclerView list = ((CarouselViewHolder) row(home, position)).packshots;
        layOut(list, 800);
        return list;
    }

    public static MenuViewHolder row(HomeFragment home, int position) {
        return ((MenuAdapter.ItemViewHolder) home.rails.findViewHolderForAdapterPosition(position)).holder;
    }

    @Test
    public void theHomeShowsItsCarouselsTheChannelCarouselAndABannerWhoseTapOffersItsApp() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        HomeFragment home = home(main);
        List<String> titles = new ArrayList<>();
        for (int i : new int[]{0, 2, 3}) {
            titles.add(row(home, i).getTitleView().getText().toString());
        }
        assertEquals(List.of("Featured", "Live now", "Continue watching"), titles);
        // the carousel shows as many of its feed's entries as it holds, then a View all tile, and a Show All, for the others
        RecyclerView entries = packshots(home, 0);
        assertEquals(4, entries.getAdapter().getItemCount());
        assertTrue(entries.findViewHolderForAdapterPosition(3).itemView instanceof ViewAllTileView);
        assertEquals("Harbour Lights", ((TextView) entries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
        assertTrue(entries.findViewHolderForAdapterPosition(0).itemView instanceof PackshotCard);
        assertEquals(View.VISIBLE, ((CarouselViewHolder) row(home, 0)).titleView.getVisibility());
        // the channel carousel shows the channels of its feed
        RecyclerView channels = packshots(home, 2);
        ChannelPackshotView channel = (ChannelPackshotView) channels.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Channel One", channel.channel.getTitle());
        // with its programme on now, from the guide (ProgrammeViewModel), once it answers (or the one before, where the
        // hour turns to the next programme meanwhile)
        String onNow = nowNext(1, 0).optString("title");
        waitFor(() -> nowNext(1, 0).optString("title").contentEquals(channel.title.getText()));
        assertTrue(channel.title.getText().toString(),
                List.of(onNow, nowNext(1, 0).optString("title")).contains(channel.title.getText().toString()));
        layOut(home.rails, 1920);
        assertEquals(View.GONE, ((TvChannelViewHolder) row(home, 2)).progressView.getVisibility());

        // the banner, over its gradient; its app is not installed, so its tap offers to install it
        AppBannerViewHolder banner = (AppBannerViewHolder) row(home, 1);
        assertTrue(banner.bannerView.getBackground() instanceof GradientDrawable);
        banner.bannerView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = findDialog(main);
        assertNotNull(dialog);
        View shown = dialog.getView();
        assertEquals("Example app", ((TextView) shown.findViewById(R.id.title)).getText().toString());
        // Install opens the app's page in the store and closes the dialog
        shown.findViewById(R.id.banner_install).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        if (store == null) {
            store = shadowOf((android.app.Application) app).getNextStartedActivity();
        }
        assertEquals("market://details?id=com.example.app", store.getDataString());
        assertFalse(dialog.isAdded());

        // Close closes it
        banner.bannerView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment again = findDialog(main);
        again.getView().findViewById(R.id.close_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isAdded());

        // the main screen left within a second of the feeds' answer: their report, a second later, reaches no home
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /**
     * Live now, signed in and past PlaybackLauncher.playChannel's hidden-string guard: a tile
     * plays its channel at each tap once its programme on now is loaded; the tile's menu shows its next
     * programme and its record rows; a channel that the account lacks (Kids Three) offers its upsell.
     */
    @Test
    public void aLiveNowTilePlaysItsChannelItsMenuShowsWhatIsNextAndAChannelNotSubscribedOffersItsUpsell() throws Exception {
        LoginRepository.updateLoginType(LoginRepository.LoginType.LOGGED_IN, "test");
        InstrumentedHttpURLConnectionImpl.methodCache.put(-1387966381, HomeMenuTest.class.getMethod("untampered"));
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView channels = packshots(home(main), 2);
            ChannelPackshotView tile = (ChannelPackshotView) channels.findViewHolderForAdapterPosition(0).itemView;
            waitFor(() -> tile.title.length() > 0);
            for (int tap = 0; tap < 2; tap++) {
                tile.performClick();
                Intent[] player = new Intent[1];
                waitFor(() -> (player[0] = shadowOf((android.app.Application) app).getNextStartedActivity()) != null);
                assertEquals(com.bt.tve.otg.PlayerActivity.class.getName(), player[0].getComponent().getClassName());
            }

            channels = packshots(home(main), 2);
            ((ChannelPackshotView) channels.findViewHolderForAdapterPosition(0).itemView).overflowButton.performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            TextView next = sheet.findViewById(R.id.packshot_menu_next_title);
            waitFor(() -> sheet.findViewById(R.id.packshot_menu_record_episode) != null && next.length() > 0);
            assertTrue(next.length() > 0);
            assertNotNull(sheet.findViewById(R.id.packshot_menu_record_episode));
            sheet.dismiss();

            channels.scrollToPosition(2);
            layOut(channels, 800);
            ChannelPackshotView kids = (ChannelPackshotView) channels.findViewHolderForAdapterPosition(2).itemView;
            assertEquals("Kids Three", kids.channel.getTitle());
            kids.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
            waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("fragment_error") != null);
            ConnectivityProvider upsell = main.getSupportFragmentManager().findFragmentByTag("fragment_error")
                    .requireArguments().getParcelable("param_errorresponse");
            assertEquals("P003", upsell.getErrorCode());
            assertEquals(ConnectivityProvider.ActionType.UPSELL_EXTRA, upsell.getUpsellAction());
            // its Not now only closes the upsell
            android.widget.Button notNow = ((androidx.appcompat.app.AlertDialog) ((DialogFragment) main.getSupportFragmentManager()
                    .findFragmentByTag("fragment_error")).getDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE);
            assertEquals("Not now", notNow.getText().toString());
            notNow.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(main.isFinishing());
        } finally {
            InstrumentedHttpURLConnectionImpl.methodCache.clear();
            LoginRepository.updateLoginType(LoginRepository.LoginType.NOT_LOGGED_IN, "test");
        }
    }

    /** PlaybackLauncher's hidden-string guard as it answers once its check passes */
    public static boolean untampered() {
        return false;
    }

    private static DialogFragment findDialog(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppBannerDialog && fragment.isAdded()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }
}
