package o;

import android.view.View;

import com.bt.tve.otg.R;

/** A programme on now on a watchable channel: a tap opens it (EpgLayoutManager.openEvent). */
final class PlayClickListener implements View.OnClickListener {
    private final EpgLayoutManager metadata;

    PlayClickListener(EpgLayoutManager metadata) {
        this.metadata = metadata;
    }

    @Override
    public final void onClick(View view) {
        this.metadata.openEvent((EpgEvent) view.getTag(R.id.tag_play_now));
    }
}
