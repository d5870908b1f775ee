package app;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/** A player control that shows the action a press takes: play while paused, pause while playing. */
public class PlayPauseButton extends AppCompatImageButton {
    public enum Icon {
        PLAY, PAUSE
    }

    public PlayPauseButton(Context context) {
        super(context);
    }

    public PlayPauseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcon(Icon icon) {
        setImageResource(icon == Icon.PLAY ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause);
        setContentDescription(icon == Icon.PLAY ? "Play" : "Pause");
    }
}
