/*
 * Shows a RecyclerView list of recording requests. Each row shows a channel logo, the channel
 * number, the programme name, the status text, and a combined "channel, start time" line.
 * onCreateViewHolder inflates a row and has ItemViewHolder look up its views and size the logo
 * once. onBindViewHolder then fills that holder from the entry at its position. Both the item
 * count and the binding read the public items list directly, so whoever changes the list decides
 * when the view is told to redraw.
 */
package app;

import com.bt.tve.otg.R;
import com.bt.tve.otg.model.ImageSource;
import com.bt.tve.otg.widgets.BTDraweeView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import o.RecordingRequest;

public final class RecordingsHistoryAdapter extends RecyclerView.Adapter<RecordingsHistoryAdapter.ItemViewHolder> {
    /**
     * Changing this list does not refresh the view by itself. getItemCount and onBindViewHolder
     * read it on each call.
     */
    public ArrayList<RecordingRequest> items = new ArrayList<>();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        int colorRes;
        ItemViewHolder itemHolder = holder;
        // A position past the end of the list leaves the holder showing whatever it was last bound
        // to.
        if (position < this.items.size()) {
            RecordingRequest item = this.items.get(position);
            itemHolder.logo.setImage(ImageSource.create(ImageSource.Source.CHANNEL, item.mLogoUrl, item.mChannelID));
            itemHolder.channelNumber.setText(item.mChannelNumber);
            itemHolder.programmeName.setText(item.mProgrammeName);
            itemHolder.status.setText(item.mStatus);
            // For example, a channel name "News" and a start time "18:00" give "News, 18:00".
            StringBuilder sb = new StringBuilder();
            sb.append(item.mChannelName);
            sb.append(", ");
            sb.append(item.mStartTime);
            itemHolder.channelAndTime.setText(sb.toString());
            int statusCode = item.mStatusCode;
            // Status code 2 is coloured as success and 3 as failed; any other code, including
            // unknown ones, gets the pending colour.
            if (statusCode == 2) {
                colorRes = R.color.recording_history_status_success;
            } else if (statusCode == 3) {
                colorRes = R.color.recording_history_status_failed;
            } else {
                colorRes = R.color.recording_history_status_pending;
            }
            TextView textView = itemHolder.status;
            textView.setTextColor(textView.getResources().getColor(colorRes));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recording_history_row, viewGroup, false));
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView status;
        final BTDraweeView logo;
        final TextView programmeName;
        final TextView channelNumber;
        final TextView channelAndTime;

        public ItemViewHolder(View view) {
            super(view);
            // The views are looked up once per holder, so binding does not search the row again.
            this.logo = (BTDraweeView) view.findViewById(R.id.channel_logo);
            this.channelNumber = (TextView) view.findViewById(R.id.channel_number);
            this.channelAndTime = (TextView) view.findViewById(R.id.recording_history_channel_time);
            this.programmeName = (TextView) view.findViewById(R.id.recording_history_programme);
            this.status = (TextView) view.findViewById(R.id.recording_history_status);
            ViewGroup.LayoutParams layoutParams = this.logo.getLayoutParams();
            int baseWidth = this.logo.getResources().getDimensionPixelSize(R.dimen.recording_history_logo_width);
            int baseHeight = this.logo.getResources().getDimensionPixelSize(R.dimen.recording_history_logo_height);
            // The logo is shown at half its normal size, with a fallback when that comes out empty.
            int width = (int) (baseWidth * 0.5f);
            int height = (int) (baseHeight * 0.5f);
            // For example, a base width of 1 px gives (int) 0.5f = 0, so the fallback dimension is
            // used instead.
            if (width <= 0) {
                width = this.logo.getResources().getDimensionPixelSize(R.dimen.recording_history_logo_fallback);
            }
            if (height <= 0) {
                height = this.logo.getResources().getDimensionPixelSize(R.dimen.recording_history_logo_fallback);
            }
            ((LinearLayout.LayoutParams) layoutParams).width = width;
            ((LinearLayout.LayoutParams) layoutParams).height = height;
            // The cast above assumes the logo sits in a LinearLayout; any other parameter type
            // throws ClassCastException when the holder is built.
            this.logo.setLayoutParams(layoutParams);
        }
    }
}
