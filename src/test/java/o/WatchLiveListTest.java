package o;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Watch live (job 8), the TV Guide tab's channels page past its hidden-string check: it loads its
 * genres itself (the sports genres: bttv_get_genres with isRequestSportsGenre set), then a row per
 * genre, each filled with that genre's channels from the backend stand-in.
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
        assertEquals(Arrays.asList("# Sport", "Sport Two"), rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(TitleListAdapter.ViewType.CHANNEL.value, adapter.getItemViewType(1));
        TitleListAdapter.GenreViewHolder sport = (TitleListAdapter.GenreViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Sport", sport.title.getText().toString());
        assertEquals(View.VISIBLE, sport.title.getVisibility());
    }
}
