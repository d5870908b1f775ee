package o;

import android.view.View;

import com.bt.tve.otg.R;

import app.PlayerFragment;

/** The live overlay's recording controls: they stand only where the player plays a channel. */
public final class RecordingPresenter {
    public RecordingPresenter(View rootView, BaseOverlayController controller, PlayerFragment fragment) {
        rootView.findViewById(R.id.overlay_recordWrapper)
                .setVisibility(fragment.getAsset() instanceof Channel ? View.VISIBLE : View.GONE);
    }
}
