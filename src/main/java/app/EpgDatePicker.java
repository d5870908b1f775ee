/*
 * Builds a guide day picker over fifteen days, from seven days back to seven ahead, either as a
 * spinner or as a row of tappable date views, chosen once by useSpinner. The chosen day lives in
 * selectedIndex, where 7 is today. Spinner picks store the index and call the
 * DateSelectionListener, and opening or closing the popup toggles an optional progress view and
 * reports visibility. In row mode, selectDate moves the highlight between child views through the
 * static style helpers and scrolls the row.
 */
package app;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.reporting.Analytics;
import o.AnalyticsEvent;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bt.tv.common.reporting.Log;

import java.util.Calendar;
import java.util.Locale;

public final class EpgDatePicker {

    private static final String TAG = "EPGDatePicker";
    /**
     * Stays -1 only until the constructor ends, after which it is 7 when no initial selection was
     * given and otherwise the given value.
     */
    public int selectedIndex = -1;
    public final DateSelectionListener listener;
    /**
     * Used by selectDate to centre the chosen date, since the scroll target is moved back by half
     * of it.
     */
    final int itemWidth;
    /**
     * Pixel sizes for the date number text, passed with COMPLEX_UNIT_PX and read once when the
     * class loads.
     */
    private static final int TEXT_SIZE_UNSELECTED =
            ((Integer) TVEApplication.dispatch(
                    new Object[]{2131166198},
                    -1689409841,
                    1689409842,
                    2131166198
            )).intValue();
    private static final int TEXT_SIZE_SELECTED =
            ((Integer) TVEApplication.dispatch(
                    new Object[]{2131166198},
                    -1689409841,
                    1689409842,
                    2131166198
            )).intValue();
    /**
     * Only set in row mode, while spinner is only set in spinner mode, so each mode leaves the
     * other field null.
     */
    public LinearLayout dateContainer;
    public final boolean useSpinner;
    public GuardedSpinner spinner;

    /**
     * Gets the chosen index from 0 to 14, with 7 as today, and whether the spinner popup is open.
     */
    public interface DateSelectionListener {
        void onDateSelected(int index);

        void onPickerVisibilityChanged(boolean isVisible);
    }

    public EpgDatePicker(
            DateSelectionListener listener,
            View rootView,
            int itemWidth,
            boolean useSpinner,
            int initialSelection
    ) {
        this.listener = listener;
        this.itemWidth = itemWidth;
        this.useSpinner = useSpinner;
        if (useSpinner) {
            this.spinner = (GuardedSpinner) rootView.findViewById(R.id.guide_date_spinner);
            View dateProgressBar = rootView.findViewById(R.id.guide_picker_progress);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectedIndex = position;
                    // Analytics fire only when the listener is an EpgScreen, but the listener is
                    // told of every pick.
                    if (listener instanceof EpgScreen) {
                        Analytics.track(AnalyticsEvent.EPG_DATESELECT);
                    }
                    listener.onDateSelected(selectedIndex);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            spinner.setSpinnerEventsListener(new GuardedSpinner.SpinnerEventsListener() {
                @Override
                public void onPopupOpened() {
                    if (dateProgressBar != null) dateProgressBar.setVisibility(View.VISIBLE);
                    listener.onPickerVisibilityChanged(true);
                    // Opening the popup turns the shown text back to white, dropping any highlight
                    // set by setActive.
                    updateSpinnerTextColor(false);
                }

                @Override
                public void onPopupClosed() {
                    if (dateProgressBar != null) dateProgressBar.setVisibility(View.GONE);
                    listener.onPickerVisibilityChanged(false);
                }
            });
            // For example, if today is the 10th, index 0 is the 3rd and index 14 is the 17th, and
            // Calendar.add carries these across month ends.
            String[] models = new String[15];
            Calendar iterator = Calendar.getInstance();
            iterator.add(Calendar.DATE, -7);
            for (int i = 0; i < models.length; i++) {
                String day = iterator.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
                // Locale.UK keeps the day number at two digits, so 3 becomes 03, while day and
                // month names follow the device locale.
                String date = String.format(Locale.UK, "%02d", iterator.get(Calendar.DAY_OF_MONTH));
                String month = iterator.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault());
                // The list starts a week back, so index 7 is today
                if (i == 7) {
                    TVEApplication.getInstance();
                    models[i] = "Today";
                } else {
                    models[i] = day + " " + date + " " + month;
                }
                iterator.add(Calendar.DATE, 1);
            }
            ArrayAdapter<String> spinnerAdapter = new StyledArrayAdapter<>(
                    spinner.getContext(),
                    R.layout.channel_filter_spinner_item,
                    models
            );
            spinnerAdapter.setDropDownViewResource(R.layout.settings_spinner_item);
            spinner.setAdapter(spinnerAdapter);
        } else {
            dateContainer = rootView.findViewById(R.id.date_container);
            Calendar iterator = Calendar.getInstance();
            iterator.add(Calendar.DATE, -7);
            LayoutInflater inflater = LayoutInflater.from(dateContainer.getContext());
            for (int i = 0; i < 15; i++) {
                View dateView = inflater.inflate(R.layout.epg_date_item, dateContainer, false);
                String day = iterator.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
                String date = String.format(Locale.UK, "%02d", iterator.get(Calendar.DAY_OF_MONTH));
                if (i == 7) {
                    TVEApplication.getInstance();
                    // Only the day name becomes Today, and the number still shows today's date.
                    day = "Today";
                }
                ((TextView) dateView.findViewById(R.id.date_day_text_view)).setText(day);
                ((TextView) dateView.findViewById(R.id.date_number_text_view)).setText(date);
                // selectDate reads this tag back as the new selectedIndex.
                dateView.setTag(i);
                dateView.setOnClickListener(new DateClickListener(this));
                dateContainer.addView(dateView);
                iterator.add(Calendar.DATE, 1);
            }
        }
        // -1 asks for the default of today at index 7, and any other value is used as given.
        if (initialSelection == -1) {
            selectedIndex = 7;
        } else {
            selectedIndex = initialSelection;
        }
        if (useSpinner) {
            spinner.setSelectionProgrammatically(selectedIndex);
        } else {
            int index = selectedIndex;
            View dateView = null;
            // An index past the last child leaves no date highlighted and posts nothing.
            if (dateContainer != null && dateContainer.getChildCount() > index) {
                dateView = dateContainer.getChildAt(index);
            }
            if (dateView != null) {
                final View finalDateView = dateView;
                // The first highlight is queued on the container's message queue instead of being
                // applied inside the constructor.
                dateContainer.post(new SelectDateRunnable(this, finalDateView));
            }
        }
    }

    /** Marks the picker as the guide's active selector: its spinner's text takes the highlight colour */
    public final void setActive(boolean active) {
        updateSpinnerTextColor(active);
    }

    /**
     * Needs spinner, so it only works for pickers built in spinner mode. Child 0 is taken as the
     * shown item, and with no child the call does nothing.
     */
    public final void updateSpinnerTextColor(boolean isSelected) {
        TextView selectedView = (TextView) spinner.getChildAt(0);
        if (selectedView != null) {
            if (isSelected) {
                selectedView.setTextColor(ContextCompat.getColor(
                        spinner.getContext(),
                        R.color.channel_filter_highlight
                ));
            } else {
                selectedView.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * The view needs an Integer tag, as the constructor's views have, and the container's parent
     * must be a HorizontalScrollView. The old highlight is cleared before the index changes. The
     * scroll target is x plus half the view width minus half itemWidth, so x 600, width 100 and
     * itemWidth 400 give 600 + 50 - 200 = 450, which puts the view's centre 200 into the viewport.
     */
    public final void selectDate(View view) {
        if (view == null) {
            Log.e(TAG, "Attempt to select date with null view");
            return;
        }
        int index = selectedIndex;
        // When the old index has no child, null is passed on and updateDateStyle only logs.
        View activeView = dateContainer != null && dateContainer.getChildCount() > index ?
                dateContainer.getChildAt(index) :
                null;
        updateDateStyle(activeView, false);
        selectedIndex = (Integer) view.getTag();
        updateDateStyle(view, true);
        ((HorizontalScrollView) dateContainer.getParent()).smoothScrollTo(
                (int) view.getX() - itemWidth / 2 + view.getMeasuredWidth() / 2,
                0
        );
    }

    /**
     * Static, so it styles any date item view; a null view is logged and skipped, and otherwise
     * the view's selected state is set to match.
     */
    static void updateDateStyle(View view, boolean active) {
        if (view == null) {
            Log.e(TAG, "Attempt to update date UI with null view");
            return;
        }
        TextView dateNumberTextView = view.findViewById(R.id.date_number_text_view);
        TextView dateDayTextView = view.findViewById(R.id.date_day_text_view);
        if (active) {
            applySelectedStyle(view, dateDayTextView, dateNumberTextView);
        } else {
            applyUnselectedStyle(view, dateDayTextView, dateNumberTextView);
        }
        view.setSelected(active);
    }

    /**
     * Normal background with label-coloured day and number text.
     */
    private static void applyUnselectedStyle(View view, TextView dayText, TextView dateText) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.guide_date_background
        ));
        dayText.setTextColor(ContextCompat.getColor(view.getContext(), R.color.guide_label_text
        ));
        dateText.setTextColor(ContextCompat.getColor(view.getContext(), R.color.guide_label_text
        ));
        dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE_UNSELECTED);
    }

    /**
     * Highlighted background with white day and number text.
     */
    private static void applySelectedStyle(View view, TextView dayText, TextView dateText) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.guide_date_background_selected
        ));
        dayText.setTextColor(ContextCompat.getColor(view.getContext(), android.R.color.white
        ));
        dateText.setTextColor(ContextCompat.getColor(view.getContext(), android.R.color.white
        ));
        dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE_SELECTED);
    }
}
