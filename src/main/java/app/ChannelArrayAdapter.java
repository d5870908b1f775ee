package app;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** The channel filter's spinner entries: one text row per channel name. */
final class ChannelArrayAdapter extends ArrayAdapter<String> {
    ChannelArrayAdapter(Context context, int resource, List<String> channels) {
        super(context, resource, channels);
    }
}
