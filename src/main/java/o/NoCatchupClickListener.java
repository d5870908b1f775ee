package o;

import android.view.View;

import com.bt.tve.otg.R;

/** A programme with no catch-up: a tap opens it (EpgLayoutManager.openEvent). */
final class NoCatchupClickListener implements View.OnClickListener {
    private final EpgLayoutManager metadata;

    NoCatchupClickListener(EpgLayoutManager metadata) {
        this.metadata = metadata;
    }

    @Override
    public final void onClick(View view) {
        this.metadata.openEvent((EpgEvent) view.getTag(R.id.tag_play_now));
    }
}
