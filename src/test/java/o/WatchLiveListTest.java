package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.NativeBackendTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.WatchLiveFragment;

/** Watch live (job 8): a row per genre, each filled with that genre's channels from the backend stand-in. */
public class WatchLiveListTest extends NativeBackendTestBase {

    @Test
    public void eachGenreListsItsChannelsAndAGenreWithNoneHidesItsHeader() throws Exception {
        initDevice("Tab 10");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        // as WatchLiveFragment.setChannels does with the genres that its ChannelRequest loaded
        TitleListAdapter adapter = new TitleListAdapter(new WatchLiveFragment(), Arrays.asList("Entertainment", "Sport", "Music"));
        list.setAdapter(adapter);
        for (int i = 0; i < 100 && adapter.items.size() < 6; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> rows = new ArrayList<>();
        for (Object item : adapter.items) {
            rows.add(item instanceof Channel ? ((Channel) item).getTitle() : "# " + item);
        }
        assertEquals(Arrays.asList("# Entertainment", "Channel One", "Events Four", "# Sport", "Sport Two", "# Music"), rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(TitleListAdapter.ViewType.CHANNEL.value, adapter.getItemViewType(1));
        TitleListAdapter.GenreViewHolder sport = (TitleListAdapter.GenreViewHolder) list.findViewHolderForAdapterPosition(3);
        assertEquals("Sport", sport.title.getText().toString());
        // every genre has ended loading, and Music brought no channel
        TitleListAdapter.GenreViewHolder music = (TitleListAdapter.GenreViewHolder) list.findViewHolderForAdapterPosition(5);
        assertEquals(View.GONE, music.title.getVisibility());
    }
}
