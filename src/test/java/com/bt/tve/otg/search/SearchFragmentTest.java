package com.bt.tve.otg.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.LaunchScreen;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.OfflineActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.login.LoginRepository;

import java.util.Arrays;
import java.util.List;

import app.AssetDetailsFragment;
import app.HomeFragment;
import app.InstrumentedHttpURLConnectionImpl;
import app.PackshotCache;
import o.HomeMenuTest;
import o.ProductType;
import o.SearchState;
import o.SearchType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import player.LivePlayerFragment;

/** Search: the toolbar's submitted query through the native core to the backend, per tab, and a result's tap. */
public class SearchFragmentTest extends NativeBackendTestBase {

    /** Waits until the search that runs has its answer (no longer loading a page) */
    private static void await(SearchFragment fragment) throws Exception {
        for (int i = 0; i < 200 && loading(fragment); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(loading(fragment));
    }

    private static boolean loading(SearchFragment fragment) {
        Object state = fragment.viewModel.getState().getValue();
        return state == SearchState.Loading.INSTANCE || state == SearchState.Paging.INSTANCE;
    }

    @Test
    public void aSubmittedSearchShowsEachTabsMatchesAndAResultOpensItsPage() throws Exception {
        initDevice("Pixel 8");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // the toolbar's search opens the search screen over the home
        main.optionsMenu.findItem(R.id.action_search).expandActionView();
        shadowOf(Looper.getMainLooper()).idle();
        SearchFragment fragment = (SearchFragment) TVEApplication.getInstance().getTopMainFragment();
        // on the app's page background, which hides the home's rails and tabs below it
        assertEquals(app.getColor(R.color.p9_screen_background), ((ColorDrawable) fragment.getView().getBackground()).getColor());

        // a submitted query comes back to the main screen as a search intent
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, " Garden "));
        await(fragment);
        List<String> titles = Arrays.asList("Garden Hour", "Garden Hour: Spring", "Garden Hour: Summer");
        assertEquals(titles, fragment.resultsAdapter.titles);
        assertEquals(View.GONE, fragment.emptyView.getVisibility());
        // the same search again, as the search field's first focus event may run it once the answer has come, shows it again
        fragment.runSearch("Garden");
        assertEquals(titles, fragment.resultsAdapter.titles);

        // Picking the channels tab searches again: no channel is called that
        fragment.tabLayout.getTabAt(1).select();
        await(fragment);
        assertEquals(0, fragment.resultsAdapter.getItemCount());
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        assertEquals("No Channels results.", ((TextView) fragment.emptyView).getText().toString());

        fragment.runSearch("sport");
        await(fragment);
        assertEquals(Arrays.asList("Sport Two"), fragment.resultsAdapter.titles);

        // On now: the programme airing now whose title holds the query (Events Four is off air all day)
        fragment.tabLayout.getTabAt(2).select();
        fragment.runSearch("off air");
        await(fragment);
        assertEquals(Arrays.asList("Off air"), fragment.resultsAdapter.titles);

        // A blank query only clears what is shown
        fragment.runSearch("  ");
        assertEquals(0, fragment.resultsAdapter.getItemCount());
        assertEquals(View.GONE, fragment.emptyView.getVisibility());

        // An on-demand result's tap closes the search and opens the brand's page over the home, which
        // stops in its onCreate's hidden-string check (README)
        // (first failing: the error view says why, and its Try again, SearchResultsProviderCallback, searches again)
        fragment.tabLayout.getTabAt(0).select();
        Jni.bt_set_network_state(false);
        fragment.runSearch("Garden");
        await(fragment);
        assertEquals(View.VISIBLE, fragment.errorView.getVisibility());
        Jni.bt_set_network_state(true);
        java.util.ArrayList<View> retry = new java.util.ArrayList<>();
        fragment.errorView.findViewsWithText(retry, "Try again", View.FIND_VIEWS_WITH_TEXT);
        retry.stream().filter(android.widget.Button.class::isInstance).findFirst().get().performClick();
        await(fragment);
        assertEquals(View.GONE, fragment.errorView.getVisibility());
        RecyclerView results = fragment.getView().findViewById(R.id.search_results);
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1920);
        View garden = results.findViewHolderForAdapterPosition(0).itemView;
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> {
            garden.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        });
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(HomeFragment.class::isInstance).findFirst().get();
        Fragment page = home.getChildFragmentManager().findFragmentById(R.id.content_fragment_main);
        assertTrue(String.valueOf(page), page instanceof AssetDetailsFragment);
        assertEquals("brand-2", PackshotCache.get(page.getArguments().getInt("param_asset")).getId());
        assertEquals(ProductType.BRAND, PackshotCache.get(page.getArguments().getInt("param_asset")).getContentType());
    }

    /**
     * With the backend stopped a search fails with N001, whose buttons
     * (OfflineErrorActionButtonHelper) go to a dialog as Watch my downloads is one of them: Head to
     * settings opens the system's settings, Watch my downloads the offline screen in the main one's place.
     */
    @Test
    public void aSearchThatCannotReachTheBackendOffersTheDownloadsAndTheSettings() throws Exception {
        initDevice("Pixel 8");
        // on a network: the app has not gone offline
        LaunchScreen.setUpDevice(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.optionsMenu.findItem(R.id.action_search).expandActionView();
        shadowOf(Looper.getMainLooper()).idle();
        SearchFragment fragment = (SearchFragment) TVEApplication.getInstance().getTopMainFragment();
        backend.stop();
        fragment.runSearch("Garden");
        await(fragment);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Watch my downloads", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Try again", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(main.isFinishing());

        fragment.runSearch("Harbour");
        await(fragment);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OfflineActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /**
     * Signed in and past PlaybackLauncher.playChannel's hidden-string guard, a channel result's tap plays the
     * channel, and an On now result's its channel (Events Four's Off air)
     */
    @Test
    public void aChannelOrOnNowResultPlaysItsChannel() throws Exception {
        initDevice("Pixel 8");
        LoginRepository.updateLoginType(LoginRepository.LoginType.LOGGED_IN, "test");
        InstrumentedHttpURLConnectionImpl.methodCache.put(-1387966381, HomeMenuTest.class.getMethod("untampered"));
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.optionsMenu.findItem(R.id.action_search).expandActionView();
            shadowOf(Looper.getMainLooper()).idle();
            SearchFragment fragment = (SearchFragment) TVEApplication.getInstance().getTopMainFragment();
            RecyclerView results = fragment.getView().findViewById(R.id.search_results);
            String[] queries = {"sport", "off air"};
            String[] played = {"Sport Two", "Events Four"};
            for (int tab = 1; tab <= 2; tab++) {
                fragment.tabLayout.getTabAt(tab).select();
                fragment.runSearch(queries[tab - 1]);
                await(fragment);
                results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                results.layout(0, 0, 1080, 1920);
                results.findViewHolderForAdapterPosition(0).itemView.performClick();
                Intent player = null;
                for (int i = 0; i < 200 && (player = shadowOf((Application) app).getNextStartedActivity()) == null; i++) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                assertEquals(played[tab - 1], LivePlayerFragment.getChannel(player.getExtras()).getTitle());
            }
        } finally {
            InstrumentedHttpURLConnectionImpl.methodCache.clear();
            LoginRepository.updateLoginType(LoginRepository.LoginType.NOT_LOGGED_IN, "test");
        }
    }

    /** A new query while the last one still loads runs in its place (SearchViewModel.search cancels the one that loads) */
    @Test
    public void aNewQueryWhileOneLoadsRunsInItsPlace() throws Exception {
        initDevice("Pixel 8");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.optionsMenu.findItem(R.id.action_search).expandActionView();
        shadowOf(Looper.getMainLooper()).idle();
        SearchFragment fragment = (SearchFragment) TVEApplication.getInstance().getTopMainFragment();
        fragment.viewModel().search("Garden", SearchType.SEARCH_ON_DEMAND);
        fragment.viewModel.search("Harbour", SearchType.SEARCH_ON_DEMAND);
        await(fragment);
        assertEquals("Harbour Lights", fragment.resultsAdapter.titles.get(0));
    }

    /** The search field's X leaves an empty search: the cleared query's results do not come back as the field takes focus */
    @Test
    public void theSearchFieldsClearLeavesNoResults() throws Exception {
        initDevice("Pixel 8");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.optionsMenu.findItem(R.id.action_search).expandActionView();
        shadowOf(Looper.getMainLooper()).idle();
        SearchFragment fragment = (SearchFragment) TVEApplication.getInstance().getTopMainFragment();
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "Harbour"));
        await(fragment);
        assertEquals(4, fragment.resultsAdapter.getItemCount());
        main.findViewById(R.id.search_close_btn).performClick();
        await(fragment);
        assertEquals("", main.getSearchQuery());
        assertEquals(0, fragment.resultsAdapter.getItemCount());
    }
}
