package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The TV guide (job 7): its grid lays out the stand-in's channels, each with its programmes in time. */
public class GuideGridTest extends NativeBackendTestBase {

    @Test
    public void theGridShowsEachChannelAndItsProgrammesAtTheirTimes() throws Exception {
        initDevice("Tab 10");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_tv_guide, null);
        activity.setContentView(view);
        // the screen's size, as TVEApplication.setCurrentActivity measures it
        TVEApplication.getInstance().screenWidth = 1080;
        TVEApplication.getInstance().screenHeight = 1920;
        // TvGuideFragment.onCreateView's set-up of the grid, behind the screen's hidden-string check
        EpgLayoutManager controller = new EpgLayoutManager();
        controller.sourceId = "TV guide";
        controller.inflater = LayoutInflater.from(view.getContext());
        EpgLayoutManager.startCalendar = Calendar.getInstance();
        EpgLayoutManager.startCalendar.add(5, -7);
        EpgLayoutManager.startCalendar.set(11, 0);
        EpgLayoutManager.startCalendar.set(12, 0);
        EpgLayoutManager.startCalendar.set(13, 0);
        controller.viewportWidth = TVEApplication.getInstance().screenWidth;
        controller.viewportBottom = TVEApplication.getInstance().screenHeight;
        EpgLayoutManager.pixelsPerMinute = (controller.viewportWidth - EpgLayoutManager.leftOffset) / EpgLayoutManager.slotMinutes;
        controller.viewportTop = view.getResources().getDimensionPixelSize(2131166219);
        controller.updateVisibleRowCount();
        controller.timeHeader = view.findViewById(2131362865);
        controller.errorView = (ErrorView) view.findViewById(2131363303);
        if (TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(2131034115)) {
            controller.nowIndicator = view.findViewById(2131362305);
        } else {
            controller.nowIndicator = view.findViewById(2131362306);
        }
        controller.retryButton = (Button) view.findViewById(2131362308);
        controller.gridScroll = (LockableScrollView) view.findViewById(2131363304);
        controller.timelineScroll = (LockableHorizontalScrollView) view.findViewById(2131363245);
        controller.loadingOverlay = view.findViewById(2131362563);
        controller.gridContainer = (ViewGroup) view.findViewById(2131362168);
        controller.headerScroll = (LockableHorizontalScrollView) view.findViewById(2131362309);
        controller.programRows = (FrameLayout) view.findViewById(2131362303);
        controller.channelRows = (FrameLayout) view.findViewById(2131362085);
        controller.channelDividers = (FrameLayout) view.findViewById(2131362082);
        controller.gridView = view.findViewById(2131362160);
        controller.gridLayout = view.findViewById(2131362161);
        controller.appBar = (AppBarLayout) view.findViewById(2131361920);
        controller.dateSelector = new app.EpgDatePicker(controller, view, controller.viewportWidth, TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(2131034115), -1);
        controller.zoom = new GridZoom(EpgLayoutManager.pixelsPerMinute);
        controller.refreshButton = new app.ChannelFilterController(controller, view);
        controller.programRows.getLayoutParams().width = EpgLayoutManager.pixelsPerMinute * 21600;
        controller.rowDividers = (FrameLayout) view.findViewById(2131362302);
        controller.retryButton.setOnClickListener(new onRenderedFirstFrame(controller));
        controller.gridScroll.setScrollViewListener(new SizeChangeListener(controller));
        controller.headerScroll.setScrollViewListener(new TimelineScrollListener(controller));
        controller.timelineScroll.setScrollViewListener(new HeaderScrollListener(controller));
        controller.nowIndicatorHandler.post(controller.nowIndicatorUpdater);
        if (!TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(2131034115)) {
            app.EpgDatePicker dateSelector = controller.dateSelector;
            dateSelector.dateContainer.measure(0, 0);
            int measuredHeight = dateSelector.dateContainer.getMeasuredHeight();
            int dimensionPixelSize = TVEApplication.getInstance().getCurrentContext().getResources().getDimensionPixelSize(2131165417);
            controller.gridScroll.setPadding(0, measuredHeight + dimensionPixelSize, 0, 0);
        }
        controller.reloadFilters();
        // the programmes of channel 1 (its row is tagged with its number) where the guide starts, a week ago
        ViewGroup row = null;
        for (int i = 0; i < 100 && (row == null || row.getChildCount() < 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            row = (ViewGroup) controller.programRows.findViewWithTag(1);
        }
        List<String> channels = new ArrayList<>();
        for (TvChannel channel : controller.channels) {
            channels.add(channel.getTitle());
        }
        assertEquals(List.of("Channel One", "Sport Two", "Kids Three", "Events Four"), channels);
        View header = controller.channelRows.findViewWithTag(2);
        assertEquals("2", ((TextView) header.findViewById(R.id.channel_number)).getText().toString());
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

        // a programme's tap or long press plays its channel, and stops in PlaybackLauncher.playChannel's hidden-string guard
        View programme = row.getChildAt(row.getChildCount() - 1);
        for (Runnable press : List.<Runnable>of(programme::performClick, programme::performLongClick)) {
            RuntimeException guard = assertThrows(RuntimeException.class, press::run);
            assertTrue(Arrays.stream(guard.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals("playChannel")));
        }

        // another day picked, the guide's Now button takes it back to today (the picker's eighth day)
        app.EpgDatePicker dates = controller.dateSelector;
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        if (dates.useSpinner) {
            dates.spinner.setSelection(3);
        } else {
            dates.dateContainer.getChildAt(3).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, dates.selectedIndex);
        controller.retryButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(7, dates.selectedIndex);
    }
}
