package com.bt.tve.otg.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bt.tve.otg.NativeBackendTestBase;

import java.util.Arrays;

import o.SearchState;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Search (job 6): the toolbar's query through the native core to the backend, per tab. */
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
    public void eachTabShowsTheMatchesOfItsKind() throws Exception {
        initDevice("Pixel 8");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchFragment fragment = new SearchFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.runSearch(" Garden ");
        await(fragment);
        assertEquals(Arrays.asList("Garden Hour", "Garden Hour: Spring", "Garden Hour: Summer"),
                fragment.resultsAdapter.titles);
        assertEquals(View.GONE, fragment.emptyView.getVisibility());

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
    }
}
