package player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The header of the player screen over the video. */
public class VideoHeaderView extends FrameLayout {
    public VideoHeaderView(Context context) {
        super(context);
    }

    public VideoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
