package o;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A packshot of the programme on now (o/PackshotView's overflow and tap read its programme in place of the packshot).
 * Nothing creates one yet: the channel packshot of this generation, o/ChannelPackshotView, is out of the build.
 */
public class NowPlayingProgrammeView extends PackshotView {
    public Programme programme;

    public NowPlayingProgrammeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
