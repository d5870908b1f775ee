package o;

import android.view.View;

import com.bt.tve.otg.R;

/** A long press on a programme of the guide opens it (the programme tagged on its view). */
final class ProgramLongClickListener implements View.OnLongClickListener {
    private final EpgLayoutManager guide;

    ProgramLongClickListener(EpgLayoutManager guide) {
        this.guide = guide;
    }

    @Override
    public final boolean onLongClick(View view) {
        EpgEvent event = (EpgEvent) view.getTag(R.id.tag_play_now);
        return event != null && this.guide.onItemSelected(event);
    }
}
