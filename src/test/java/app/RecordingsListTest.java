package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;
import com.bt.tve.otg.util.AppState;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import o.ConnectivityProvider;
import o.ErrorDialog;
import o.EpgOverlayDialogFragment;
import o.MyTvMenuFragment;
import o.RecordingsHistoryFragment;
import o.TrackerEvent;
import o.RecordRequest;

/**
 * Remote recordings: My TV's recordings tab in the main screen, past its page's hidden-string
 * check: the recorded list with the box's recordings, shown anew when its tab or My TV's is tapped again, a programme asked for from the guide named from
 * the catalogue in the scheduled list and the history, a recording opened in the programme overlay, and a swiped and a ticked recording deleted; a
 * deletion that the box refuses shows its error and keeps the row.
 */
public class RecordingsListTest extends NativeBackendTestBase {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The page that the manager adds under the tag, past its onCreate's hidden-string check (where
     * what its onCreate sets is set), then taken on by the manager to the screen's state: its view,
     * onViewCreated and onResume, as once the check passes.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(FragmentManager manager, String tag, Consumer<T> pastOnCreate) throws Exception {
        T page = (T) pastCheck(manager, tag);
        pastOnCreate.accept(page);
        manager.beginTransaction().setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow();
        return page;
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static List<String> titles(RecyclerView list, int id) {
        layOut(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(id);
            titles.add(title.getText().toString());
        }
        return titles;
    }

    /** A tab of the recordings page: the list it shows, past that list's own hidden-string check. */
    private static RecyclerView openTab(MainActivity main, RecordingsMenuFragment recordings, int tab) throws Exception {
        // the page selects its current tab itself
        if (recordings.currentTabPosition != tab) {
            recordings.tabLayout.getTabAt(tab).select();
        }
        Fragment list = tab < 2 ? shown(recordings.getChildFragmentManager(), RecordingsListFragment.TAG, (RecordingsListFragment recorded) -> {
            recorded.deleteSelection = new DeleteSelection();
            recorded.viewModel = new ViewModelProvider(main).get(RecordingsViewModel.class);
        }) : shown(recordings.getChildFragmentManager(), RecordingsHistoryFragment.TAG, page -> { });
        layOut(list.requireView());
        RecyclerView rows = list.requireView().findViewById(list instanceof RecordingsListFragment ? R.id.recordings_list : R.id.recordings_history_list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return rows;
    }

    /** The toolbar's Edit, the first row ticked (its action area), then the delete bar's Delete and its prompt's delete */
    private static void deleteTicked(MainActivity main, RecyclerView rows) {
        shadowOf(main).clickMenuItem(R.id.action_edit);
        layOut(rows);
        rows.getChildAt(0).findViewById(R.id.download_action_area).performClick();
        ((ViewGroup) main.deleteBarView).getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myTvsRecordingsTabListsTheBoxsRecordingsTheScheduledOnesAndTheHistory() throws Exception {
        // a device with a paired box, as bt_init gets it after the pairing, and the app config
        assertEquals(0, Jni.bt_init("default", app.getFilesDir().getAbsolutePath(), "device-1", "5.2.1", "100",
                "release", "Example", "Tab 10", "Living room", "London", 1, null, null, "box-1", null, 0, 0,
                new StringBuilder()));
        Jni.bt_get_app_config(new StringBuilder());
        // the start-up's set-up of the app state, which the pages' arguments read
        AppState.getInstance().initialised = true;
        // signed in: a tap on a selected tab of My TV does nothing signed out
        com.bt.tve.otg.login.LoginRepository.updateLoginType(com.bt.tve.otg.login.LoginRepository.LoginType.LOGGED_IN, "test");
        // today's first programme of Channel One, asked to be recorded as the guide asks it
        String programme = "101-" + LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
        Programme today = Programme.create(1, 0, 0);
        today.mProgrammeId = programme;
        today.mRecord = java.util.Map.of("event", programme);
        RecordRequest record = new RecordRequest(today, false, false, item -> { });
        record.setExecutor(TrackerEvent.ExecutorType.YOUVIEW);
        waitFor(() -> record.getStatus() == android.os.AsyncTask.Status.FINISHED);

        // My TV, the home's Downloads tab, past its page's hidden-string check (and its first tab's):
        // its recordings tab shows the recordings page, on its recorded tab
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        waitFor(() -> home.tabLayout.getTabCount() > 3);
        home.tabLayout.getTabAt(3).select();
        MyTvMenuFragment myTv = shown(home.getChildFragmentManager(), "Downloads", page -> { });
        pastCheck(myTv.getChildFragmentManager(), "tabbed_content_tag");
        myTv.tabLayout.getTabAt(1).select();
        RecordingsMenuFragment recordings = shown(myTv.getChildFragmentManager(), "tabbed_content_tag", page -> { });
        // a tap on My TV's selected tab shows its page anew
        myTv.tabLayout.getTabAt(1).select();
        recordings = shown(myTv.getChildFragmentManager(), "tabbed_content_tag", page -> { });
        assertEquals("Scheduled", ((TextView) recordings.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tab_title)).getText().toString());

        RecyclerView recorded = openTab(main, recordings, 0);
        assertEquals(List.of("Harbour Lights", "Night News"), titles(recorded, R.id.title));
        // paused and resumed, the main screen still shows the recorded list (its tab loads it again)
        screen.pause().resume();
        recorded = openTab(main, recordings, 0);
        assertEquals(List.of("Harbour Lights", "Night News"), titles(recorded, R.id.title));
        assertEquals(List.of("Recorded", "Recording requested"), titles(recorded, R.id.record_status));
        // a tap on the selected tab shows its list anew
        recordings.tabLayout.getTabAt(0).select();
        recorded = openTab(main, recordings, 0);
        assertEquals(List.of("Harbour Lights", "Night News"), titles(recorded, R.id.title));
        // a recording's row opens the programme overlay on it
        recorded.getChildAt(1).findViewById(R.id.download_action_area).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EpgOverlayDialogFragment overlay = (EpgOverlayDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(EpgOverlayDialogFragment.class.getName());
        assertEquals("Night News", ((TextView) overlay.requireView().findViewById(R.id.title_secondary)).getText().toString());
        overlay.dismissNow();
        RecyclerView scheduled = openTab(main, recordings, 1);
        assertEquals(List.of("Night News"), titles(scheduled, R.id.title));
        RecyclerView history = openTab(main, recordings, 2);
        assertEquals(List.of("Harbour Lights", "Night News"), titles(history, R.id.recording_history_programme));
        assertEquals("Channel One, 1 Dec 20:00", titles(history, R.id.recording_history_channel_time).get(0));

        // a swipe on the recorded list whose undo lapses deletes the recording on the box
        RecyclerView rows = openTab(main, recordings, 0);
        RecordingsListFragment list = (RecordingsListFragment) recordings.getChildFragmentManager().findFragmentById(R.id.content_area);
        list.onItemSwiped(0);
        list.onSwipeDeleteConfirmed();
        int left = 2;
        for (int i = 0; i < 100 && left > 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            StringBuilder all = new StringBuilder();
            Jni.bttv_get_recordings(null, null, "", true, all);
            left = new JSONObject(all.toString()).getJSONArray("items").length();
        }
        assertEquals(1, left);

        // unpaired, the box refuses to delete the other one: its error shows as the app's errors do, and its row stays
        assertEquals(0, Jni.bt_init("default", app.getFilesDir().getAbsolutePath(), "device-1", "5.2.1", "100",
                "release", "Example", "Tab 10", "Living room", "London", 1, null, null, null, null, 0, 0, new StringBuilder()));
        deleteTicked(main, rows);
        waitFor(() -> DialogManager.findDialog(ErrorDialog.class.getName()) != null);
        assertEquals("Y101", ((ConnectivityProvider) DialogManager.findDialog(ErrorDialog.class.getName())
                .getArguments().getParcelable("param_errorresponse")).getErrorCode());
        assertEquals(List.of("Night News"), titles(rows, R.id.title));

        // paired again, the toolbar's Edit, its row ticked, then the delete bar's Delete and its prompt's delete it
        assertEquals(0, Jni.bt_init("default", app.getFilesDir().getAbsolutePath(), "device-1", "5.2.1", "100",
                "release", "Example", "Tab 10", "Living room", "London", 1, null, null, "box-1", null, 0, 0, new StringBuilder()));
        deleteTicked(main, rows);
        assertEquals(0, list.recordingAdapter().getItemCount());
        for (int i = 0; i < 100 && left > 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            StringBuilder all = new StringBuilder();
            Jni.bttv_get_recordings(null, null, "", true, all);
            left = new JSONObject(all.toString()).getJSONArray("items").length();
        }
        assertEquals(0, left);
    }
}
