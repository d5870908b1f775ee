package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import o.DeleteBarView;
import o.ErrorView;

/** Remote recordings (job 17): the recordings list fills with the paired box's recordings from the backend stand-in, and a swiped or ticked one is deleted. */
public class RecordingsListTest extends NativeBackendTestBase {

    private Activity activity;
    private ErrorView errorPanel;

    /** RecordingFragment.onCreate/onCreateView's set-up, behind the screen's hidden-string check; the list loaded. */
    private RecordingFragment loadedList() throws Exception {
        // a device with a paired box, as bt_init gets it after the pairing
        assertEquals(0, Jni.bt_init("default", app.getFilesDir().getAbsolutePath(), "device-1", "5.2.1", "100",
                "release", "Example", "Tab 10", "Living room", "London", 1, null, null, "box-1", null, 0, 0,
                new StringBuilder()));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_recordings, null);
        activity.setContentView(view);
        RecordingFragment fragment = new RecordingFragment();
        fragment.deleteSelection = new DeleteSelection();
        fragment.recyclerView = view.findViewById(R.id.recordings_list);
        fragment.refreshLayout = view.findViewById(R.id.recordings_refresh);
        fragment.progressView = view.findViewById(R.id.reset_pin_progress);
        errorPanel = view.findViewById(R.id.recordings_error);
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
        return fragment;
    }

    @Test
    public void theListShowsTheBoxsRecordings() throws Exception {
        RecordingFragment fragment = loadedList();
        assertEquals(View.GONE, fragment.progressView.getVisibility());
        assertEquals(View.GONE, errorPanel.getVisibility());
        assertEquals(true, fragment.canEdit);
        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        fragment.recyclerView.layout(0, 0, 1080, 1920);
        TextView row = (TextView) fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Harbour Lights", row.getText().toString());

        // a swipe whose undo lapses deletes the recording on the box, and the list shows its empty message
        fragment.onItemSwiped(0);
        fragment.onSwipeDeleteConfirmed();
        assertDeletedOnTheBox();
    }

    @Test
    public void aTickedRecordingIsDeletedFromTheDeleteBar() throws Exception {
        RecordingFragment fragment = loadedList();
        fragment.deleteBar = new DeleteBarView(activity);
        fragment.onItemSelectionChanged(fragment.recordingAdapter().items.get(0), true);
        // the Delete button of the prompt that the delete bar's Delete opens (showDeleteConfirmation,
        // on the screen's context, which its stopped onCreate leaves unset)
        new RemoveSelectedClickListener(fragment).onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, fragment.recordingAdapter().getItemCount());
        assertEquals(View.GONE, fragment.deleteBar.getVisibility());
        assertDeletedOnTheBox();
    }

    private void assertDeletedOnTheBox() throws Exception {
        int left = 1;
        for (int i = 0; i < 100 && left > 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            StringBuilder recordings = new StringBuilder();
            Jni.bttv_get_recordings(null, null, "", true, recordings);
            left = new JSONObject(recordings.toString()).getJSONArray("items").length();
        }
        assertEquals(0, left);
        assertEquals(View.VISIBLE, errorPanel.getVisibility());
        assertEquals(activity.getString(R.string.recordings_empty_title), errorPanel.messageView.getText().toString());
    }
}
