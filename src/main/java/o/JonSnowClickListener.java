package o;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.util.List;

/** A tap on the hero opens the details page of the carousel's first entry, whose image it shows. */
public final class JonSnowClickListener implements View.OnClickListener {
    private final List<FeedEntry> entries;
    private final JonSnowItem item;

    public JonSnowClickListener(List<FeedEntry> entries, JonSnowItem item) {
        this.entries = entries;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ViewInstrumentation.onClick(view);
        AssetLauncher.show((DiscoveryFeedItem) entries.get(0), item.mContext, HTTPTask.FEED);
    }
}
