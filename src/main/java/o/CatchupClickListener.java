package o;

import android.view.View;

import com.bt.tve.otg.R;

/** A past programme with catch-up: a tap opens it (EpgLayoutManager.openEvent). */
final class CatchupClickListener implements View.OnClickListener {
    private final EpgLayoutManager metadata;

    CatchupClickListener(EpgLayoutManager metadata) {
        this.metadata = metadata;
    }

    @Override
    public final void onClick(View view) {
        this.metadata.openEvent((EpgEvent) view.getTag(R.id.tag_play_now));
    }
}
