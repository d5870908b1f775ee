package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.LaunchScreen;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;
import com.bt.tve.otg.util.AppState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.AssetDetailsFragment;
import app.HomeFragment;
import app.NavigationManager;
import app.WatchLiveFragment;

/**
 * The TV guide, as its user opens it from the main screen's TV Guide tab past the pages'
 * hidden-string checks: watch live's "TV guide" button opens the grid, which lays out the stand-in's
 * channels, each with its programmes at their times, a day and a genre at a time.
 */
public class GuideGridTest extends NativeBackendTestBase {
    /** Where the main screen's pages go */
    static FragmentManager pages;

    /**
     * The channels page of the TV Guide tab (its menu context "channels", as TabContainerFragment opens
     * it), in the main screen's content frame, past its hidden-string check.
     */
    static View openWatchLive(Application app) throws Exception {
        return openWatchLive(app, () -> { });
    }

    /** The same, with `onDevice` run once the device is set up, before the app starts */
    static View openWatchLive(Application app, Runnable onDevice) throws Exception {
        LaunchScreen.setUpDevice(app);
        onDevice.run();
        LaunchScreen.pastStateCheck(app);
        Jni.bt_get_app_config(new StringBuilder());
        // the start-up's state, which the pages read their menus through
        AppState.getInstance().initialised = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        waitFor(() -> home.tabLayout.getTabCount() > 0);
        WatchLiveFragment page = new WatchLiveFragment();
        Bundle arguments = new Bundle();
        arguments.putString("menu_context", "channels");
        page.setArguments(arguments);
        NavigationManager.addFragment(page, false, WatchLiveFragment.class.getName());
        pages = home.getChildFragmentManager();
        pastCheck(pages, WatchLiveFragment.class.getName());
        return show(page);
    }

    /** The grid, as watch live's "TV guide" button opens it, once channel 1's programmes stand in it */
    private View openGuide() throws Exception {
        initDevice("Tab 10");
        openWatchLive((Application) app).findViewById(R.id.channel_tab_btn_two).performClick();
        View view = show(pastCheck(pages, TvGuideFragment.class.getName()));
        ViewGroup programmes = view.findViewById(R.id.guide_programmes);
        // the programmes of channel 1 (its row is tagged with its number) where the guide opens, now
        waitFor(() -> programmes.findViewWithTag(1) != null && ((ViewGroup) programmes.findViewWithTag(1)).getChildCount() > 1);
        return view;
    }

    @Test
    public void theGridShowsEachChannelsProgrammesAtTheirTimesForADayAndAGenre() throws Exception {
        View view = openGuide();
        TvGuideFragment guide = (TvGuideFragment) pages.findFragmentByTag(TvGuideFragment.class.getName());
        ViewGroup programmes = view.findViewById(R.id.guide_programmes);
        assertEquals(List.of("1", "2", "3", "4"), channelNumbers(view));
        // it opens at now on today, under its time row: a label every half hour from the midnight a week ago
        View grid = view.findViewById(R.id.guide_programme_scroll);
        View hours = view.findViewById(R.id.guide_time_scroll);
        assertEquals(EpgLayoutManager.timeOffsetPx(7), grid.getScrollX());
        ViewGroup labels = view.findViewById(R.id.replay_timeline_container);
        assertEquals(15 * 48, labels.getChildCount());
        assertEquals("01:30", ((TextView) labels.getChildAt(3)).getText().toString());
        assertEquals(grid.getScrollX(), hours.getScrollX());
        ViewGroup row = programmes.findViewWithTag(1);
        List<String> schedule = List.of("Night News", "Early Report", "Breakfast Live", "Cooking Today",
                "Afternoon Film", "Quiz Hour", "Harbour Lights", "Late News");
        long guideStart = Math.floorDiv(EpgLayoutManager.startCalendar.getTimeInMillis(), 60000L);
        int shown = 0;
        for (int i = 0; i < row.getChildCount(); i++) {
            EpgEvent event = (EpgEvent) row.getChildAt(i).getTag(R.id.tag_play_now);
            if (event.isFiller) {
                continue;
            }
            shown++;
            assertEquals(1, event.channelNumber);
            assertTrue(event.mTitle, schedule.contains(event.mTitle));
            // placed at its start time
            long minutes = Math.floorDiv(event.mStart.getTime(), 60000L) - guideStart;
            assertEquals(event.mTitle, minutes * EpgLayoutManager.pixelsPerMinute, (long) row.getChildAt(i).getX());
        }
        assertTrue(shown >= 2);
        // the channel column is leftOffset wide, the grid and its time row start right of it, and the now line (the
        // phone's) runs down the grid there, over channel 1's programme on now
        layOut(view.getRootView());
        View channels = view.findViewById(R.id.guide_channels);
        assertEquals(EpgLayoutManager.leftOffset, channels.getWidth());
        assertEquals(channels.getRight(), grid.getLeft());
        assertEquals(channels.getRight(), hours.getLeft());
        View line = view.findViewById(R.id.guide_now_line_phone);
        int[] at = new int[2];
        line.getLocationOnScreen(at);
        int nowX = at[0];
        assertTrue(nowX > channels.getRight() && nowX < grid.getRight());
        assertEquals(grid.getHeight(), line.getHeight());
        assertTrue(onNowAt(row, nowX));

        // the day before yesterday: the grid goes to that day at the time it is now, where that day's programmes stand
        layOut(view.getRootView());
        // past the spinner's guard against the picker's own selection (cleared 100 ms after it)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ((Spinner) view.findViewById(R.id.guide_date_spinner)).setSelection(5);
        // the spinner tells its pick in its next layout
        layOut(view.getRootView());
        long dayStart = guideStart + 5 * 1440;
        waitFor(() -> startsOn(programmes.findViewWithTag(1), dayStart));
        assertEquals(EpgLayoutManager.timeOffsetPx(5), grid.getScrollX());
        // the time row moves with it
        assertEquals(grid.getScrollX(), hours.getScrollX());
        assertTrue(startsOn(programmes.findViewWithTag(1), dayStart));
        // the guide's Now button takes it back to today (the picker's eighth day) at the time it is now
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        view.findViewById(R.id.guide_now).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(EpgLayoutManager.timeOffsetPx(7), grid.getScrollX());

        // the programme next (no catch-up), which a finger scrolls the grid to: its tap (or long press) opens its
        // overlay, whose record actions ask the paired box to record it once confirmed; unpaired, the box's refusal
        // puts the button back
        long next = nowNext(1, 1).getLong("startTime") * 1000;
        scrollTo(view, next);
        waitFor(() -> programme(programmes.findViewWithTag(1), start -> start.getTime() == next) != null);
        View later = programme(programmes.findViewWithTag(1), start -> start.getTime() == next);
        EpgEvent programme = (EpgEvent) later.getTag(R.id.tag_play_now);
        assertTrue(later.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        EpgOverlayDialogFragment overlay = (EpgOverlayDialogFragment) guide.requireActivity().getSupportFragmentManager()
                .findFragmentByTag(EpgOverlayDialogFragment.class.getName());
        View card = overlay.requireView();
        assertEquals(programme.mTitle, ((TextView) card.findViewById(R.id.title_secondary)).getText().toString());
        // with its details: its length and its strapline
        TextView strapline = card.findViewById(R.id.strapline);
        waitFor(() -> strapline.length() > 0);
        assertEquals("Duration: 180 min", ((TextView) card.findViewById(R.id.duration)).getText().toString());
        assertTrue(strapline.isShown());
        View recordOnce = card.findViewById(R.id.record_once);
        assertEquals(View.VISIBLE, recordOnce.getVisibility());
        record(recordOnce);
        waitFor(recordOnce::isEnabled);
        assertTrue(recordOnce.isEnabled());
        ConnectivityProvider refusal = guide.requireActivity().getSupportFragmentManager()
                .findFragmentByTag("fragment_error").requireArguments().getParcelable("param_errorresponse");
        assertEquals("Y101", refusal.getErrorCode());
        assertEquals(0, Jni.bttv_yv_cloud_pair("yv-4821", "127.0.0.1", 8080, "", new StringBuilder()));
        record(recordOnce);
        waitFor(() -> recordings().contains(programme.mId));
        assertTrue(recordings(), recordings().contains("\"programId\":\"" + programme.mId + "\""));
        assertFalse(recordOnce.isEnabled());
        overlay.dismiss();
        // its long press opens it again
        assertTrue(later.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        Fragment reopened = guide.requireActivity().getSupportFragmentManager()
                .findFragmentByTag(EpgOverlayDialogFragment.class.getName());
        assertTrue(reopened != null && reopened != overlay);
        ((EpgOverlayDialogFragment) reopened).dismiss();

        // a genre: the grid holds its channels only
        Spinner genres = view.findViewById(R.id.guide_filter_spinner);
        for (int i = 0; i < genres.getCount(); i++) {
            if (genres.getItemAtPosition(i).toString().equals("Sport")) genres.setSelection(i);
        }
        waitFor(() -> channelNumbers(view).equals(List.of("1", "2")));
        assertEquals(List.of("1", "2"), channelNumbers(view));

        // the guide, opened again, marks the programme recorded
        view.findViewById(R.id.channel_tab_btn_one).performClick();
        show(pastCheck(pages, WatchLiveFragment.class.getName())).findViewById(R.id.channel_tab_btn_two).performClick();
        View again = show(pastCheck(pages, TvGuideFragment.class.getName()));
        ViewGroup programmesAgain = again.findViewById(R.id.guide_programmes);
        scrollTo(again, next);
        waitFor(() -> programme(programmesAgain.findViewWithTag(1), start -> start.getTime() == next) != null);
        ViewGroup tile = programme(programmesAgain.findViewWithTag(1), start -> start.getTime() == next).findViewById(R.id.tile_container);
        assertTrue(tile.getChildAt(0) instanceof IconTextView);
    }

    /**
     * A programme on now plays its channel live, as a tap on the channel's row does, and a past one with
     * catch-up plays its catch-up asset: its details page opens to play it. Each play stops in its
     * hidden-string check (the channel's in PlaybackLauncher.playChannel, the page's in its onCreate).
     */
    @Test
    public void aProgrammeOnNowOrAChannelPlaysTheChannelAndACatchUpPlaysItsAsset() throws Exception {
        View view = openGuide();
        ViewGroup row = ((ViewGroup) view.findViewById(R.id.guide_programmes)).findViewWithTag(1);
        layOut(view.getRootView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        view.findViewById(R.id.guide_now).performClick();
        long now = System.currentTimeMillis();
        waitFor(() -> programme(row, start -> start.getTime() <= now && now < start.getTime() + 3 * 3600000L) != null);
        View onNow = programme(row, start -> start.getTime() <= now && now < start.getTime() + 3 * 3600000L);
        for (View play : List.of(onNow, ((ViewGroup) view.findViewById(R.id.guide_channels)).findViewWithTag(1))) {
            RuntimeException guard = assertThrows(RuntimeException.class, play::performClick);
            assertTrue(Arrays.stream(guard.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals("playChannel")));
        }
        // a past programme with catch-up (the day before yesterday's Harbour Lights, 18:00 to 21:00), which a finger
        // scrolls the grid to: its tap plays its catch-up
        long harbour = LocalDate.now(ZoneOffset.UTC).minusDays(2).atTime(18, 0).toEpochSecond(ZoneOffset.UTC) * 1000;
        scrollTo(view, harbour);
        waitFor(() -> programme(row, start -> start.getTime() == harbour) != null);
        View catchup = programme(row, start -> start.getTime() == harbour);
        assertTrue(catchup.performClick());
        Fragment details = pastCheck(pages, AssetDetailsFragment.CLASS_NAME);
        assertEquals("brand-1-s1-e1", details.requireArguments().getString("autoPlayAssetId"));
    }

    /** A guide whose view was built without its menu (the app restarting) builds no grid, and saves its state as today. */
    @Test
    public void aGuideBuiltWithoutItsMenuSavesItsState() throws Exception {
        openWatchLive((Application) app);
        NavigationManager.addFragment(new TvGuideFragment(), false, TvGuideFragment.class.getName());
        Fragment guide = pastCheck(pages, TvGuideFragment.class.getName());
        show(guide);
        Bundle state = new Bundle();
        guide.onSaveInstanceState(state);
        assertEquals(-1, state.getInt("selected_date-index"));
    }

    /** The first programme of the row whose start time is as asked */
    private static View programme(ViewGroup row, java.util.function.Predicate<java.util.Date> start) {
        if (row == null) return null; // a guide just shown has no rows until it is laid out
        for (int i = 0; i < row.getChildCount(); i++) {
            EpgEvent event = (EpgEvent) row.getChildAt(i).getTag(R.id.tag_play_now);
            if (!event.isFiller && start.test(event.mStart)) return row.getChildAt(i);
        }
        return null;
    }

    /** Whether a programme of the row stands at the screen's x */
    private static boolean onNowAt(ViewGroup row, int x) {
        int[] at = new int[2];
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).getLocationOnScreen(at);
            if (at[0] <= x && x < at[0] + row.getChildAt(i).getWidth()) return true;
        }
        return false;
    }

    /** Scrolls the grid with a finger to the given time */
    private static void scrollTo(View view, long time) {
        View scroll = view.findViewById(R.id.guide_programme_scroll);
        // a guide just shown first lays out and scrolls to now (the hours row's posted task)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        scroll.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        scroll.scrollTo((int) ((time - EpgLayoutManager.startCalendar.getTimeInMillis()) / 60000) * EpgLayoutManager.pixelsPerMinute, 0);
        scroll.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Taps a record action and confirms its prompt. */
    static void record(View action) {
        action.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Whether a programme of the row starts on the day that starts at the minute given */
    private static boolean startsOn(ViewGroup row, long dayStart) {
        for (int i = 0; i < row.getChildCount(); i++) {
            EpgEvent event = (EpgEvent) row.getChildAt(i).getTag(R.id.tag_play_now);
            long start = Math.floorDiv(event.mStart.getTime(), 60000L);
            if (!event.isFiller && start >= dayStart && start < dayStart + 1440) return true;
        }
        return false;
    }

    /** The channel numbers of the grid's rows. */
    private static List<String> channelNumbers(View guide) {
        List<String> numbers = new ArrayList<>();
        ViewGroup channels = guide.findViewById(R.id.guide_channels);
        for (int i = 0; i < channels.getChildCount(); i++) {
            TextView number = channels.getChildAt(i).findViewById(R.id.channel_number);
            if (number != null) numbers.add(number.getText().toString());
        }
        return numbers;
    }

    /** The page's view as its onCreateView makes it, in the main screen's content frame. */
    static View show(Fragment page) {
        ViewGroup frame = page.requireActivity().findViewById(R.id.content_fragment_main);
        View view = page.onCreateView(LayoutInflater.from(page.requireContext()), frame, null);
        frame.removeAllViews();
        frame.addView(view);
        layOut(page.requireActivity().getWindow().getDecorView());
        return view;
    }

    /** A layout pass of the screen, as a frame would run it (the paused looper runs none by itself). */
    static void layOut(View screen) {
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
