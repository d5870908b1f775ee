package o;

import android.view.View;

import com.bt.tve.otg.R;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

/** A programme of the guide with no catch-up (one to come, or a past one): a tap opens its overlay. */
final class NoCatchupClickListener implements View.OnClickListener {
    private final EpgLayoutManager metadata;

    NoCatchupClickListener(EpgLayoutManager metadata) {
        this.metadata = metadata;
    }

    @Override
    public final void onClick(View view) {
        ViewInstrumentation.onClick(view);
        this.metadata.openEvent((EpgEvent) view.getTag(R.id.tag_play_now));
    }
}
