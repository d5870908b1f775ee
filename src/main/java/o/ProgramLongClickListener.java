package o;

import android.view.View;

import com.bt.tve.otg.R;

/** A long press on a programme of the guide opens it. */
final class ProgramLongClickListener implements View.OnLongClickListener {
    private final EpgLayoutManager metadata;

    ProgramLongClickListener(EpgLayoutManager metadata) {
        this.metadata = metadata;
    }

    @Override
    public final boolean onLongClick(View view) {
        return this.metadata.openEvent((EpgEvent) view.getTag(R.id.tag_play_now));
    }
}
