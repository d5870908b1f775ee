package app;

import android.view.View;

import com.bt.tve.otg.R;

import o.EpgEvent;
import o.EpgLayoutManager;

public final class MarkerLongClickListener implements View.OnLongClickListener {
    private EpgLayoutManager timeline;

    public MarkerLongClickListener(EpgLayoutManager timeline) {
        this.timeline = timeline;
    }

    /**
     * Views without a marker tag return false, so the long click is not consumed and normal
     * handling goes on.
     */
    @Override
    public final boolean onLongClick(View view) {
        EpgLayoutManager replayTimeline = this.timeline;
        EpgEvent markerData = (EpgEvent) view.getTag(R.id.tag_play_now);
        return markerData != null && replayTimeline.onItemSelected(markerData);
    }
}
