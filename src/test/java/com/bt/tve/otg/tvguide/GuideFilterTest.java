/*
 * Builds the TV guide's layout in a bare activity and gives it to a ChannelFilterController whose
 * callback records each call in order. The test then starts a ChannelRequest on the EPG executor
 * and polls the main looper until the controller asks for the channels to be cleared. Only after
 * that does it read the spinner's genre list and the current selection.
 */
package com.bt.tve.otg.tvguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SpinnerAdapter;

import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.ChannelFilterController;
import app.ChannelRequest;
import o.TrackerEvent;

/** The TV guide's genre filter, in the guide's layout, against the backend stand-in's genres. */
public class GuideFilterTest extends NativeBackendTestBase {

    @Test
    public void theFilterOffersAllChannelsThenTheCataloguesGenres() throws Exception {
        initDevice("Tab 10");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The layout is inflated without a parent and then set as the content, so the view handed
        // to the controller sits in the activity's window.
        View guide = LayoutInflater.from(activity).inflate(R.layout.fragment_tv_guide, null);
        activity.setContentView(guide);
        // Records "clear" for each clearChannels call and the genre for each onChannelSelected
        // call, in call order, so the test can check which call came first.
        List<String> calls = new ArrayList<>();
        ChannelFilterController filter = new ChannelFilterController(new ChannelFilterController.Callback() {
            @Override
            public void clearChannels() {
                calls.add("clear");
            }

            @Override
            public void onChannelSelected(String genre) {
                calls.add(genre);
            }

            // Loading state is not checked here, so this callback does nothing.
            @Override
            public void setLoading(boolean loading) {
            }
        }, guide);
        // as the guide grid starts it (EpgLayoutManager.reloadFilters)
        (filter.pendingItem = new ChannelRequest(false, filter)).setExecutor(TrackerEvent.ExecutorType.EPG);
        // Polls at most 100 times at 50 ms, about five seconds, and idles the main looper each
        // round so posted callbacks run; it stops as soon as "clear" is recorded.
        for (int i = 0; i < 100 && !calls.contains("clear"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("the guide is told to load its channels once the genres are in", "clear", calls.get(0));
        SpinnerAdapter genres = filter.spinner.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < genres.getCount(); i++) {
            names.add(genres.getItem(i).toString());
        }
        // The controller's own all-channels entry heads the list, ahead of the catalogue's genres.
        assertEquals(ChannelFilterController.allChannels, names.get(0));
        assertTrue(names.contains("News"));
        // the catalogue's own "All channels" is not offered twice
        assertEquals(1, names.stream().filter(name -> name.equalsIgnoreCase("All channels")).count());
        // After loading, the selection is left on all channels.
        assertEquals(ChannelFilterController.allChannels, filter.selectedChannel);
    }
}
