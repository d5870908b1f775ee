/*
 * Builds the replay timeline's hour row: one time label per 30 minutes, starting at midnight seven
 * days ago and running for 15 days, each label scale × 30 pixels wide. The first label is blanked
 * and narrowed so the labels after it move left by half the measured text width of the second
 * label. A HoursRowLayoutTask is then posted to run on the container's message queue.
 */
package app;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.util.FontUtils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import o.DateUtil;

import androidx.core.content.ContextCompat;

public final class TimelineHoursRow {
    private static final int TEXT_COLOR = ContextCompat.getColor(TVEApplication.getInstance(), R.color.replay_time_line_item_color);
    private static final int TEXT_SIZE = ((Integer) TVEApplication.dispatch(new Object[]{Integer.valueOf(R.dimen.replay_hour_size)}, -1689409841, 1689409842, R.dimen.replay_hour_size)).intValue();

    LinearLayout container;

    private LinearLayout.LayoutParams itemParams;

    int itemWidth;
    final ReplayTimeline timeline;
    private int scale;

    public TimelineHoursRow(ReplayTimeline timeline, View view, int scale) {
        this.timeline = timeline;
        this.scale = scale;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.replay_timeline_container);
        this.container = linearLayout;
        // 15 days in minutes; one label every 30 minutes
        linearLayout.getLayoutParams().width = this.scale * 21600;
        this.itemWidth = this.scale * 30;
        // Height is WRAP_CONTENT and the label is centred vertically.
        this.itemParams = new LinearLayout.LayoutParams(this.itemWidth, -2);
        this.itemParams.gravity = 16;
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 11, 12 and 5 are HOUR_OF_DAY, MINUTE and DATE, so the start is today's
        // midnight moved back seven days.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.add(5, -7);
        Calendar calendar2 = (Calendar) calendar.clone();
        calendar2.add(5, 15);
        // The end sits one minute before the 15-day mark, so the loop adds 15 × 48 = 720 labels.
        // Their widths of scale × 30 add up to the container's scale × 21600.
        calendar2.add(12, -1);
        while (calendar.before(calendar2)) {
            String label = DateUtil.formatTime(calendar.getTime(), DateUtil.DateFormat.TIME);
            LinearLayout linearLayout2 = this.container;
            Context context = linearLayout2.getContext();
            TextView textView = new TextView(context);
            textView.setLayoutParams(this.itemParams);
            FontUtils.applyDefault(textView);
            textView.setText(label);
            textView.setTextColor(TEXT_COLOR);
            textView.setTextSize(0, TEXT_SIZE);
            linearLayout2.addView(textView);
            calendar.add(12, 30);
        }
        ((TextView) this.container.getChildAt(0)).setText("");
        Rect rect = new Rect();
        TextView textView2 = (TextView) this.container.getChildAt(1);
        textView2.getPaint().getTextBounds(textView2.getText().toString(), 0, textView2.getText().length(), rect);
        ((TextView) this.container.getChildAt(0)).setLayoutParams(new LinearLayout.LayoutParams(this.itemWidth - ((rect.right - rect.left) / 2), -2));
        this.container.post(new HoursRowLayoutTask(this));
    }
}
