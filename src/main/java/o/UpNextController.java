package o;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bt.tve.otg.R;

import com.bt.tve.otg.widgets.ProgressPackshotView;
import app.VodPlayerFragment;

/**
 * The up-next card of the VOD player: the next episode's title and packshot with a countdown to
 * the end of the current one. VodOverlayController decides when it shows; tapping the packshot plays
 * the next episode now, the close button dismisses the card.
 */
public final class UpNextController {
    public static final String UP_NEXT_TAG = "UpNext";
    /** Where in the current episode the card shows, in ms; -1 for nowhere */
    public int triggerPosMs = -1;
    /** The card is to show again for the last seconds of the episode */
    public boolean pendingEndOfPlay;
    /** The card shows for the last seconds of the episode */
    public boolean showingEndOfPlay;
    /** The card counts down to the end of the episode */
    public boolean countdownRunning;
    /** The card fills the player as its end-of-play card, over the header only */
    public boolean expanded;
    public final View upNextOverlay;
    public final TextView upNextTitle;
    public final ProgressPackshotView packshotView;
    private final TextView countdownView;

    public UpNextController(View view, VodOverlayController owner) {
        this.upNextOverlay = view.findViewById(R.id.up_next_overlay);
        this.upNextTitle = (TextView) view.findViewById(R.id.up_next_title);
        this.packshotView = (ProgressPackshotView) view.findViewById(R.id.up_next_packshot);
        this.countdownView = (TextView) view.findViewById(R.id.up_next_countdown);
        // The next episode now, by the user's choice, in the player fragment (PlayerActionCallback's tag)
        this.packshotView.setOnClickListener(v -> {
            Fragment player = ((FragmentActivity) v.getContext()).getSupportFragmentManager()
                    .findFragmentByTag("player_tag");
            if (player instanceof VodPlayerFragment) {
                ((VodPlayerFragment) player).playUpNext(false);
            }
        });
        view.findViewById(R.id.up_next_close).setOnClickListener(v -> owner.onUpNextDismissed());
    }

    /** Shows the seconds left; 0 and below read as the next episode starting now. */
    public void updateCountdown(int secondsLeft) {
        int seconds = Math.max(secondsLeft, 0);
        this.countdownRunning = true;
        this.countdownView.setText(this.countdownView.getResources()
                .getQuantityString(R.plurals.up_next_countdown, seconds, seconds));
    }

    /** Hides the card; true if it was showing. */
    public boolean dismiss() {
        boolean shown = this.upNextOverlay.getVisibility() == View.VISIBLE;
        com.bt.tv.common.reporting.Log.d(UP_NEXT_TAG, "dismiss");
        this.upNextOverlay.setVisibility(View.GONE);
        this.countdownRunning = false;
        this.expanded = false;
        return shown;
    }
}
