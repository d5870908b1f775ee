package o;

import android.view.View;

import com.bt.tve.otg.R;

/** A channel carousel's row: a carousel of channels, each of which plays its channel when tapped, with a progress view while they load. */
public final class TvChannelViewHolder extends CarouselViewHolder {
    final View progressView;

    TvChannelViewHolder(View view) {
        super(view);
        progressView = view.findViewById(R.id.rail_progress);
    }
}
