/*
 * Channel filter for the guide, in one of two modes. On phones it is a spinner; otherwise it is a
 * row of text labels. The list of channels arrives through onChannelsLoaded, which always puts
 * allChannels first. That method rebuilds the active widget and selects the channel again. A
 * spinner pick or a label selection stores selectedChannel and reports it through
 * Callback.onChannelSelected. Spinner popup events drive a loading indicator and
 * Callback.setLoading.
 */
package app;

import com.bt.tve.otg.R;
import o.ConnectivityProvider;
import com.bt.tve.otg.TVEApplication;

import android.content.Context;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ChannelFilterController implements ChannelRequest.Listener {
    /**
     * Read once when the class loads. Unselected labels get this colour, and a label that loses
     * its selection goes back to it.
     */
    private static final int defaultTextColor = ThemeColors.getColor(TVEApplication.getInstance(), R.color.guide_label_text);
    public static String allChannels = "All Channels";
    /**
     * Pixel size fetched once through TVEApplication.dispatch with the dimension resource;
     * onChannelsLoaded applies it with unit 0 (pixels).
     */
    private static final int textSize = ((Integer) TVEApplication.dispatch(new Object[]{2131166205}, -1689409841, 1689409842, R.dimen.channeloverlay_text_size)).intValue();
    private static final int itemMargin = ((Integer) TVEApplication.dispatch(new Object[]{2131166187}, -1689409841, 1689409842, R.dimen.channeloverlay_text_margin)).intValue();
    /**
     * Starts as allChannels. It is kept across reloads so onChannelsLoaded can select the same
     * channel again by name.
     */
    public String selectedChannel;
    private final Callback callback;
    /**
     * Spinner positions and label order both index into this list; entry 0 is always allChannels
     * after a load.
     */
    private List<String> channels;
    private LinearLayout channelLayout;
    /**
     * Cleared when channels arrive, so a non-null value means a request is still outstanding.
     */
    public ChannelRequest pendingItem;
    public GuardedSpinner spinner;
    /**
     * Label currently styled as selected; only the row mode uses it.
     */
    private TextView selectedView;

    private final class SpinnerEventsHandler implements GuardedSpinner.SpinnerEventsListener {
        /**
         * May be null, in which case only the callback and the highlight are updated.
         */
        private final View loadingIndicator;

        SpinnerEventsHandler(View view) {
            loadingIndicator = view;
        }

        @Override
        public void onPopupOpened() {
            View view = loadingIndicator;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            callback.setLoading(true);
            // Opening the popup removes the highlight colour from the spinner's displayed text.
            setSpinnerHighlight(false);
        }

        @Override
        public void onPopupClosed() {
            View view = loadingIndicator;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            callback.setLoading(false);
        }
    }

    public interface Callback {
        void clearChannels();

        void onChannelSelected(String channel);

        void setLoading(boolean loading);
    }

    public ChannelFilterController(Callback callback, View view) {
        this.channels = new ArrayList();
        this.selectedChannel = allChannels;
        this.callback = callback;
        // When the boolean resource is set the channels are offered in a spinner, otherwise as a row of labels.
        if (TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone)) {
            this.spinner = (GuardedSpinner) view.findViewById(R.id.guide_filter_spinner);
            this.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // The position maps straight into channels, which the adapter built from the
                    // same list.
                    String name = ChannelFilterController.this.channels.get(position);
                    ChannelFilterController controller = ChannelFilterController.this;
                    controller.selectedChannel = name;
                    adapterView.setContentDescription(controller.selectedChannel);
                    ChannelFilterController.this.callback.onChannelSelected(name);
                }

                public final void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            View loadingIndicator = view.findViewById(R.id.guide_picker_progress);
            this.spinner.setSpinnerEventsListener(new SpinnerEventsHandler(loadingIndicator));
            return;
        }
        this.channelLayout = (LinearLayout) view.findViewById(R.id.guide_filter_row);
    }

    /** Marks the filter as the guide's active selector: its spinner's text takes the highlight colour */
    public void setActive(boolean active) {
        setSpinnerHighlight(active);
    }

    public void setSpinnerHighlight(boolean highlighted) {
        // Child 0 is the spinner's displayed item view; it is null before the adapter has laid out
        // a view.
        TextView textView = (TextView) this.spinner.getChildAt(0);
        if (textView != null) {
            if (highlighted) {
                textView.setTextColor(ThemeColors.getColor(this.spinner.getContext(), R.color.channel_filter_highlight));
            } else {
                // -1 as an ARGB int is opaque white.
                textView.setTextColor(-1);
            }
        }
    }

    // Scrolls the channel row so that the given label is fully visible.
    final void scrollToChannel(View view) {
        Point point = new Point();
        // point receives the label's left edge in screen coordinates, which is compared to the
        // screen width below.
        view.getGlobalVisibleRect(new Rect(), point);
        int margin = view.getResources().getDimensionPixelOffset(R.dimen.toolbar_title_margin);
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) this.channelLayout.getParent();
        int screenWidth = TVEApplication.getInstance().screenWidth;
        int left = point.x;
        // The label is too close to the left edge: scroll so it sits one label width plus margin
        // in, or to the margin alone for the first label.
        if (left < view.getWidth() + margin) {
            horizontalScrollView.scrollTo(indexOfChannel((TextView) view) > 0 ? margin + view.getWidth() : margin, 0);
        } else if (left + view.getWidth() > screenWidth - margin) {
            TextView label = (TextView) view;
            // Sums the widths of the labels up to and including the target. For example, widths
            // 100, 120 and 80 with a margin of 16 give 236 for the second label. For the last
            // label they give 316 minus its own 80, again 236.
            int widthSum = 0;
            for (int i = 0; i < this.channelLayout.getChildCount(); i++) {
                TextView child = (TextView) this.channelLayout.getChildAt(i);
                if (child.getText().equals(label.getText())) {
                    widthSum += child.getWidth();
                    break;
                }
                widthSum += child.getWidth();
            }
            int scrollX = widthSum + margin;
            horizontalScrollView.scrollTo(indexOfChannel((TextView) view) == this.channelLayout.getChildCount() - 1 ? scrollX - view.getWidth() : scrollX, 0);
        }
    }

    /**
     * Matches by text and returns the first hit. A label that is not found also yields 0, the same
     * as the first label.
     */
    private int indexOfChannel(TextView textView) {
        int index = 0;
        for (int i = 0; i < this.channelLayout.getChildCount(); i++) {
            if (((TextView) this.channelLayout.getChildAt(i)).getText().equals(textView.getText())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Moves the selected styling from the previous label to this one and notifies the callback
     * even when the label is the same one.
     */
    final void selectChannel(TextView textView, String channel) {
        TextView previous = this.selectedView;
        if (previous != null) {
            previous.setTextColor(defaultTextColor);
            TextStyler.applyNormalStyle(this.selectedView);
            // Only the selected label carries a content description, so an empty one is set on the
            // previous label.
            this.selectedView.setContentDescription("");
        }
        textView.setTextColor(-1);
        TextStyler.applySelectedStyle(textView);
        textView.setContentDescription(channel);
        this.selectedView = textView;
        this.selectedChannel = channel;
        this.callback.onChannelSelected(channel);
    }

    @Override
    public void onChannelsLoaded(String[] channelNames, ConnectivityProvider error) {
        this.pendingItem = null;
        // A null or empty result still leaves the single allChannels entry.
        this.channels = new ArrayList();
        this.channels.add(allChannels);
        int i = 0;
        if (channelNames != null && channelNames.length > 0) {
            this.channels.addAll(Arrays.asList(channelNames));
        }
        // The callback is cleared before either widget is rebuilt and before a channel is selected
        // again.
        this.callback.clearChannels();
        if (TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone)) {
            GuardedSpinner spinnerView = this.spinner;
            ChannelArrayAdapter adapter = new ChannelArrayAdapter(spinnerView.getContext(), R.layout.channel_filter_spinner_item, this.channels);
            adapter.setDropDownViewResource(R.layout.settings_spinner_item);
            this.spinner.setAdapter(adapter);
        } else {
            // Old labels are removed so that a repeated load does not duplicate the row.
            if (this.channelLayout.getChildCount() > 0) {
                this.channelLayout.removeAllViews();
            }
            for (final String channel : this.channels) {
                final LinearLayout linearLayout = this.channelLayout;
                Context context = linearLayout.getContext();
                final TextView textView = new TextView(context);
                // -2 is WRAP_CONTENT for both width and height.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                layoutParams.leftMargin = itemMargin;
                TextStyler.applyNormalStyle(textView);
                textView.setLayoutParams(layoutParams);
                textView.setText(channel);
                textView.setTextColor(defaultTextColor);
                textView.setTextSize(0, textSize);
                textView.setOnClickListener(new ChannelClickListener(this, channel));
                linearLayout.addView(textView);
            }
        }
        if (TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone)) {
            String selected = this.selectedChannel;
            // foundIndex comes from the new list when a name is stored, otherwise from the
            // spinner's current position.
            int foundIndex = -1;
            int selection = 0;
            if (selected != null) {
                for (int index = 0; index < this.channels.size(); index++) {
                    if (selected.equals(this.channels.get(index))) {
                        foundIndex = index;
                        break;
                    }
                }
            } else {
                foundIndex = this.spinner.getSelectedItemPosition();
            }
            // Only a stored name found past position 0 is selected again. For example, a name at
            // index 3 gives selection 3, while a missing name (-1) or a null name falls back to 0,
            // which is allChannels.
            if (foundIndex > 0 && this.selectedChannel != null) {
                while (i < this.channels.size()) {
                    if (this.selectedChannel.equals(this.channels.get(i))) {
                        selection = i;
                        break;
                    }
                    i++;
                }
            }
            this.spinner.setSelectionProgrammatically(selection);
            return;
        }
        // Defaults to the first label and the first channel when no label's text equals
        // selectedChannel.
        TextView label = (TextView) this.channelLayout.getChildAt(0);
        View view = label;
        if (this.channels.size() != 0) {
            String channel = this.channels.get(0);
            String selected = this.selectedChannel;
            if (selected != null) {
                int index = 0;
                while (true) {
                    if (index >= this.channelLayout.getChildCount()) {
                        break;
                    }
                    TextView child = (TextView) this.channelLayout.getChildAt(index);
                    if (selected.equals(child.getText().toString())) {
                        label = child;
                        view = label;
                        channel = selected;
                        break;
                    }
                    index++;
                }
            }
            selectChannel(label, channel);
            final View scrollTarget = view;
            // Posted so that the scroll runs after layout, once the new labels have widths and
            // screen positions.
            this.channelLayout.post(() -> scrollToChannel(scrollTarget));
        }
    }
}
