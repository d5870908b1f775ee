package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import o.ErrorView;

/** Remote recordings (job 17): the recordings list fills with the paired box's recordings from the backend stand-in. */
public class RecordingsListTest extends NativeBackendTestBase {

    @Test
    public void theListShowsTheBoxsRecordings() throws Exception {
        // a device with a paired box, as bt_init gets it after the pairing
        assertEquals(0, Jni.bt_init("default", app.getFilesDir().getAbsolutePath(), "device-1", "5.2.1", "100",
                "release", "Example", "Tab 10", "Living room", "London", 1, null, null, "box-1", null, 0, 0,
                new StringBuilder()));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_recordings, null);
        activity.setContentView(view);
        // RecordingFragment.onCreate/onCreateView's set-up, behind the screen's hidden-string check
        RecordingFragment fragment = new RecordingFragment();
        fragment.deleteSelection = new DeleteSelection();
        fragment.recyclerView = view.findViewById(R.id.recordings_list);
        fragment.refreshLayout = view.findViewById(R.id.recordings_refresh);
        fragment.progressView = view.findViewById(R.id.reset_pin_progress);
        ErrorView errorPanel = view.findViewById(R.id.recordings_error);
        Field errorPanelField = RecordingFragment.class.getDeclaredField("errorPanel");
        errorPanelField.setAccessible(true);
        errorPanelField.set(fragment, errorPanel);
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
        fragment.loadRecordings();
        RecordingAdapter adapter = fragment.recordingAdapter();
        for (int i = 0; i < 100 && adapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, adapter.getItemCount());
        assertEquals(View.GONE, fragment.progressView.getVisibility());
        assertEquals(View.GONE, errorPanel.getVisibility());
        assertEquals(true, fragment.canEdit);
        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        fragment.recyclerView.layout(0, 0, 1080, 1920);
        TextView row = (TextView) fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Harbour Lights", row.getText().toString());
    }
}
