package o;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

import app.ChannelListAdapter;
import app.ChannelSelectionHandler;

/**
 * A tap on a channel of the tablet's carousel (LinearPlayerCarouselAdapter): the channel that plays
 * closes the carousel, another plays in its place, as a row of a ChannelListAdapter does.
 */
final class CarouselItemClickListener implements View.OnClickListener {
    private final LinearPlayerCarouselAdapter adapter;
    private final int position;
    private final boolean nowPlaying;
    private final LinearPlayerCarouselAdapter.CarouselViewHolder holder;

    CarouselItemClickListener(LinearPlayerCarouselAdapter adapter, int position, boolean nowPlaying,
                              LinearPlayerCarouselAdapter.CarouselViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.nowPlaying = nowPlaying;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ViewInstrumentation.onClick(view);
        if (nowPlaying) {
            ((ChannelListAdapter.Listener) adapter.provider).onToggle(true);
        } else if (position < adapter.getItemCount()) {
            adapter.focusedPosition = position;
            ((ChannelSelectionHandler) adapter.provider).onChannelSelected(adapter.items.get(position));
        }
    }
}
